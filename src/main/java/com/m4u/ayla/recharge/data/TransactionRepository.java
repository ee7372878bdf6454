package com.m4u.ayla.recharge.data;

import com.m4u.ayla.recharge.domain.model.ProductType;
import com.m4u.ayla.recharge.domain.model.Result;
import com.m4u.ayla.recharge.domain.model.Transaction;

import kotlin.coroutines.Continuation;

public interface TransactionRepository {
    /**
     * productCode and description are adjacent Strings, and amount and quantity are adjacent ints.
     * Swapped arguments still compile.
     */
    Object createTransaction(String number, String token, ProductType productType, String productCode, String description, int amount, int quantity, Continuation<? super Result<Transaction>> continuation);
}
