/*
 * Receives the finished PIN from the step one input and stores it in the fragment's view model
 * through setPin. It then enables the step one button so the user can continue;
 * PinStepOneKeyboardListener disables that button again on backspace.
 */
package com.m4u.ayla.recharge.ui.welcome;

import android.view.View;
import android.widget.Button;

import com.m4u.ayla.recharge.R;
import com.m4u.ayla.recharge.ui.input.InputPin;

public final class PinStepOneListener implements InputPin.OnPinCompleteListener {
    final PinStepOneFragment fragment;

    PinStepOneListener(PinStepOneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPinComplete(String pin) {
        PinStepOneFragment.getViewModel(fragment).setPin(pin);
        View view = fragment.getView();
        ((Button) (view == null ? null : view.findViewById(R.id.step_one_button))).setEnabled(true);
    }
}
