package com.m4u.ayla.recharge.ui.transaction;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.q;
import androidx.lifecycle.x;

import com.m4u.ayla.recharge.service.ActivationUseCase;
import com.m4u.ayla.recharge.service.TransactionUseCase;
import com.m4u.ayla.recharge.domain.model.Transaction;

import i.Lazy;
import i.LazyKt;
import i.q.c.Intrinsics;

/**
 * Holds the transaction and error holders and the two services used to load them.
 */
public final class TransactionViewModel extends x {
    private final ActivationUseCase activationService;
    /**
     * Each holder is built by its supplier on first getValue, and that one instance is kept
     * afterwards.
     */
    private final Lazy errorLiveData = LazyKt.b(ErrorLiveDataSupplier.INSTANCE);
    private final Lazy transactionLiveData = LazyKt.b(TransactionLiveDataSupplier.INSTANCE);
    private final TransactionUseCase transactionService;

    /**
     * These static accessors let other classes reach the private members.
     */
    public static final ActivationUseCase activationServiceOf(TransactionViewModel transactionViewModel) {
        return transactionViewModel.activationService;
    }

    public static final q errorLiveDataOf(TransactionViewModel transactionViewModel) {
        return (q) transactionViewModel.errorLiveData.getValue();
    }

    public static final TransactionUseCase transactionServiceOf(TransactionViewModel transactionViewModel) {
        return transactionViewModel.transactionService;
    }

    public static final q transactionLiveDataOf(TransactionViewModel transactionViewModel) {
        return (q) transactionViewModel.transactionLiveData.getValue();
    }

    /**
     * Returns the same holder as transactionLiveDataOf, typed as read-only LiveData for observers.
     */
    public final LiveData<Transaction> getTransactionLiveData() {
        return (q) this.transactionLiveData.getValue();
    }

    public final LiveData<com.m4u.ayla.recharge.domain.model.Error> getErrorLiveData() {
        return (q) this.errorLiveData.getValue();
    }

    public TransactionViewModel(TransactionUseCase transactionService, ActivationUseCase activationService) {
        super();
        Intrinsics.e(transactionService, "transactionService");
        Intrinsics.e(activationService, "activationService");
        this.transactionService = transactionService;
        this.activationService = activationService;
    }
}
