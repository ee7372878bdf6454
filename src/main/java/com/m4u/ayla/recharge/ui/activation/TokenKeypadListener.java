/*
 * Forwards keyboard presses to the token input: digits are appended, and backspace removes the
 * last one.
 */
package com.m4u.ayla.recharge.ui.activation;

import android.widget.Button;

import com.m4u.ayla.recharge.R;
import com.m4u.ayla.recharge.ui.input.InputPin;
import com.m4u.ayla.recharge.ui.input.NumericKeyboard;

public final class TokenKeypadListener implements NumericKeyboard.KeyListener {
    final TokenActivity activity;

    TokenKeypadListener(TokenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDigit(String key) {
        ((InputPin) activity.findViewById(R.id.input_token)).addDigit(key);
    }

    /**
     * Deleting a digit leaves the token incomplete, so the button is disabled until the pin
     * listener enables it again.
     */
    @Override
    public void onBackspace() {
        ((InputPin) activity.findViewById(R.id.input_token)).deleteLast();
        ((Button) activity.findViewById(R.id.token_button)).setEnabled(false);
    }

}
