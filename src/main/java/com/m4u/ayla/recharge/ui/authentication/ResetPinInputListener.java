/*
 * Enables the reset screen's confirm button when the InputPin reports the PIN as complete; the pin
 * argument is ignored. ResetPinKeyboardListener disables the button again on backspace.
 */
package com.m4u.ayla.recharge.ui.authentication;

import android.view.View;
import android.widget.Button;

import com.m4u.ayla.recharge.R;
import com.m4u.ayla.recharge.ui.input.InputPin;

public final class ResetPinInputListener implements InputPin.OnPinCompleteListener {
    final ResetPinFragment fragment;

    ResetPinInputListener(ResetPinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPinComplete(String pin) {
        // A null view is not guarded here: the cast receives null and the call on it fails.
        View view = fragment.getView();
        ((Button) (view == null ? null : view.findViewById(R.id.confirm_button))).setEnabled(true);
    }
}
