package com.m4u.ayla.recharge.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.k_2;

import com.m4u.ayla.recharge.R;
import com.m4u.ayla.recharge.domain.model.ActivationStatus;
import com.m4u.ayla.recharge.ui.activation.TokenActivity;
import com.m4u.ayla.recharge.ui.welcome.WelcomeActivity;

import i.Lazy;
import i.LazyKt;
import i.q.b.Function0;
import i.q.c.Intrinsics;
import i.q.c.Lambda;
import i.q.c.Reflection;

import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.BuildersKt;

/**
 * Shows the splash layout for two seconds, then checks activation and opens TokenActivity or
 * WelcomeActivity.
 */
public final class SplashActivity extends AppCompatActivity {
    private final Lazy viewModel = LazyKt.b(new SplashViewModelFactory(this, null, null));

    private static final void observeActivationStatus(SplashActivity activity) {
        Intrinsics.e(activity, "this$0");
        SplashViewModel splashViewModel = (SplashViewModel) activity.viewModel.getValue();
        // Verification is started before the status is observed, and each emitted status triggers
        // navigation.
        BuildersKt.g(ViewModelKt.a(splashViewModel), null, null, new VerifyActivationCoroutine(splashViewModel, null), 3, null);
        ((SplashViewModel) activity.viewModel.getValue()).getStatusLive().e(activity, status -> navigateAfterActivation(activity, status));
    }

    private static final void navigateAfterActivation(SplashActivity activity, ActivationStatus status) {
        Intrinsics.e(activity, "this$0");
        Intrinsics.d(status, "it");
        // Only TOKEN_PENDING leads to TokenActivity. Every other status leads to WelcomeActivity.
        Class<?> target = status == ActivationStatus.TOKEN_PENDING ? TokenActivity.class : WelcomeActivity.class;
        activity.startActivity(new Intent(activity, target));
        // Finishing removes the splash screen from the back stack.
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_splash);
        (new Handler()).postDelayed(() -> observeActivationStatus(this), TimeUnit.SECONDS.toMillis(2L));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super runs for every key. The return reports back as not handled and every other key as
        // handled.
        super.onKeyDown(keyCode, event);
        // 4 is the back key
        return keyCode != 4;
    }

    /** Resolves the splash view model the first time the lazy value is read. */
    public static final class SplashViewModelFactory extends Lambda implements Function0<SplashViewModel> {
        final k_2 owner;
        final l.a.c.k.a qualifier;
        final Function0 parameters;

        @Override
        public SplashViewModel a() {
            k_2 lifecycleOwner = owner;
            l.a.c.k.a viewModelQualifier = qualifier;
            Function0 viewModelParameters = parameters;
            return (SplashViewModel) l.a.b.a.e.a.a.a(lifecycleOwner, Reflection.b(SplashViewModel.class), viewModelQualifier, viewModelParameters);
        }

        /**
         * Only owner is stored, and qualifier and parameters are always null whatever is passed.
         */
        public SplashViewModelFactory(k_2 owner, l.a.c.k.a qualifier, Function0 parameters) {
            super(0);
            this.owner = owner;
            this.qualifier = null;
            this.parameters = null;
        }
    }
}
