package com.m4u.ayla.recharge.ui.authentication;

import android.view.View;

import com.m4u.ayla.recharge.R;
import com.m4u.ayla.recharge.domain.model.Error;
import com.m4u.ayla.recharge.ui.input.InputPin;

import i.q.b.Function1;
import i.q.c.Intrinsics;
import i.q.c.Lambda;
import i.Unit;

/**
 * On error it hides loading, shows the error, then clears the field so the PIN is retyped from the
 * start.
 */
final class ConfirmErrorHandler extends Lambda implements Function1<Error, Unit> {
    final ConfirmPinFragment fragment;

    @Override
    public Unit j(Error it) {
        Intrinsics.e(it, "it");
        this.fragment.hideLoading();
        this.fragment.showError(it);
        View view = this.fragment.E();
        ((InputPin) (view != null ? view.findViewById(R.id.input_pin) : null)).clear();
        return Unit.a;
    }

    ConfirmErrorHandler(ConfirmPinFragment confirmPinFragment) {
        super(1);
        this.fragment = confirmPinFragment;
    }
}
