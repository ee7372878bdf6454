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

/**
 * Screen for entering a new PIN for a reset. It sends the PIN and the reset token through
 * ForgotPinViewModel and leaves the screen when the reset completes.
 */
public final class ResetPinFragment extends BaseFragment {
    /**
     * Filled by TokenLoader. It holds "" rather than null when the arguments carry no "token"
     * string.
     */
    private final Lazy token$delegate;
    private final Lazy viewModel$delegate = LazyKt.lazy(new ViewModelLoader(this, null, null));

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
        token$delegate = LazyKt.lazy(new TokenLoader());
    }

    private final ForgotPinViewModel getViewModel() {
        return (ForgotPinViewModel) viewModel$delegate.getValue();
    }

    /**
     * The PIN is read from the field at click time. The loading indicator shown here stays up
     * until onPinReset or onResetError hides it.
     */
    private static void onConfirmClick(ResetPinFragment fragment, View view) {
        fragment.showLoading();
        ForgotPinViewModel viewModel = fragment.getViewModel();
        View view1 = fragment.getView();
        // With no view the cast yields null, and getPin then throws NullPointerException.
        String pin = ((InputPin) (view1 != null ? view1.findViewById(R.id.input_pin) : null)).getPin();
        String token = (String) fragment.token$delegate.getValue();
        // An empty token is passed to resetPin unchanged, not rejected here.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> ResetPinCoroutineKt.resetPin(viewModel, token, pin, continuation));
    }

    /**
     * Success path. Loading is hidden before navigating so the indicator does not outlive the
     * screen.
     */
    private static void onPinReset(ResetPinFragment fragment, Unit unit) {
        fragment.hideLoading();
        NavController controller = NavHostFragment.findNavController(fragment);
        controller.popBackStack();
    }

    /**
     * Toolbar navigation click. It hides loading first for the same reason, since a reset may
     * still be running.
     */
    private static void onNavigationClick(ResetPinFragment fragment, View view) {
        fragment.hideLoading();
        NavController controller = NavHostFragment.findNavController(fragment);
        controller.navigateUp();
    }

    /**
     * On failure the user stays here with the PIN as typed and sees the error.
     */
    private static void onResetError(ResetPinFragment fragment, Error error) {
        fragment.hideLoading();
        fragment.showError(error);
    }

    @Override
    public void onViewCreated(View view, Bundle p1) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Each step looks the view up again. With no view the cast gives null and the following
        // call throws NullPointerException.
        View view1 = getView();
        ((NumericKeyboard) (view1 != null ? view1.findViewById(R.id.keyboard) : null)).bind(requireActivity(), new ResetPinKeyboardListener(this));
        View view2 = getView();
        ((InputPin) (view2 != null ? view2.findViewById(R.id.input_pin) : null)).setListener(new ResetPinInputListener(this));
        View view3 = getView();
        ((Button) (view3 != null ? view3.findViewById(R.id.confirm_button) : null)).setOnClickListener(v -> onConfirmClick(this, v));
        FragmentActivity activity = requireActivity();
        // The toolbar steps in this block run only for an AppCompatActivity host. Any other host
        // skips them, but the navigation listener below is still set.
        AppCompatActivity appCompatActivity = activity instanceof AppCompatActivity ? (AppCompatActivity) activity : null;
        if (appCompatActivity != null) {
            View view4 = getView();
            appCompatActivity.setSupportActionBar((Toolbar) (view4 != null ? view4.findViewById(R.id.toolbar) : null));
            ActionBar actionBar = appCompatActivity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowHomeEnabled(true);
            }
        }
        View view5 = getView();
        ((Toolbar) (view5 != null ? view5.findViewById(R.id.toolbar) : null)).setNavigationOnClickListener(v -> onNavigationClick(this, v));
        // These observe getCompletion and getErrorLiveData, not the signal holders of the same
        // types.
        getViewModel().getCompletion().observe(getViewLifecycleOwner(), unit -> onPinReset(this, unit));
        getViewModel().getErrorLiveData().observe(getViewLifecycleOwner(), error -> onResetError(this, error));
        logEvent(AnalyticsEvents.EventCategory.SCREEN, AnalyticsEvents.EventAction.VIEW, AnalyticsEvents.EventLabel.CRIAR_PIN, null, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_reset_pin, container, false);
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
        View view = getView();
        ((InputPin) (view != null ? view.findViewById(R.id.input_pin) : null)).clear();
        View view2 = getView();
        ((Button) (view2 != null ? view2.findViewById(R.id.confirm_button) : null)).setEnabled(false);
    }
}
