/*
 * Defines the contract the welcome fragments use to reach their host Activity and to leave the
 * flow for home.
 */
package com.m4u.ayla.recharge.ui.welcome;

import android.app.Activity;

public interface WelcomeNavigator {
    Activity getHostActivity();

    void navigateToHome();
}
