/*
 * Runs the PIN confirmation screen: the user types the PIN again, and the confirm button asks the
 * shared PinViewModel whether both entries match. On a match it shows loading and, in the view
 * model's coroutine scope, looks up the activation and sends the confirmation PIN for that user.
 * It then stores PIN_CONFIRMED and posts true to the match status, while a failure posts its error
 * instead. The observers registered in onViewCreated carry these results back: they hide loading,
 * reset the value to null, and then navigate to the success screen or show the error. A mismatch
 * shows an error dialog and clears the input.
 */
package com.m4u.ayla.recharge.ui.welcome

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import com.m4u.ayla.recharge.R
import com.m4u.ayla.recharge.dialog.ErrorDialog
import com.m4u.ayla.recharge.domain.model.ActivationStatus
import com.m4u.ayla.recharge.domain.model.Error
import com.m4u.ayla.recharge.domain.model.Failure
import com.m4u.ayla.recharge.domain.model.Success
import com.m4u.ayla.recharge.ui.base.AnalyticsEvents.EventAction
import com.m4u.ayla.recharge.ui.base.AnalyticsEvents.EventCategory
import com.m4u.ayla.recharge.ui.base.AnalyticsEvents.EventLabel
import com.m4u.ayla.recharge.ui.base.BaseActivity
import com.m4u.ayla.recharge.ui.base.BaseFragment
import com.m4u.ayla.recharge.ui.input.InputPin
import com.m4u.ayla.recharge.ui.input.NumericKeyboard
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import kotlinx.coroutines.launch

class PinStepTwoFragment: BaseFragment() {

    /**
     * Set only by onAttach, and only when the host implements WelcomeNavigator. onViewCreated
     * reads it unconditionally.
     */
    private lateinit var navigator: WelcomeNavigator

    // View model shared with the host activity
    private val viewModel: PinViewModel by lazy {
        getSharedViewModel(PinViewModel::class,
            null, { activity as ViewModelStoreOwner }, null)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is WelcomeNavigator) {
            navigator = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_pin_step_two, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val keyboard = requireView().findViewById<NumericKeyboard>(R.id.step_two_keyboard)
        keyboard.bind(navigator.hostActivity, PinStepTwoKeyboardListener(this))

        val input = requireView().findViewById<InputPin>(R.id.step_two_input_pin)
        input.setListener(PinStepTwoListener(this))

        val activity = navigator.hostActivity
        if (activity is AppCompatActivity) {
            activity.setSupportActionBar(requireView().findViewById(R.id.toolbar))
            activity.supportActionBar?.let {
                it.setDisplayHomeAsUpEnabled(true)
                it.setDisplayShowHomeEnabled(true)
            }
        }

        requireView().findViewById<Toolbar>(R.id.toolbar)
            .setNavigationOnClickListener { onCancelClicked(it) }

        // Both observers follow the view lifecycle. The null checks skip the values the handlers
        // reset to null, so each result is acted on once.
        viewModel.matchStatus.observe(viewLifecycleOwner) { if (it != null) onPinVerified(it) }
        viewModel.errorStatus.observe(viewLifecycleOwner) { if (it != null) onErrorReceived(it) }

        // Starts disabled here, and onResume disables it again each time the screen returns.
        requireView().findViewById<Button>(R.id.step_two_button).isEnabled = false
        requireView().findViewById<Button>(R.id.step_two_button)
            .setOnClickListener { onConfirmClicked(it) }

        logEvent(
            category = EventCategory.SCREEN,
            action = EventAction.VIEW,
            label = EventLabel.CONFIRMACAO_PIN)
    }

    // Start over with an empty PIN whenever the screen is shown again
    override fun onResume() {
        super.onResume()
        requireView().findViewById<InputPin>(R.id.step_two_input_pin).clear()
        requireView().findViewById<Button>(R.id.step_two_button).isEnabled = false
    }

    private fun onCancelClicked(view: View) {
        NavHostFragment.findNavController(this).navigateUp()
    }

    private fun onConfirmClicked(view: View) {
        // The view model decides whether the two entries match, and only a match starts the
        // request below.
        if (viewModel.arePinsEqual()) {
            showLoading()
            // Launched in the view model's scope rather than the view's, so the request is not
            // tied to the view. Results go out through postValue, which can be called from any
            // thread.
            viewModel.viewModelScope.launch {
                when (val activation = PinViewModel.getActivationService(viewModel).getActivation()) {
                    // Without an activation the coroutine ends here, and nothing is posted to
                    // either LiveData.
                    null -> return@launch
                    else -> {
                        val result = PinViewModel.getPinService(viewModel)
                            .changePin(activation.userId, PinViewModel.getConfirmPin(viewModel).value.toString())
                        // The activation status call returns before true is posted, so the status
                        // is already PIN_CONFIRMED by the time onPinVerified navigates.
                        if (result is Success) {
                            PinViewModel.getActivationService(viewModel)
                                .setActivationStatus(ActivationStatus.PIN_CONFIRMED)
                            PinViewModel.getMatchStatusData(viewModel).postValue(true)
                        }
                        // A Failure's error reaches onErrorReceived through the error LiveData.
                        if (result is Failure) {
                            PinViewModel.getErrorStatusData(viewModel).postValue(result.error)
                        }
                    }
                }
            }
        } else {
            // The confirmation does not match the first PIN
            (activity as? BaseActivity)
                ?.let { it ->
                    val builder = ErrorDialog.Builder(it)
                    // The dialog is shown only when the host is a BaseActivity, but the input is
                    // cleared either way.
                    builder.setTitle(R.string.pin_dialog_title)
                    builder.setMessage(R.string.pin_dialog_message)
                    builder.setButtonText(R.string.pin_dialog_button)

                    ErrorDialog(builder).show()
                }
            requireView().findViewById<InputPin>(R.id.step_two_input_pin).clear()
        }
    }

    /**
     * The match status is cleared to null once handled, so a view recreated from the back stack
     * does not navigate again.
     */
    private fun onPinVerified(status: Boolean) {
        hideLoading()
        PinViewModel.getMatchStatusData(viewModel).value = null
        NavHostFragment.findNavController(this)
            .navigate(R.id.action_pin_step_two_to_create_pin_success, null, null)
    }

    private fun onErrorReceived(error: Error) {
        hideLoading()
        // Cleared for the same reason as the match status, so a recreated view does not show the
        // error again.
        PinViewModel.getErrorStatusData(viewModel).value = null
        showError(error)
    }

    internal companion object {

        /**
         * Gives module code access to the private shared view model.
         */
        @JvmStatic
        fun getViewModelOf(fragment: PinStepTwoFragment): PinViewModel {
            return fragment.viewModel
        }
    }
}
