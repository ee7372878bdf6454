/*
 * When the InputPin reports a full PIN, it stores the PIN in the view model through setPin and
 * enables pin_button; ConfirmKeyboardListener disables that button again on backspace.
 */
package com.m4u.ayla.recharge.ui.authentication;

import android.view.View;
import android.widget.Button;

import com.m4u.ayla.recharge.R;
import com.m4u.ayla.recharge.ui.input.InputPin;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmPinInputListener implements InputPin.OnPinCompleteListener {
    final ConfirmPinFragment fragment;

    @Override
    public void onPinComplete(String pin) {
        Intrinsics.checkNotNullParameter(pin, "pin");
        // setPin replaces any earlier value, so only the latest complete PIN is kept.
        ConfirmPinFragment.getPinViewModelOf(this.fragment).setPin(pin);
        View view = this.fragment.getView();
        ((Button) (view != null ? view.findViewById(R.id.pin_button) : null)).setEnabled(true);
    }

    ConfirmPinInputListener(ConfirmPinFragment confirmPinFragment) {
        this.fragment = confirmPinFragment;
    }
}
