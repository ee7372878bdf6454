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
        super.setStatusBar(ResourcesCompat.getColor(getResources(), R.color.white, null), true);
        setContentView(R.layout.activity_blocked_activation);

        // 24 is 8 + 16, mask bits 3 and 4, so both null arguments take their defaults.
        BaseActivity.logEvent$default(this, AnalyticsEvents.EventType.SCREEN, AnalyticsEvents.EventAction.VIEW,
                AnalyticsEvents.ScreenName.ATIVACAO_BLOQUEADA, null, null, 24, null);
    }

}
