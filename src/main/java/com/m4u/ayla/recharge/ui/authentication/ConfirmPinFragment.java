/*
 * Screen where the user types a PIN on a numeric keyboard and either returns it to the host
 * activity or starts PIN recovery. ConfirmPinViewModel supplies error events and a status; any
 * status it emits finishes the activity with RESULT_OK and the typed PIN in the pin extra.
 * ForgotPinViewModel supplies error events and the recovery message. The forgot link shows loading
 * and launches forgotPin, the message observer opens a dialog whose button navigates to the
 * forgot-PIN screen, and onResume empties the field and disables the PIN button each time the
 * screen returns.
 */
package com.m4u.ayla.recharge.ui.authentication;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.NavHostFragment;

import com.m4u.ayla.recharge.R;
import com.m4u.ayla.recharge.dialog.ErrorDialog;
import com.m4u.ayla.recharge.format.LiveDataExtensions;
import com.m4u.ayla.recharge.ui.base.AnalyticsEvents;
import com.m4u.ayla.recharge.ui.base.BaseFragment;
import com.m4u.ayla.recharge.ui.base.ViewExtensions;
import com.m4u.ayla.recharge.ui.input.InputPin;
import com.m4u.ayla.recharge.ui.input.NumericKeyboard;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ConfirmPinFragment extends BaseFragment {
    /**
     * Both lazies pass this fragment as owner with a null qualifier and null parameters, and
     * nothing is resolved until the first getter call.
     */
    private final Lazy pinViewModel = LazyKt.lazy(new ConfirmPinViewModelProvider(this, null, null));
    private final Lazy forgotPinViewModel = LazyKt.lazy(new AuthViewModelProvider(this, null, null));
    /**
     * Computed from the fragment arguments the first time isMakeAuthenticationOf reads it, then
     * cached.
     */
    private final Lazy makeAuthentication;

    public ConfirmPinFragment() {
        // Reads the "makeAuthentication" argument, defaulting to true
        final class MakeAuthenticationLambda extends Lambda<Boolean> implements Function0<Boolean> {
            MakeAuthenticationLambda() {
                super(0);
            }

            @Override
            public Boolean invoke() {
                Bundle arguments = ConfirmPinFragment.this.getArguments();
                Boolean value;
                if (arguments == null) {
                    value = null;
                } else {
                    value = arguments.getBoolean("makeAuthentication");
                }
                // Without an arguments bundle the result is true. With a bundle, getBoolean
                // returns false for a missing key, so only the no-bundle case falls back to true.
                return value == null ? true : value.booleanValue();
            }
        }
        makeAuthentication = LazyKt.lazy(new MakeAuthenticationLambda());
    }

    /**
     * Static accessor for the cached flag; the first call forces the arguments lookup.
     */
    public static final boolean isMakeAuthenticationOf(ConfirmPinFragment fragment) {
        return (Boolean) fragment.makeAuthentication.getValue();
    }

    /**
     * Gives code outside the class the private pin view model, resolving it through Koin on the
     * first call.
     */
    public static final ConfirmPinViewModel getPinViewModelOf(ConfirmPinFragment fragment) {
        return fragment.getPinViewModel();
    }

    private final ForgotPinViewModel getForgotPinViewModel() {
        return (ForgotPinViewModel) forgotPinViewModel.getValue();
    }

    private final ConfirmPinViewModel getPinViewModel() {
        return (ConfirmPinViewModel) pinViewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The status bar is set white through BaseFragment before the layout is inflated.
        super.setStatusBar(ResourcesCompat.getColor(getResources(), R.color.white, null), true);
        return inflater.inflate(R.layout.fragment_confirm_pin, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // This is necessary so we can show the toolbar at the top of the screen
        FragmentActivity activity = requireActivity();
        // The toolbar becomes the support action bar only when the host is an AppCompatActivity;
        // otherwise this block is skipped and the up arrow is not configured.
        AppCompatActivity appCompatActivity;
        if (activity instanceof AppCompatActivity) {
            appCompatActivity = (AppCompatActivity) activity;
        } else {
            appCompatActivity = null;
        }
        if (appCompatActivity != null) {
            View root = getView();
            appCompatActivity.setSupportActionBar((Toolbar) (root == null ? null : root.findViewById(R.id.toolbar)));
            ActionBar actionBar = appCompatActivity.getSupportActionBar();
            if (actionBar != null) {
                // Both flags are set so the up arrow shows. Its click goes to the navigation
                // listener set below, which cancels instead of navigating up.
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowHomeEnabled(true);
            }
        }

        // The toolbar's navigation click finishes the activity with RESULT_CANCELED and no data.
        View toolbarRoot = getView();
        View toolbar = toolbarRoot == null ? null : toolbarRoot.findViewById(R.id.toolbar);
        ((Toolbar) toolbar).setNavigationOnClickListener(this::onCancelClicked);
        // The PIN button starts disabled, and onResume disables it again.
        View buttonRoot = getView();
        ((Button) (buttonRoot == null ? null : buttonRoot.findViewById(R.id.pin_button))).setEnabled(false);

        // Setup numeric keyboard listener
        View keyboardRoot = getView();
        NumericKeyboard keyboard = (NumericKeyboard) (keyboardRoot == null ? null
                : keyboardRoot.findViewById(R.id.keyboard_token));
        // The keyboard is bound to the host activity together with a listener that holds this
        // fragment.
        FragmentActivity keyboardActivity = requireActivity();
        keyboard.bind(keyboardActivity, new ConfirmKeyboardListener(this));

        // Setup input pin listener
        View pinRoot = getView();
        ((InputPin) (pinRoot == null ? null : pinRoot.findViewById(R.id.input_pin)))
                .setListener(new ConfirmPinInputListener(this));

        // Observe events
        LiveData errorLiveData = getPinViewModel().getErrorLiveData();
        // Observers use the view lifecycle owner, so they detach when the view is destroyed and
        // reattach on recreation, when LiveData redelivers its latest value. This is why the
        // recovery message is reset to null after use.
        LifecycleOwner owner = getViewLifecycleOwner();
        LiveDataExtensions.observeEvent(errorLiveData, owner, new ConfirmErrorHandler(this));
        androidx.lifecycle.MutableLiveData errorEvents = getForgotPinViewModel().getErrorEvents();
        LifecycleOwner eventsOwner = getViewLifecycleOwner();
        LiveDataExtensions.observeEvent(errorEvents, eventsOwner, new ConfirmFailureHandler(this));

        // Any status value finishes the activity, true or false alike. The recovery dialog's
        // button holds the only navigation in this class.
        getPinViewModel().getStatus().observe(getViewLifecycleOwner(), this::onPinConfirmed);
        getForgotPinViewModel().getForgotPinMessage().observe(getViewLifecycleOwner(), this::showRecoverPinAlert);

        View safeClickRoot = getView();
        View pinButton;
        if (safeClickRoot == null) {
            pinButton = null;
        } else {
            pinButton = safeClickRoot.findViewById(R.id.pin_button);
        }
        // The PIN button's click goes through ViewExtensions.setOnSafeClick with a handler that
        // holds this fragment.
        ViewExtensions.setOnSafeClick(pinButton, new ConfirmClickHandler(this));
        View forgotRoot = getView();
        ((TextView) (forgotRoot != null ? forgotRoot.findViewById(R.id.forgotPin) : null))
                .setOnClickListener(this::onForgotPinClicked);

        // Logged on each view creation, so a screen rebuilt with a new view logs the view again.
        logEvent(AnalyticsEvents.EventCategory.SCREEN, AnalyticsEvents.EventAction.VIEW,
                AnalyticsEvents.EventLabel.INSERCAO_PIN, null, null);
    }

    /**
     * The PIN is read from the field when the status arrives, so the field must still hold it at
     * that moment. onResume clears it, and the caller receives it in the pin extra with RESULT_OK.
     */
    private void onPinConfirmed(Boolean confirmed) {
        hideLoading();

        Intent data = new Intent();
        View root = getView();
        data.putExtra("pin", ((InputPin) (root == null ? null : root.findViewById(R.id.input_pin))).getPin());
        requireActivity().setResult(Activity.RESULT_OK, data);
        requireActivity().finish();
    }

    /**
     * Used as the toolbar navigation listener; the clicked view is ignored.
     */
    private void onCancelClicked(View view) {
        requireActivity().setResult(Activity.RESULT_CANCELED);
        requireActivity().finish();
    }

    /**
     * Every emission hides loading, null included, but only a non-null message logs the modal view
     * and shows the dialog.
     */
    private void showRecoverPinAlert(String message) {
        hideLoading();

        if (message != null) {
            logEvent(AnalyticsEvents.EventCategory.MODAL_BUTTON,
                    AnalyticsEvents.EventAction.VIEW, AnalyticsEvents.EventLabel.MODAL_RECUPERAR_PIN, null, null);
            Context context = requireContext();
            ErrorDialog.Builder builder = new ErrorDialog.Builder(context);
            builder.setTitle(R.string.pin_forgot_my_pin_title_alert);
            builder.setMessage(message);
            builder.setButtonText(R.string.pin_forgot_my_pin_button_alert);
            // Dialog button callback. It logs the click and then navigates to the forgot-PIN
            // screen with no arguments and no navigation options.
            final class OpenForgotPinLambda extends Lambda<Unit> implements Function0<Unit> {
                OpenForgotPinLambda() {
                    super(0);
                }

                @Override
                public Unit invoke() {
                    // Move on to the next screen
                    logEvent(AnalyticsEvents.EventCategory.MODAL_BUTTON,
                            AnalyticsEvents.EventAction.CLICK, AnalyticsEvents.EventLabel.RECUPERAR_PIN_OK, null, null);
                    NavHostFragment.findNavController(ConfirmPinFragment.this)
                            .navigate(R.id.action_confirmPinFragment_to_forgotPinFragment, null, null);
                    // Function0<Unit> must hand a value back to its Kotlin caller, so
                    // Unit.INSTANCE is returned.
                    return Unit.INSTANCE;
                }
            }
            builder.setOnClickListener(new OpenForgotPinLambda());
            new ErrorDialog(builder).show();

            // Resetting the message to null stops the last value from being delivered again when the
            // view is recreated, which would reopen the dialog.
            getForgotPinViewModel().getForgotPinMessage().postValue(null);
        }
    }

    /**
     * The loading indicator stays up until the message observer or an error handler hides it.
     */
    private void onForgotPinClicked(View view) {
        showLoading();

        // The click is logged after loading is shown and before the recovery request is launched.
        logEvent(AnalyticsEvents.EventCategory.TEXT_BUTTON,
                AnalyticsEvents.EventAction.CLICK, AnalyticsEvents.EventLabel.ESQUECI_MINHA_SENHA, null, null);

        // Runs the PIN recovery request in the view model's scope
        ForgotPinViewModel viewModel = getForgotPinViewModel();
        // Launched in the view model's scope, so the request survives this fragment's view being
        // destroyed. Its result arrives through getForgotPinMessage.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> ForgotPinCoroutineKt.forgotPin(viewModel, continuation));
    }

    /**
     * After the base call, the PIN field is emptied and the PIN button disabled.
     */
    @Override
    public void onResume() {
        // Runs on every return to this screen, including when the forgot-PIN screen is popped, so
        // earlier input does not remain and the button must be enabled again by new input.
        super.onResume();
        View root = getView();
        InputPin pin = (InputPin) (root == null ? null : root.findViewById(R.id.input_pin));
        pin.clear();
        ((Button) (root == null ? null : root.findViewById(R.id.pin_button))).setEnabled(false);
    }
}
