/*
 * Receives the completed confirmation PIN and stores it in the view model through setConfirmPin,
 * so PinViewModel.arePinsEqual can compare it with the step one PIN. It then enables the step two
 * button, skipping that when no view or button is found.
 */
package com.m4u.ayla.recharge.ui.welcome;

import android.view.View;
import android.widget.Button;

import com.m4u.ayla.recharge.R;
import com.m4u.ayla.recharge.ui.input.InputPin;

public final class PinStepTwoListener implements InputPin.OnPinCompleteListener {
    final PinStepTwoFragment fragment;

    PinStepTwoListener(PinStepTwoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPinComplete(String pin) {
        PinStepTwoFragment.getViewModelOf(fragment).setConfirmPin(pin);
        View view = fragment.getView();
        Button button = (Button) (view == null ? null : view.findViewById(R.id.step_two_button));
        if (button != null) {
            button.setEnabled(true);
        }
    }
}
