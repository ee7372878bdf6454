/*
 * Shows the blocked-activation screen, which TokenActivity opens when its view model reports a
 * block. It also records a screen-view analytics event after the layout is set.
 */
package com.m4u.ayla.recharge.ui.activation;

import android.os.Bundle;

import androidx.core.content.res.ResourcesCompat;

import com.m4u.ayla.recharge.R;
import com.m4u.ayla.recharge.ui.base.AnalyticsEvents;
import com.m4u.ayla.recharge.ui.base.BaseActivity;

public final class BlockedActivationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The colour comes from the white colour resource, and the null theme argument resolves it
        // without a theme.
        super.setStatusBar(ResourcesCompat.getColor(getResources(), R.color.white, null), true);
        setContentView(R.layout.activity_blocked_activation);

        // Both null arguments are the defaults: no value and no status.
        logEvent(AnalyticsEvents.EventCategory.SCREEN, AnalyticsEvents.EventAction.VIEW,
                AnalyticsEvents.EventLabel.ATIVACAO_BLOQUEADA, null, null);
    }

}
