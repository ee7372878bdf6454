/*
 * Routes numeric keyboard presses into the ShortInputPin of the forgot PIN screen. Digits are
 * appended. Backspace drops the last digit and disables confirm_button, which
 * ForgotPinInputListener turns back on when the PIN is full.
 */
package com.m4u.ayla.recharge.ui.authentication;

import android.view.View;
import android.widget.Button;

import com.m4u.ayla.recharge.R;
import com.m4u.ayla.recharge.ui.input.NumericKeyboard;
import com.m4u.ayla.recharge.ui.input.ShortInputPin;

import kotlin.jvm.internal.Intrinsics;

public final class ForgotKeyboardListener implements NumericKeyboard.KeyListener {
    final ForgotPinFragment fragment;

    @Override
    public void onDigit(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        View view = this.fragment.getView();
        ((ShortInputPin) (view != null ? view.findViewById(R.id.input_pin) : null)).addDigit(key);
    }

    @Override
    public void onBackspace() {
        // The button is disabled after the deletion because a PIN with a digit removed is no
        // longer complete.
        View view = this.fragment.getView();
        ((ShortInputPin) (view != null ? view.findViewById(R.id.input_pin) : null)).deleteLast();
        View buttonRoot = this.fragment.getView();
        ((Button) (buttonRoot != null ? buttonRoot.findViewById(R.id.confirm_button) : null)).setEnabled(false);
    }

    ForgotKeyboardListener(ForgotPinFragment forgotPinFragment) {
        this.fragment = forgotPinFragment;
    }
}
