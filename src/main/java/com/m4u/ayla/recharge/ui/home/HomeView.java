package com.m4u.ayla.recharge.ui.home;

import android.app.Activity;

/**
 * Implemented by HomeActivity; lets callers drive its orientation and bottom navigation through
 * this interface alone.
 */
public interface HomeView {
    // home activity
    Activity getActivity();

    // allow orientation of phone portrait
    void lockPortrait();

    // hide bottom navigation of home activity
    void hideBottomNavigation();

    // allow orientation of phone landscape
    void lockLandscape();

    // display bottom navigation of home activity
    void showBottomNavigation();
}
