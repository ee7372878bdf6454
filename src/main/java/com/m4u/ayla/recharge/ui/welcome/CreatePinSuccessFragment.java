/*
 * Shows the screen that follows a successfully created PIN. It inflates its layout, wires the
 * welcome button and logs a screen-view analytics event once the view exists. A click on the
 * button asks the host Context to open the home screen, but only when that Context implements
 * WelcomeNavigator.
 */
package com.m4u.ayla.recharge.ui.welcome;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.m4u.ayla.recharge.R;
import com.m4u.ayla.recharge.ui.base.AnalyticsEvents;
import com.m4u.ayla.recharge.ui.base.BaseFragment;

public final class CreatePinSuccessFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_create_pin_success, container, false);
    }

    /**
     * Called immediately after {@link #onCreateView} has returned.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        View root = getView();
        // Finds the button through getView(), which by this point returns the view that
        // onCreateView just produced.
        Button button = (Button) (root == null ? null : root.findViewById(R.id.welcome_button));
        button.setOnClickListener(this::onDoneClicked);
        // Runs on every view creation, so each return to this screen logs the view event again.
        logEvent(
                AnalyticsEvents.EventCategory.SCREEN,
                AnalyticsEvents.EventAction.VIEW,
                AnalyticsEvents.EventLabel.PIN_CRIADO,
                null, null
        );
    }

    /**
     * Acts only when the Context from getContext() implements WelcomeNavigator. With any other context the
     * click does nothing instead of failing a cast.
     */
    private void onDoneClicked(View button) {
        Context context = getContext();
        WelcomeNavigator navigator = context instanceof WelcomeNavigator ? (WelcomeNavigator) context : null;
        if (navigator != null) {
            navigator.navigateToHome();
        }
    }
}
