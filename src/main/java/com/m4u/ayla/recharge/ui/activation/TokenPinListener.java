/*
 * Reacts to a filled token input by storing the entered value in TokenActivity's view model and
 * enabling the activation button.
 */
package com.m4u.ayla.recharge.ui.activation;

import android.widget.Button;

import com.m4u.ayla.recharge.R;
import com.m4u.ayla.recharge.ui.input.InputPin;

public final class TokenPinListener implements InputPin.OnPinCompleteListener {
    final TokenActivity activity;

    TokenPinListener(TokenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPinComplete(String pin) {
        TokenActivity.viewModelOf(activity).setToken(pin);
        ((Button) activity.findViewById(R.id.token_button)).setEnabled(true);
    }
}
