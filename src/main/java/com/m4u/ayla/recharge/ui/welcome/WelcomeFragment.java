/*
 * Runs the first welcome screen, where a button click shows loading and launches a view model
 * coroutine that checks whether a PIN already exists. The fragment observes two outputs of
 * WelcomeViewModel. An error event hides loading and shows the error. The pin-exists flag hides
 * loading and then either asks for authentication before going home or navigates to PIN creation.
 * Navigation home goes through the WelcomeNavigator captured in onAttach.
 */
package com.m4u.ayla.recharge.ui.welcome;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.m4u.ayla.recharge.R;
import com.m4u.ayla.recharge.domain.model.Error;
import com.m4u.ayla.recharge.format.Event;
import com.m4u.ayla.recharge.format.LiveDataExtensions;
import com.m4u.ayla.recharge.ui.base.AnalyticsEvents;
import com.m4u.ayla.recharge.ui.base.BaseFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class WelcomeFragment extends BaseFragment {
    /**
     * Set in onAttach only when the host Context implements WelcomeNavigator; otherwise it stays
     * null.
     */
    private WelcomeNavigator navigator;
    /**
     * Built on first access through WelcomeViewModelProvider, which first happens after the fragment
     * is attached.
     */
    private final Lazy<WelcomeViewModel> viewModel = LazyKt.lazy(new WelcomeViewModelProvider(this, null, null));

    /**
     * Static accessor that the authentication callback in onPinCheckResult uses to reach the
     * navigator field.
     */
    public static final WelcomeNavigator getNavigator(WelcomeFragment fragment) {
        return fragment.navigator;
    }

    private WelcomeViewModel getViewModel() {
        return viewModel.getValue();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps only a Context that implements WelcomeNavigator, such as WelcomeActivity.
        if (context instanceof WelcomeNavigator) {
            this.navigator = (WelcomeNavigator) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Colors the status bar white before the layout is inflated.
        super.setStatusBar(
                ResourcesCompat.getColor(getResources(), R.color.white, null),
                true
        );
        return inflater.inflate(R.layout.fragment_welcome, container, false);
    }

    /**
     * Called immediately after {@link #onCreateView} has returned.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((Button) view.findViewById(R.id.welcome_button)).setOnClickListener(this::onButtonClicked);
        // Ties the error Event to the view lifecycle. The callback hides loading first, so a
        // failed check does not leave the spinner showing.
        LiveData<Event<Error>> errorData = getViewModel().getErrorData();
        LifecycleOwner owner = getViewLifecycleOwner();
        LiveDataExtensions.observeEvent(errorData, owner, error -> {
            hideLoading();
            showError(error);
            return Unit.INSTANCE;
        });
        // Uses the view lifecycle owner, so this observer is removed when the view is destroyed
        // and added again when it is recreated.
        getViewModel().getPinExists().observe(getViewLifecycleOwner(), this::onPinCheckResult);

        logEvent(
                AnalyticsEvents.EventCategory.SCREEN,
                AnalyticsEvents.EventAction.VIEW,
                AnalyticsEvents.EventLabel.BEM_VINDO,
                null, null
        );
    }

    /**
     * Loading stays visible until either a check result or an error event arrives.
     */
    private void onButtonClicked(View button) {
        showLoading();
        // Captured once, so the coroutine body uses the same view model whose scope launches it.
        WelcomeViewModel welcomeViewModel = getViewModel();
        // Starts the view model's coroutine with the default context and start mode.
        BuildersKt.launch(ViewModelKt.getViewModelScope(welcomeViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> VerifyPinCoroutineKt.verifyPin(welcomeViewModel, continuation));
    }

    /**
     * True requires authentication before going home. False starts PIN creation. The result is
     * cleared to null once handled, so a view recreated from the back stack does not act on it
     * again.
     */
    private void onPinCheckResult(Boolean found) {
        if (found == null) {
            return;
        }
        hideLoading();
        // The setValue(null) call dispatches to this observer again, which then returns at the
        // null check above.
        WelcomeViewModel.getPinExistsData(getViewModel()).setValue(null);
        if (found) {
            // The callback ignores its argument and sends the user home through the navigator
            // taken from onAttach.
            requestAuthentication(it -> {
                WelcomeNavigator navigator = WelcomeFragment.getNavigator(this);
                navigator.navigateToHome();
                return Unit.INSTANCE;
            });
        } else {
            NavController controller = NavHostFragment.findNavController(this);
            // Moves to the PIN creation introduction through the graph action, with no arguments.
            controller.navigate(R.id.action_welcome_to_welcome_create_pin, null, null);
        }
    }
}
