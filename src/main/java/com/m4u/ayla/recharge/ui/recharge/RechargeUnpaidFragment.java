/*
 * Shows a screen whose only action is a close button, which pops the screen off the navigation
 * back stack. A screen view with the BLOQUEIO_INADIMPLENCIA label is logged each time the view is
 * created.
 */
package com.m4u.ayla.recharge.ui.recharge;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.m4u.ayla.recharge.R;
import com.m4u.ayla.recharge.ui.base.AnalyticsEvents;
import com.m4u.ayla.recharge.ui.base.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

public final class RechargeUnpaidFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false, so the fragment manager attaches the returned view.
        return inflater.inflate(R.layout.fragment_recharge_unpaid, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        getView().findViewById(R.id.close_button).setOnClickListener(clickedView -> {
            Intrinsics.checkNotNullParameter(this, "this$0");
            Intrinsics.checkParameterIsNotNull(this, "$this$findNavController");
            NavController controller = NavHostFragment.findNavController(this);
            Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
            // Returns to the destination below this one; if nothing can be popped, popBackStack
            // returns false and the screen stays.
            controller.popBackStack();
        });
        // Logged on every view creation, so a recreated view logs the screen again.
        logEvent(AnalyticsEvents.EventCategory.SCREEN, AnalyticsEvents.EventAction.VIEW, AnalyticsEvents.EventLabel.BLOQUEIO_INADIMPLENCIA, null, null);
    }

}
