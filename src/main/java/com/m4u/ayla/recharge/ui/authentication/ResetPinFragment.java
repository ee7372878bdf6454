/*
 * Screen where the user enters a new PIN and confirms it with a reset token taken from the
 * fragment arguments. Listeners fill the InputPin and toggle confirm_button. A tap shows loading
 * and launches resetPin in the ForgotPinViewModel scope. The completion and error holders,
 * observed in onViewCreated, hide loading and then either pop the back stack or show the error.
 */
package com.m4u.ayla.recharge.ui.authentication;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.m4u.ayla.recharge.R;
import com.m4u.ayla.recharge.domain.model.Error;
import com.m4u.ayla.recharge.ui.base.AnalyticsEvents;
import com.m4u.ayla.recharge.ui.base.BaseFragment;
import com.m4u.ayla.recharge.ui.input.InputPin;
import com.m4u.ayla.recharge.ui.input.NumericKeyboard;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ResetPinFragment extends BaseFragment {
    /**
     * First read in onConfirmClick, so the arguments are consulted only when the user confirms.
     */
    private final Lazy token;
    /**
     * Koin supplies the view model through ViewModelLoader, with no qualifier and no parameters,
     * on the first getViewModel call.
     */
    private final Lazy viewModel = LazyKt.lazy(new ViewModelLoader(this, null, null));

    public ResetPinFragment() {
        // Reads the reset token from the fragment arguments, empty when absent
        final class TokenLoader extends Lambda<String> implements Function0<String> {
            TokenLoader() {
                super(0);
            }

            @Override
            public String invoke() {
                Bundle bundle = ResetPinFragment.this.getArguments();
                if (bundle != null) {
                    String string = bundle.getString("token");
                    if (string != null) {
                        return string;
                    }
                }
                return "";
            }
        }
        // Lazy because arguments are usually attached after the constructor runs; reading them
        // here would find none.
        token = LazyKt.lazy(new TokenLoader());
    }

    private final ForgotPinViewModel getViewModel() {
        return (ForgotPinViewModel) viewModel.getValue();
    }

    private static void onConfirmClick(ResetPinFragment fragment, View view) {
        // Loading stays on until onPinReset or onResetError hides it.
        fragment.showLoading();
        ForgotPinViewModel viewModel = fragment.getViewModel();
        View root = fragment.getView();
        // The PIN and token are captured before the launch, so later edits to the field do not
        // change what the coroutine receives.
        String pin = ((InputPin) (root != null ? root.findViewById(R.id.input_pin) : null)).getPin();
        String token = (String) fragment.token.getValue();
        // An empty token is passed to resetPin unchanged, not rejected here.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> ResetPinCoroutineKt.resetPin(viewModel, token, pin, continuation));
    }

    /**
     * Runs when the completion holder gets a value; popBackStack returns to the previous
     * destination in the navigation graph.
     */
    private static void onPinReset(ResetPinFragment fragment, Unit unit) {
        fragment.hideLoading();
        NavController controller = NavHostFragment.findNavController(fragment);
        controller.popBackStack();
    }

    /**
     * Loading is hidden before navigateUp in case a request is still running when the user leaves.
     */
    private static void onNavigationClick(ResetPinFragment fragment, View view) {
        fragment.hideLoading();
        NavController controller = NavHostFragment.findNavController(fragment);
        controller.navigateUp();
    }

    /**
     * The PIN field keeps what was typed here, unlike the confirm screen's error handlers, which
     * clear it.
     */
    private static void onResetError(ResetPinFragment fragment, Error error) {
        fragment.hideLoading();
        fragment.showError(error);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // By onViewCreated, getView() already returns the view inflated in onCreateView, so these
        // lookups find its children.
        View keyboardRoot = getView();
        ((NumericKeyboard) (keyboardRoot != null ? keyboardRoot.findViewById(R.id.keyboard) : null)).bind(requireActivity(), new ResetPinKeyboardListener(this));
        View pinRoot = getView();
        ((InputPin) (pinRoot != null ? pinRoot.findViewById(R.id.input_pin) : null)).setListener(new ResetPinInputListener(this));
        View buttonRoot = getView();
        ((Button) (buttonRoot != null ? buttonRoot.findViewById(R.id.confirm_button) : null)).setOnClickListener(v -> onConfirmClick(this, v));
        FragmentActivity activity = requireActivity();
        // Action bar setup runs only when the host is an AppCompatActivity; the toolbar navigation
        // click below is set either way.
        AppCompatActivity appCompatActivity = activity instanceof AppCompatActivity ? (AppCompatActivity) activity : null;
        if (appCompatActivity != null) {
            View actionBarRoot = getView();
            appCompatActivity.setSupportActionBar((Toolbar) (actionBarRoot != null ? actionBarRoot.findViewById(R.id.toolbar) : null));
            ActionBar actionBar = appCompatActivity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowHomeEnabled(true);
            }
        }
        View toolbarRoot = getView();
        ((Toolbar) (toolbarRoot != null ? toolbarRoot.findViewById(R.id.toolbar) : null)).setNavigationOnClickListener(v -> onNavigationClick(this, v));
        // Observers follow the view lifecycle, so they are removed when the view is destroyed and
        // added again when it is recreated; LiveData hands a new observer its latest value at
        // once.
        getViewModel().getCompletion().observe(getViewLifecycleOwner(), unit -> onPinReset(this, unit));
        getViewModel().getErrorLiveData().observe(getViewLifecycleOwner(), error -> onResetError(this, error));
        // Logs a screen view with the CRIAR_PIN label each time the view is created.
        logEvent(AnalyticsEvents.EventCategory.SCREEN, AnalyticsEvents.EventAction.VIEW, AnalyticsEvents.EventLabel.CRIAR_PIN, null, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = inflater.inflate(R.layout.fragment_reset_pin, container, false);
        return inflate;
    }

    @Override
    public void onResume() {
        // Runs on every resume, including returns from other screens, so the screen always starts
        // with an empty PIN and a disabled button.
        super.onResume();
        View root = getView();
        ((InputPin) (root != null ? root.findViewById(R.id.input_pin) : null)).clear();
        View buttonRoot = getView();
        ((Button) (buttonRoot != null ? buttonRoot.findViewById(R.id.confirm_button) : null)).setEnabled(false);
    }
}
