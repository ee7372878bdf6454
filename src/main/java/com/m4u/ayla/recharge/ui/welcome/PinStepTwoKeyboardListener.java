/*
 * Handles the confirmation screen's keyboard the same way as step one. Digits are appended to the
 * step two PIN input, and backspace removes the last digit, then disables the step two button.
 */
package com.m4u.ayla.recharge.ui.welcome;

import android.view.View;
import android.widget.Button;

import com.m4u.ayla.recharge.R;
import com.m4u.ayla.recharge.ui.input.InputPin;
import com.m4u.ayla.recharge.ui.input.NumericKeyboard;

public final class PinStepTwoKeyboardListener implements NumericKeyboard.KeyListener {
    final PinStepTwoFragment fragment;

    PinStepTwoKeyboardListener(PinStepTwoFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Adds a digit to the step two {@link InputPin}.
     *
     * @param key The digit of the pressed key.
     */
    @Override
    public void onDigit(String key) {
        View view = fragment.getView();
        ((InputPin) (view == null ? null : view.findViewById(R.id.step_two_input_pin))).addDigit(key);
    }

    @Override
    public void onBackspace() {
        View view = fragment.getView();
        ((InputPin) (view == null ? null : view.findViewById(R.id.step_two_input_pin))).deleteLast();
        View root = fragment.getView();
        Button button = (Button) (root != null ? root.findViewById(R.id.step_two_button) : null);
        // Skips disabling when the fragment has no view or the layout has no step_two_button, so
        // the lookup result is used only when it was found.
        if (button != null) {
            button.setEnabled(false);
        }
    }
}
