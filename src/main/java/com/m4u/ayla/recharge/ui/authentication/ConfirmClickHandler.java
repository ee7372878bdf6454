package com.m4u.ayla.recharge.ui.authentication;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.m4u.ayla.recharge.R;
import com.m4u.ayla.recharge.ui.input.InputPin;

import i.q.b.Function1;
import i.q.c.Intrinsics;
import i.q.c.Lambda;
import i.Unit;

import kotlinx.coroutines.BuildersKt;

/**
 * Click action for the pin button. isMakeAuthenticationOf selects between validating the PIN here
 * and returning it to the caller.
 */
final class ConfirmClickHandler extends Lambda implements Function1<View, Unit> {
    final ConfirmPinFragment fragment;

    @Override
    public Unit j(View it) {
        Intrinsics.e(it, "it");
        // Validation path. Loading stays shown until ConfirmErrorHandler or ConfirmFailureHandler
        // hides it.
        if (ConfirmPinFragment.isMakeAuthenticationOf(this.fragment)) {
            this.fragment.showLoading();
            ConfirmPinViewModel viewModel = ConfirmPinFragment.getPinViewModelOf(this.fragment);
            BuildersKt.g(ViewModelKt.a(viewModel), null, null, new ValidatePinCoroutine(viewModel, null), 3, null);
        } else {
            // Return path. Result -1 equals Activity.RESULT_OK, and the PIN goes under the extra
            // "pin", read from the field.
            ConfirmPinFragment confirmPinFragment = this.fragment;
            Intent intent = new Intent();
            String str = "pin";
            View view = confirmPinFragment.E();
            intent.putExtra(str, ((InputPin) (view != null ? view.findViewById(R.id.input_pin) : null)).getPin());
            confirmPinFragment.D0().setResult(-1, intent);
            confirmPinFragment.D0().finish();
        }
        return Unit.a;
    }

    ConfirmClickHandler(ConfirmPinFragment confirmPinFragment) {
        super(1);
        this.fragment = confirmPinFragment;
    }
}
