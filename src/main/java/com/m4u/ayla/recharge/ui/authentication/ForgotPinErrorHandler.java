package com.m4u.ayla.recharge.ui.authentication;

import android.view.View;

import com.m4u.ayla.recharge.R;
import com.m4u.ayla.recharge.domain.model.Error;
import com.m4u.ayla.recharge.ui.input.ShortInputPin;

import i.q.b.Function1;
import i.q.c.Intrinsics;
import i.q.c.Lambda;
import i.Unit;

/**
 * On error it hides loading, shows the error, then clears the ShortInputPin so entry starts over.
 */
final class ForgotPinErrorHandler extends Lambda implements Function1<Error, Unit> {
    final ForgotPinFragment fragment;

    @Override
    public Unit j(Error it) {
        Intrinsics.e(it, "it");
        this.fragment.hideLoading();
        this.fragment.showError(it);
        View view = this.fragment.E();
        ((ShortInputPin) (view != null ? view.findViewById(R.id.input_pin) : null)).clear();
        return Unit.a;
    }

    ForgotPinErrorHandler(ForgotPinFragment forgotPinFragment) {
        super(1);
        this.fragment = forgotPinFragment;
    }
}
