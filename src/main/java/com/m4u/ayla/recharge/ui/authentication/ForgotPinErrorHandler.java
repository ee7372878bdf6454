/*
 * On a forgot PIN error, it hides loading, shows the error and empties the ShortInputPin, so the
 * next attempt starts from a blank field.
 */
package com.m4u.ayla.recharge.ui.authentication;

import android.view.View;

import com.m4u.ayla.recharge.R;
import com.m4u.ayla.recharge.domain.model.Error;
import com.m4u.ayla.recharge.ui.input.ShortInputPin;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class ForgotPinErrorHandler extends Lambda<Unit> implements Function1<Error, Unit> {
    final ForgotPinFragment fragment;

    @Override
    public Unit invoke(Error it) {
        Intrinsics.checkNotNullParameter(it, "it");
        this.fragment.hideLoading();
        this.fragment.showError(it);
        View view = this.fragment.getView();
        ((ShortInputPin) (view != null ? view.findViewById(R.id.input_pin) : null)).clear();
        return Unit.INSTANCE;
    }

    ForgotPinErrorHandler(ForgotPinFragment forgotPinFragment) {
        // Arity 1 for the Kotlin lambda base, matching the single Error argument.
        super(1);
        this.fragment = forgotPinFragment;
    }
}
