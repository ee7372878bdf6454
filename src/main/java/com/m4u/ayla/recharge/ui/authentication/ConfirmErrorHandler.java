/*
 * Reacts to a failed confirmation by hiding loading, showing the error and clearing the PIN field,
 * so the user types again from empty. hideLoading pairs with the showLoading call in
 * ConfirmClickHandler.
 */
package com.m4u.ayla.recharge.ui.authentication;

import android.view.View;

import com.m4u.ayla.recharge.R;
import com.m4u.ayla.recharge.domain.model.Error;
import com.m4u.ayla.recharge.ui.input.InputPin;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class ConfirmErrorHandler extends Lambda<Unit> implements Function1<Error, Unit> {
    final ConfirmPinFragment fragment;

    @Override
    public Unit invoke(Error it) {
        Intrinsics.checkNotNullParameter(it, "it");
        this.fragment.hideLoading();
        this.fragment.showError(it);
        View view = this.fragment.getView();
        ((InputPin) (view != null ? view.findViewById(R.id.input_pin) : null)).clear();
        return Unit.INSTANCE;
    }

    ConfirmErrorHandler(ConfirmPinFragment confirmPinFragment) {
        // Arity 1 for the Kotlin lambda base, matching the single Error argument.
        super(1);
        this.fragment = confirmPinFragment;
    }
}
