/*
 * Feeds numeric keyboard presses into the InputPin of the confirmation screen. Digits are
 * appended. Backspace removes the last digit and disables pin_button, which
 * ConfirmPinInputListener enables again once the PIN is complete.
 */
package com.m4u.ayla.recharge.ui.authentication;

import android.view.View;
import android.widget.Button;

import com.m4u.ayla.recharge.R;
import com.m4u.ayla.recharge.ui.input.InputPin;
import com.m4u.ayla.recharge.ui.input.NumericKeyboard;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmKeyboardListener implements NumericKeyboard.KeyListener {
    final ConfirmPinFragment fragment;

    @Override
    public void onDigit(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        View view = this.fragment.getView();
        ((InputPin) (view != null ? view.findViewById(R.id.input_pin) : null)).addDigit(key);
    }

    @Override
    public void onBackspace() {
        // After a deletion the PIN can no longer be complete, so the button stays off until the
        // next completion.
        View view = this.fragment.getView();
        ((InputPin) (view != null ? view.findViewById(R.id.input_pin) : null)).deleteLast();
        View buttonRoot = this.fragment.getView();
        ((Button) (buttonRoot != null ? buttonRoot.findViewById(R.id.pin_button) : null)).setEnabled(false);
    }

    ConfirmKeyboardListener(ConfirmPinFragment confirmPinFragment) {
        this.fragment = confirmPinFragment;
    }
}
