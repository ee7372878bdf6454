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

import i.Lazy;
import i.LazyKt;
import i.Unit;
import i.q.b.Function0;
import i.q.c.Intrinsics;
import i.q.c.Lambda;

import kotlinx.coroutines.BuildersKt;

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
    private final Lazy viewModel$delegate = LazyKt.b(new ViewModelLoader(this, null, null));

    public ResetPinFragment() {
        // Reads the reset token from the fragment arguments, empty when absent
        final class TokenLoader extends Lambda implements Function0<String> {
            TokenLoader() {
                super(0);
            }

            @Override
            public String a() {
                Bundle bundle = ResetPinFragment.this.k();
                if (bundle != null) {
                    String string = bundle.getString("token");
                    if (string != null) {
                        return string;
                    }
                }
                return "";
            }
        }
        token$delegate = LazyKt.b(new TokenLoader());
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
        View view1 = fragment.E();
        // With no view the cast yields null, and getPin then throws NullPointerException.
        String pin = ((InputPin) (view1 != null ? view1.findViewById(R.id.input_pin) : null)).getPin();
        String token = (String) fragment.token$delegate.getValue();
        // An empty token is passed to ResetPinCoroutine unchanged, not rejected here.
        BuildersKt.g(ViewModelKt.a(viewModel), null, null, new ResetPinCoroutine(viewModel, token, pin, null), 3, null);
    }

    /**
     * Success path. Loading is hidden before navigating so the indicator does not outlive the
     * screen.
     */
    private static void onPinReset(ResetPinFragment fragment, Unit unit) {
        fragment.hideLoading();
        NavController controller = NavHostFragment.findNavController(fragment);
        controller.m();
    }

    /**
     * Toolbar navigation click. It hides loading first for the same reason, since a reset may
     * still be running.
     */
    private static void onNavigationClick(ResetPinFragment fragment, View view) {
        fragment.hideLoading();
        NavController controller = NavHostFragment.findNavController(fragment);
        controller.l();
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
        Intrinsics.e(view, "view");
        // Each step looks the view up again. With no view the cast gives null and the following
        // call throws NullPointerException.
        View view1 = E();
        ((NumericKeyboard) (view1 != null ? view1.findViewById(R.id.keyboard) : null)).setup(D0(), new ResetKeyboardListener(this));
        View view2 = E();
        ((InputPin) (view2 != null ? view2.findViewById(R.id.input_pin) : null)).setOnPinCompleteListener(new ResetPinInputListener(this));
        View view3 = E();
        ((Button) (view3 != null ? view3.findViewById(R.id.confirm_button) : null)).setOnClickListener(v -> onConfirmClick(this, v));
        FragmentActivity activity = D0();
        // The toolbar steps in this block run only for an AppCompatActivity host. Any other host
        // skips them, but the navigation listener below is still set.
        AppCompatActivity appCompatActivity = activity instanceof AppCompatActivity ? (AppCompatActivity) activity : null;
        if (appCompatActivity != null) {
            View view4 = E();
            appCompatActivity.A((Toolbar) (view4 != null ? view4.findViewById(R.id.toolbar) : null));
            ActionBar actionBar = appCompatActivity.x();
            if (actionBar != null) {
                actionBar.n(true);
                actionBar.m(true);
            }
        }
        View view5 = E();
        ((Toolbar) (view5 != null ? view5.findViewById(R.id.toolbar) : null)).Q(v -> onNavigationClick(this, v));
        // These observe getCompletion and getErrorLiveData, not the signal holders of the same
        // types.
        getViewModel().getCompletion().e(F(), unit -> onPinReset(this, unit));
        getViewModel().getErrorLiveData().e(F(), error -> onResetError(this, error));
        BaseFragment.logEvent$default(this, AnalyticsEvents.EventCategory.SCREEN, AnalyticsEvents.EventAction.VIEW, AnalyticsEvents.EventLabel.CRIAR_PIN, null, null, 24, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.e(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_reset_pin, container, false);
        return inflate;
    }

    @Override
    public void i0() {
        super.i0();
        View view = E();
        ((InputPin) (view != null ? view.findViewById(R.id.input_pin) : null)).clear();
        View view2 = E();
        ((Button) (view2 != null ? view2.findViewById(R.id.confirm_button) : null)).setEnabled(false);
    }
}
