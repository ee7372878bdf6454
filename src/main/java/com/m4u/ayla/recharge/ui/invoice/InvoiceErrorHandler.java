package com.m4u.ayla.recharge.ui.invoice;

import com.m4u.ayla.recharge.domain.model.Error;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Arity 1 matches Function1.
 */
final class InvoiceErrorHandler extends Lambda<Unit> implements Function1<Error, Unit> {

    final InvoicesFragment fragment;

    @Override
    public Unit invoke(Error it) {
        // hideLoading runs before showError for every error, the same order used by the other
        // observers.
        fragment.hideLoading();
        fragment.showError(it);
        return Unit.INSTANCE;
    }

    InvoiceErrorHandler(InvoicesFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
