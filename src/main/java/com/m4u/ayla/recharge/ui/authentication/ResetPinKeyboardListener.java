/*
 * Feeds the reset screen's numeric keyboard into its InputPin: each digit key appends to the
 * field, and backspace removes the last digit and disables confirm. With ResetPinInputListener,
 * which enables confirm when the PIN is complete, this keeps confirm disabled after any deletion
 * until the PIN is complete again.
 */
package com.m4u.ayla.recharge.ui.authentication;

import android.view.View;
import android.widget.Button;

import com.m4u.ayla.recharge.R;
import com.m4u.ayla.recharge.ui.input.InputPin;
import com.m4u.ayla.recharge.ui.input.NumericKeyboard;

public final class ResetPinKeyboardListener implements NumericKeyboard.KeyListener {
    final ResetPinFragment fragment;

    ResetPinKeyboardListener(ResetPinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDigit(String key) {
        // The view is looked up on every key press, so the listener follows whichever view the
        // fragment currently has.
        View view = fragment.getView();
        ((InputPin) (view == null ? null : view.findViewById(R.id.input_pin))).addDigit(key);
    }

    /**
     * Confirm is disabled on every backspace, even one pressed on an already empty field.
     */
    @Override
    public void onBackspace() {
        View view = fragment.getView();
        ((InputPin) (view == null ? null : view.findViewById(R.id.input_pin))).deleteLast();
        View buttonRoot = fragment.getView();
        ((Button) (buttonRoot != null ? buttonRoot.findViewById(R.id.confirm_button) : null)).setEnabled(false);
    }
}
