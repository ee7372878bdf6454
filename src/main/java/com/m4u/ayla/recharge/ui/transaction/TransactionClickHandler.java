/*
 * Handles a click on a transaction by opening its detail screen through the navigation controller
 * of the fragment it holds. The product type picks the action: ENTERTAINMENT has its own detail
 * screen, and every other type shares one. The transaction's fields travel as a Bundle whose keys
 * must match what the detail screen reads, such as msisdn, productType and value.
 */
package com.m4u.ayla.recharge.ui.transaction;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import com.m4u.ayla.recharge.R;
import com.m4u.ayla.recharge.domain.model.Transaction;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class TransactionClickHandler extends Lambda<Unit> implements Function1<Transaction.Data, Unit> {
    final TransactionFragment fragment;

    TransactionClickHandler(TransactionFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Transaction.Data data) {
        int destinationId;
        // A new product type goes to the general detail screen unless it gets its own case here.
        switch (data.getProductType()) {
            case ENTERTAINMENT:
                destinationId = R.id.action_transaction_to_transation_detail_entertainment;
                break;
            default:
                destinationId = R.id.action_transaction_to_transation_detail;
                break;
        }
        NavController navController = FragmentKt.findNavController(this.fragment);
        Pair[] argumentPairs = {
                TuplesKt.to("value", data.getValue()),
                TuplesKt.to("msisdn", data.getMsisdn()),
                TuplesKt.to("product", data.getProduct()),
                TuplesKt.to("carrier", data.getCarrier().name()),
                TuplesKt.to("rechargeNsu", data.getRechargeNSU()),
                TuplesKt.to("terminalType", data.getTerminalType()),
                TuplesKt.to("rechargeDate", data.getRechargeDateAsString()),
                TuplesKt.to("productType", data.getProductType().name()),
        };
        Bundle args = BundleKt.bundleOf(argumentPairs);
        navController.navigate(destinationId, args, null);
        return Unit.INSTANCE;
    }
}
