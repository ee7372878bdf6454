/*
 * Shows the introduction to PIN creation. It inflates its layout and logs a screen-view event. A
 * click on the continue button navigates to the first PIN step through the navigation graph
 * action.
 */
package com.m4u.ayla.recharge.ui.welcome;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.m4u.ayla.recharge.R;
import com.m4u.ayla.recharge.ui.base.AnalyticsEvents;
import com.m4u.ayla.recharge.ui.base.BaseFragment;

public final class WelcomeCreatePinFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_welcome_create_pin, container, false);
    }

    /**
     * Called immediately after {@link #onCreateView} has returned.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        View root = getView();
        // Uses the same welcome_button id as the other welcome screens. The lookup goes through
        // getView(), which here is the freshly created view.
        Button button = (Button) (root == null ? null : root.findViewById(R.id.welcome_button));
        button.setOnClickListener(this::onContinueClicked);
        logEvent(
                AnalyticsEvents.EventCategory.SCREEN,
                AnalyticsEvents.EventAction.VIEW,
                AnalyticsEvents.EventLabel.APRESENTACAO_PIN,
                null, null
        );
    }

    private void onContinueClicked(View button) {
        NavController controller = NavHostFragment.findNavController(this);
        // The action id ties this move to the navigation graph, and no arguments or navigation
        // options are passed.
        controller.navigate(R.id.action_welcome_create_pin_to_pin_step_one, null, null);
    }
}
