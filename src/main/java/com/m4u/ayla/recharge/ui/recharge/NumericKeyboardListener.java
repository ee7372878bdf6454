/*
 * Connects the on-screen numeric keyboard to the phone field of a RechargeFragment. Digits are
 * appended and backspace drops the last character. The recharge button is enabled only once the
 * text reaches a length that depends on the product type. Every key looks the views up again
 * through the fragment's view, so keys must arrive while that view exists.
 */
package com.m4u.ayla.recharge.ui.recharge;

import android.annotation.SuppressLint;
import android.widget.Button;

import com.google.android.material.textfield.TextInputEditText;
import com.m4u.ayla.recharge.R;
import com.m4u.ayla.recharge.domain.model.ProductType;
import com.m4u.ayla.recharge.ui.input.NumericKeyboard;

import kotlin.jvm.internal.Intrinsics;

public final class NumericKeyboardListener implements NumericKeyboard.KeyListener {

    final RechargeFragment fragment;
    final ProductType productType;

    NumericKeyboardListener(final RechargeFragment fragment, final ProductType productType) {
        this.fragment = fragment;
        this.productType = productType;
    }

    @Override
    public void onBackspace() {
        ((Button) fragment.getView().findViewById(R.id.recharge_button)).setEnabled(false);
        // Every backspace disables the button before trimming; on an empty field that is the only
        // effect.
        String phone = String.valueOf(((TextInputEditText) fragment.getView().findViewById(R.id.phone_text)).getText());
        boolean notEmpty = false;
        if (phone.length() > 0) {
            notEmpty = true;
        }

        if (notEmpty) {
            TextInputEditText phoneText = fragment.getView().findViewById(R.id.phone_text);
            // Drops exactly one trailing character, so "12" becomes "1".
            String trimmed = phone.substring(0, phone.length() - 1);
            Intrinsics.checkNotNullExpressionValue(trimmed, "(this as java.lang.Strin…ing(startIndex, endIndex)");
            phoneText.setText(trimmed);
        }
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onDigit(String key) {
        Intrinsics.checkNotNullParameter(key, "key");

        // Example for PHONE: with 14 characters before the key the field becomes 15 and the button
        // turns on, and with 13 it becomes 14 and stays off. Other product types turn it on one
        // character sooner.
        String current = String.valueOf(((TextInputEditText) fragment.getView().findViewById(R.id.phone_text)).getText());
        ((TextInputEditText) fragment.getView().findViewById(R.id.phone_text)).setText(Intrinsics.stringPlus(current, key));

        // The length checked is the one before the new digit was appended
        if (this.productType == ProductType.PHONE) {
            ((Button) fragment.getView().findViewById(R.id.recharge_button)).setEnabled(current.length() >= 14);
        } else {
            ((Button) fragment.getView().findViewById(R.id.recharge_button)).setEnabled(current.length() >= 13);
        }

    }
}
