/*
 * Screen where the user keys in an activation token. The numeric keyboard feeds digits to the
 * InputPin through TokenKeypadListener. When the input reports completion, TokenPinListener stores
 * the token in the view model and enables the button. Pressing the button shows a loading
 * indicator and calls activate, and whichever view-model stream answers hides the loading again.
 * An error clears the input, activation opens the welcome screen, and a block opens the blocked
 * screen, the last two also finishing this activity.
 */
package com.m4u.ayla.recharge.ui.activation;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.core.content.res.ResourcesCompat;

import com.m4u.ayla.recharge.R;
import com.m4u.ayla.recharge.ui.base.AnalyticsEvents;
import com.m4u.ayla.recharge.ui.base.BaseActivity;
import com.m4u.ayla.recharge.ui.input.InputPin;
import com.m4u.ayla.recharge.ui.input.NumericKeyboard;
import com.m4u.ayla.recharge.ui.welcome.WelcomeActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;

public final class TokenActivity extends BaseActivity {

    /**
     * Looked up through Koin on first access and then reused, so the view model is obtained only
     * when onCreate first asks for it.
     */
    private final Lazy<TokenViewModel> viewModel = LazyKt.lazy(() -> (TokenViewModel) LifecycleOwnerExtKt
            .getViewModel(this, Reflection.getOrCreateKotlinClass(TokenViewModel.class), null, null));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setStatusBar(ResourcesCompat.getColor(getResources(), R.color.white, null), true);
        setContentView(R.layout.activity_token);
        ((Button) findViewById(R.id.token_button)).setEnabled(false);

        ((NumericKeyboard) findViewById(R.id.keyboard_token)).bind(this, new TokenKeypadListener(this));
        ((InputPin) findViewById(R.id.input_token)).setListener(new TokenPinListener(this));

        getViewModel().getError().observe(this, error -> {
            hideLoading();
            showError(error);
            ((InputPin) findViewById(R.id.input_token)).clear();
        });

        getViewModel().getActivated().observe(this, activated -> {
            hideLoading();
            Intent intent = new Intent(this, WelcomeActivity.class);
            startActivity(intent);
            // finish removes this screen from the back stack, so pressing back does not return to
            // token entry.
            finish();
        });

        getViewModel().isBlocked().observe(this, blocked -> {
            hideLoading();
            Intent intent = new Intent(this, BlockedActivationActivity.class);
            startActivity(intent);
            finish();
        });

        ((Button) findViewById(R.id.token_button)).setOnClickListener(view -> {
            showLoading();
            TokenViewModel tokenViewModel = getViewModel();
            tokenViewModel.activate();
        });

        // Same as other screens: the last two arguments are left at their null defaults.
        logEvent(AnalyticsEvents.EventCategory.SCREEN, AnalyticsEvents.EventAction.VIEW,
                AnalyticsEvents.EventLabel.TOKEN_ATIVACAO, null, null);
    }

    /**
     * Static accessor that lets the listener classes reach the private lazy view model.
     */
    public static final TokenViewModel viewModelOf(TokenActivity activity) {
        return activity.getViewModel();
    }

    private TokenViewModel getViewModel() {
        return viewModel.getValue();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to the screen starts over with an empty input and a disabled button until a
        // full token is entered again.
        InputPin inputToken = (InputPin) findViewById(R.id.input_token);
        inputToken.clear();
        ((Button) findViewById(R.id.token_button)).setEnabled(false);
    }

}
