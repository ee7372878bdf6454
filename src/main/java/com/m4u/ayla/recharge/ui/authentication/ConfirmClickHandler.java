/*
 * Handles the confirm tap on the PIN confirmation screen, choosing a path by
 * isMakeAuthenticationOf. One path shows loading and launches validatePin in the view model's
 * scope. The other hands the typed PIN back to the calling activity and closes it. The fragment
 * reference is the only state it holds.
 */
package com.m4u.ayla.recharge.ui.authentication;

import android.app.Activity;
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

final class ConfirmClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    final ConfirmPinFragment fragment;

    @Override
    public Unit invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Validation path. Loading stays shown until onPinConfirmed or ConfirmErrorHandler
        // hides it.
        if (ConfirmPinFragment.isMakeAuthenticationOf(this.fragment)) {
            this.fragment.showLoading();
            ConfirmPinViewModel viewModel = ConfirmPinFragment.getPinViewModelOf(this.fragment);
            // viewModelScope ties the coroutine to the view model, so it is cancelled when the
            // view model is cleared; the block ignores its scope argument.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> ValidatePinCoroutineKt.validatePin(viewModel, continuation));
        } else {
            // Return path. The result is RESULT_OK, and the PIN goes under the extra
            // "pin", read from the field.
            Intent intent = new Intent();
            View view = fragment.getView();
            // The PIN is read from the input field at tap time, not from the value the view model
            // stored through setPin.
            intent.putExtra("pin", ((InputPin) (view != null ? view.findViewById(R.id.input_pin) : null)).getPin());
            // setResult runs before finish so the result is already set when the activity closes.
            fragment.requireActivity().setResult(Activity.RESULT_OK, intent);
            fragment.requireActivity().finish();
        }
        return Unit.INSTANCE;
    }

    ConfirmClickHandler(ConfirmPinFragment confirmPinFragment) {
        // Arity 1 for the Kotlin lambda base, matching the single View argument.
        super(1);
        this.fragment = confirmPinFragment;
    }
}
