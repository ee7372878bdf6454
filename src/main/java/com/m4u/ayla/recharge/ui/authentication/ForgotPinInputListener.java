/*
 * Enables confirm_button once the ShortInputPin reports a full PIN. Unlike
 * ConfirmPinInputListener, it stores the PIN nowhere; the argument is only null-checked.
 */
package com.m4u.ayla.recharge.ui.authentication;

import android.view.View;
import android.widget.Button;

import com.m4u.ayla.recharge.R;
import com.m4u.ayla.recharge.ui.input.ShortInputPin;

import kotlin.jvm.internal.Intrinsics;

public final class ForgotPinInputListener implements ShortInputPin.OnPinCompleteListener {
    final ForgotPinFragment fragment;

    @Override
    public void onPinComplete(String pin) {
        Intrinsics.checkNotNullParameter(pin, "pin");
        View view = this.fragment.getView();
        ((Button) (view != null ? view.findViewById(R.id.confirm_button) : null)).setEnabled(true);
    }

    ForgotPinInputListener(ForgotPinFragment forgotPinFragment) {
        this.fragment = forgotPinFragment;
    }
}
