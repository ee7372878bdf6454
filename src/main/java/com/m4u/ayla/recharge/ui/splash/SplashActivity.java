/*
 * Shows the splash layout and, two seconds later, asks the view model to verify activation and
 * observes its status. When a status arrives, the splash opens TokenActivity if a token is
 * pending, otherwise WelcomeActivity, and then finishes. The view model comes from Koin through a
 * lazy value, resolved the first time it is read.
 */
package com.m4u.ayla.recharge.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import com.m4u.ayla.recharge.R;
import com.m4u.ayla.recharge.domain.model.ActivationStatus;
import com.m4u.ayla.recharge.ui.activation.TokenActivity;
import com.m4u.ayla.recharge.ui.welcome.WelcomeActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.concurrent.TimeUnit;

import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;
import org.koin.core.qualifier.Qualifier;

public final class SplashActivity extends AppCompatActivity {
    /**
     * The null qualifier and parameters ask Koin for the default SplashViewModel tied to this
     * activity.
     */
    private final Lazy viewModel = LazyKt.lazy(new SplashViewModelProvider(this, null, null));

    private static final void observeActivationStatus(SplashActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        SplashViewModel splashViewModel = (SplashViewModel) activity.viewModel.getValue();
        // Verification starts before the observer attaches; LiveData still hands the latest value
        // to a newly added observer.
        splashViewModel.verifyActivation();
        ((SplashViewModel) activity.viewModel.getValue()).getStatusLive().observe(activity, status -> navigateAfterActivation(activity, status));
    }

    private static final void navigateAfterActivation(SplashActivity activity, ActivationStatus status) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullExpressionValue(status, "it");
        // Every status other than TOKEN_PENDING leads to the welcome screen.
        Class<?> target = status == ActivationStatus.TOKEN_PENDING ? TokenActivity.class : WelcomeActivity.class;
        activity.startActivity(new Intent(activity, target));
        // Finishing closes the splash, so going back from the next screen does not return here.
        activity.finish();
    }

    /**
     * The no-argument Handler uses the creating thread's looper, so the delayed check runs on the
     * main thread after 2000 ms.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_splash);
        (new Handler()).postDelayed(() -> observeActivationStatus(this), TimeUnit.SECONDS.toMillis(2L));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        super.onKeyDown(keyCode, event);
        // super runs for every key; back presses are then reported as unhandled and all other keys
        // as handled.
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    /** Resolves the splash view model the first time the lazy value is read. */
    public static final class SplashViewModelProvider extends Lambda<SplashViewModel> implements Function0<SplashViewModel> {
        /**
         * Owner, qualifier and parameters are passed unchanged to Koin's getViewModel, which ties
         * the view model to the owner's lifecycle.
         */
        final LifecycleOwner owner;
        final Qualifier qualifier;
        final Function0 parameters;

        @Override
        public SplashViewModel invoke() {
            return (SplashViewModel) LifecycleOwnerExtKt.getViewModel(owner, Reflection.getOrCreateKotlinClass(SplashViewModel.class), qualifier, parameters);
        }

        /**
         * Stores the owner, qualifier and parameters that the lookup uses.
         */
        public SplashViewModelProvider(LifecycleOwner owner, Qualifier qualifier, Function0 parameters) {
            // An arity of 0 matches Function0, which takes no arguments.
            super(0);
            this.owner = owner;
            this.qualifier = qualifier;
            this.parameters = parameters;
        }
    }
}
