/*
 * Routes numeric keyboard presses into the step one PIN input of the given fragment. Digits are
 * appended, and backspace removes the last digit and then disables the step button.
 */
package com.m4u.ayla.recharge.ui.welcome;

import android.view.View;
import android.widget.Button;

import com.m4u.ayla.recharge.R;
import com.m4u.ayla.recharge.ui.input.InputPin;
import com.m4u.ayla.recharge.ui.input.NumericKeyboard;

public final class PinStepOneKeyboardListener implements NumericKeyboard.KeyListener {
    final PinStepOneFragment fragment;

    PinStepOneKeyboardListener(PinStepOneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDigit(String key) {
        View view = fragment.getView();
        ((InputPin) (view == null ? null : view.findViewById(R.id.step_one_input_pin))).addDigit(key);
    }

    @Override
    public void onBackspace() {
        View view = fragment.getView();
        ((InputPin) (view == null ? null : view.findViewById(R.id.step_one_input_pin))).deleteLast();
        // Disables the step button after any deletion. PinStepOneListener is the code shown that
        // enables it again, when a full PIN is reported.
        View root = fragment.getView();
        ((Button) (root != null ? root.findViewById(R.id.step_one_button) : null)).setEnabled(false);
    }
}
