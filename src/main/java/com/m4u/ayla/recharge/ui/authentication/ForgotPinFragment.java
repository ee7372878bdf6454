/*
 * Screen where the user types the recovery code, received after a forgot-PIN request, into a short
 * PIN field through a numeric keyboard. Confirm launches verifyPin with the typed code in the view
 * model's scope; the completion signal then navigates to the reset screen with that code as the
 * token argument. The error signal and error events report failures, and the message signal shows
 * informational dialogs. Resend repeats forgotPin and cancel pops back. The three direct observers
 * hide loading and reset their value after handling a non-null one.
 */
package com.m4u.ayla.recharge.ui.authentication;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.button.MaterialButton;
import com.m4u.ayla.recharge.R;
import com.m4u.ayla.recharge.dialog.ErrorDialog;
import com.m4u.ayla.recharge.format.LiveDataExtensions;
import com.m4u.ayla.recharge.ui.base.AnalyticsEvents;
import com.m4u.ayla.recharge.ui.base.BaseFragment;
import com.m4u.ayla.recharge.ui.input.NumericKeyboard;
import com.m4u.ayla.recharge.ui.input.ShortInputPin;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ForgotPinFragment extends BaseFragment {

    /**
     * Resolved lazily with no qualifier or parameters; every observer and coroutine below goes
     * through getViewModel.
     */
    private final Lazy viewModel = LazyKt.lazy(new ForgotPinViewModelProvider(this, null, null));

    private final ForgotPinViewModel getViewModel() {
        return (ForgotPinViewModel) viewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_forgot_pin, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Logs the screen view on each view creation.
        logEvent(AnalyticsEvents.EventCategory.SCREEN, AnalyticsEvents.EventAction.VIEW,
                AnalyticsEvents.EventLabel.CODIGO_RECUPERACAO, null, null);

        View cancelRoot = getView();
        View cancelButton = cancelRoot == null ? null : cancelRoot.findViewById(R.id.cancel_button);
        ((MaterialButton) cancelButton).setOnClickListener(this::onCancelClicked);
        View confirmRoot = getView();
        ((Button) (confirmRoot == null ? null : confirmRoot.findViewById(R.id.confirm_button)))
                .setOnClickListener(this::onConfirmClicked);
        View resendRoot = getView();
        ((TextView) (resendRoot == null ? null : resendRoot.findViewById(R.id.reSendToken)))
                .setOnClickListener(this::onResendClicked);

        // Confirm starts disabled and is disabled again in onResume.
        View buttonRoot = getView();
        ((Button) (buttonRoot == null ? null : buttonRoot.findViewById(R.id.confirm_button))).setEnabled(false);

        // Setup numeric keyboard listener
        View keyboardRoot = getView();
        NumericKeyboard keyboard = (NumericKeyboard) (keyboardRoot == null ? null
                : keyboardRoot.findViewById(R.id.keyboard_token));
        FragmentActivity activity = requireActivity();
        // Key presses are delivered to ForgotKeyboardListener, which holds this fragment.
        keyboard.bind(activity, new ForgotKeyboardListener(this));

        // Setup input pin listener
        View pinRoot = getView();
        ((ShortInputPin) (pinRoot != null ? pinRoot.findViewById(R.id.input_pin) : null))
                .setListener(new ForgotPinInputListener(this));

        // These observers use the view lifecycle owner, so a recreated view receives their latest
        // values again. That is why each handler posts null after acting.
        getViewModel().getCompletionSignal().observe(getViewLifecycleOwner(), this::onCodeVerified);
        getViewModel().getErrorSignal().observe(getViewLifecycleOwner(), this::onErrorReceived);
        getViewModel().getForgotPinMessage().observe(getViewLifecycleOwner(), this::showInfoAlert);

        // Observe events
        androidx.lifecycle.MutableLiveData errorEvents = getViewModel().getErrorEvents();
        LifecycleOwner owner = getViewLifecycleOwner();
        // Error events go through observeEvent to ForgotPinErrorHandler, separate from the error
        // signal above.
        LiveDataExtensions.observeEvent(errorEvents, owner, new ForgotPinErrorHandler(this));
    }

    @Override
    public void onResume() {
        // Clears the code and disables confirm whenever the screen resumes, including on return
        // from the reset screen, so a code must be typed again.
        super.onResume();
        View root = getView();
        ShortInputPin pin = (ShortInputPin) (root == null ? null : root.findViewById(R.id.input_pin));
        pin.clear();
        ((Button) (root == null ? null : root.findViewById(R.id.confirm_button))).setEnabled(false);
    }

    /**
     * Hides any loading left by a pending request, then returns to the previous destination in the
     * back stack.
     */
    private void onCancelClicked(View view) {
        hideLoading();

        NavController controller = NavHostFragment.findNavController(this);
        controller.popBackStack();
    }

    /**
     * The code is read from the field when the completion signal arrives, not when confirm was
     * clicked, so the field must still hold it. The signal is cleared once handled, so a view
     * created again does not navigate again.
     */
    private void onCodeVerified(Unit unit) {
        hideLoading();
        // Null is the reset value posted below, so receiving it only hides loading.
        if (unit == null) {
            return;
        }

        NavController controller = NavHostFragment.findNavController(this);
        Pair[] pairs = new Pair[1];
        View root = getView();
        String inputToken = ((ShortInputPin) (root == null ? null : root.findViewById(R.id.input_pin))).getPin();
        // A typed code such as 1234 reaches the reset screen as the token argument 1234.
        pairs[0] = new Pair<>("token", inputToken);
        controller.navigate(R.id.action_forgotPinFragment_to_resetPinFragment, BundleKt.bundleOf(pairs), null);
        getViewModel().getCompletionSignal().postValue(null);
    }

    /**
     * Loading stays visible until the completion signal, the error signal or the message observer
     * hides it.
     */
    private void onConfirmClicked(View view) {
        showLoading();

        ForgotPinViewModel viewModel = getViewModel();
        View root = getView();
        // The code is read here, on the click, and captured by the coroutine lambda. The
        // completion handler reads the field again later.
        String inputToken = ((ShortInputPin) (root == null ? null : root.findViewById(R.id.input_pin))).getPin();
        // Verifies the typed code in the view model's scope
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> VerifyPinCoroutineKt.verifyPin(viewModel, inputToken, continuation));
    }

    /**
     * Requests a new code with the same forgotPin call the PIN screen uses for its forgot link.
     */
    private void onResendClicked(View view) {
        showLoading();

        ForgotPinViewModel viewModel = getViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> ForgotPinCoroutineKt.forgotPin(viewModel, continuation));
        // Here the click is logged after the request is launched.
        logEvent(AnalyticsEvents.EventCategory.TEXT_BUTTON,
                AnalyticsEvents.EventAction.CLICK, AnalyticsEvents.EventLabel.REENVIO_CODIGO, null, null);
    }

    /**
     * Same title and button text as the PIN screen's recovery alert, but with no button callback,
     * so the dialog only informs.
     */
    private void showInfoAlert(String message) {
        hideLoading();

        if (message != null) {
            Context context = requireContext();
            ErrorDialog.Builder builder = new ErrorDialog.Builder(context);
            builder.setTitle(R.string.pin_forgot_my_pin_title_alert);
            builder.setMessage(message);
            builder.setButtonText(R.string.pin_forgot_my_pin_button_alert);
            new ErrorDialog(builder).show();

            // After this reset the observer receives null and only hides loading.
            getViewModel().getForgotPinMessage().postValue(null);
        }
    }

    /**
     * Every emission hides loading. A non-null error logs the invalid-code view and shows a
     * highlighted dialog.
     */
    private void onErrorReceived(com.m4u.ayla.recharge.domain.model.Error error) {
        hideLoading();

        if (error != null) {
            logEvent(AnalyticsEvents.EventCategory.SCREEN,
                    AnalyticsEvents.EventAction.VIEW, AnalyticsEvents.EventLabel.ERROR_CODIGO_INVALIDO, null, null);

            // Uses the error's own title unless it is null or empty, in which case the
            // pin_forgot_title_alert_error string is used.
            String dialogTitle = error.getTitle() != null && !error.getTitle().equals("")
                    ? error.getTitle()
                    : getString(R.string.pin_forgot_title_alert_error);

            Context context = requireContext();
            ErrorDialog.Builder builder = new ErrorDialog.Builder(context);
            builder.setTitle(dialogTitle);
            builder.setMessage(error.getMessage());
            builder.setButtonText(R.string.pin_forgot_my_pin_button_alert);
            // Only the error dialog is highlighted; the informational dialogs are not.
            builder.highlight();
            new ErrorDialog(builder).show();

            // The message and the error are cleared after an error dialog too, so neither a pending
            // info message nor this error is shown again once the view is recreated.
            getViewModel().getForgotPinMessage().postValue(null);
            getViewModel().getErrorSignal().postValue(null);
        }
    }

}
