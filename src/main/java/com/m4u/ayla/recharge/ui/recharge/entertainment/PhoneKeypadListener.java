/*
 * Handles presses from an on-screen numeric keyboard for the phone-entry screen, editing the
 * phone_text field one character at a time and switching the confirm button on or off. Each call
 * looks up its views again through the fragment's view, so calls are only valid while that view
 * exists.
 */
package com.m4u.ayla.recharge.ui.recharge.entertainment;

import android.annotation.SuppressLint;
import android.widget.Button;

import com.google.android.material.textfield.TextInputEditText;
import com.m4u.ayla.recharge.R;
import com.m4u.ayla.recharge.ui.input.NumericKeyboard;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneKeypadListener implements NumericKeyboard.KeyListener {
    final PhoneEntertainmentFragment fragment;

    @Override
    public void onBackspace() {

        // Backspace always disables confirm first, even when the field is already empty.
        Button confirmButton = (Button) fragment.getView().findViewById(R.id.confirm_button);
        confirmButton.setEnabled(false);

        String phone = String.valueOf(((TextInputEditText) fragment.getView().findViewById(R.id.phone_text)).getText());
        if (phone.length() > 0) {
            TextInputEditText phoneText = (TextInputEditText) fragment.getView().findViewById(R.id.phone_text);
            // Drops the last character; when the text is empty, the field is left as it is.
            String trimmed = phone.substring(0, phone.length() - 1);
            Intrinsics.checkNotNullExpressionValue(trimmed, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
            phoneText.setText(trimmed);
        }
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onDigit(String digit) {
        Intrinsics.checkNotNullParameter(digit, "key");

        String phone = String.valueOf(((TextInputEditText) fragment.getView().findViewById(R.id.phone_text)).getText());
        ((TextInputEditText) fragment.getView().findViewById(R.id.phone_text)).setText(Intrinsics.stringPlus(phone, digit));

        Button confirmButton = (Button) fragment.getView().findViewById(R.id.confirm_button);
        // Checks the length from before the new digit was added, so the button turns on only if
        // the field already held 14 or more characters before this press.
        confirmButton.setEnabled(phone.length() >= 14);
    }

    PhoneKeypadListener(PhoneEntertainmentFragment fragment) {
        this.fragment = fragment;
    }
}
