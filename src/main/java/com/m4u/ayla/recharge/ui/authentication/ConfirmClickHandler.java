package com.m4u.ayla.recharge.ui.authentication;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.m4u.ayla.recharge.R;
import com.m4u.ayla.recharge.ui.input.InputPin;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Click action for the pin button. isMakeAuthenticationOf selects between validating the PIN here
 * and returning it to the caller.
 */
final class ConfirmClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    final ConfirmPinFragment fragment;

    @Override
    public Unit invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Validation path. Loading stays shown until ConfirmErrorHandler or ConfirmFailureHandler
        // hides it.
        if (ConfirmPinFragment.isMakeAuthenticationOf(this.fragment)) {
            this.fragment.showLoading();
            ConfirmPinViewModel viewModel = ConfirmPinFragment.getPinViewModelOf(this.fragment);
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> ValidatePinCoroutineKt.validatePin(viewModel, continuation));
        } else {
            // Return path. Result -1 equals Activity.RESULT_OK, and the PIN goes under the extra
            // "pin", read from the field.
            ConfirmPinFragment confirmPinFragment = this.fragment;
            Intent intent = new Intent();
            String str = "pin";
            View view = confirmPinFragment.getView();
            intent.putExtra(str, ((InputPin) (view != null ? view.findViewById(R.id.input_pin) : null)).getPin());
            confirmPinFragment.requireActivity().setResult(-1, intent);
            confirmPinFragment.requireActivity().finish();
        }
        return Unit.INSTANCE;
    }

    ConfirmClickHandler(ConfirmPinFragment confirmPinFragment) {
        super(1);
        this.fragment = confirmPinFragment;
    }
}
