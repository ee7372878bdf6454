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
import com.m4u.ayla.recharge.core.Repository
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
import kotlinx.coroutines.launch

class PinStepTwoFragment: BaseFragment() {

    private lateinit var listener: WelcomeNavigator

    // View model shared with the host activity
    private val viewModel: CreatePinViewModel by lazy {
        // This is the same activity-scoped instance step one used, so arePinsEqual sees the first
        // PIN.
        Repository.AppKoinHelper.getViewModel(this, CreatePinViewModel::class,
            null, { activity as ViewModelStoreOwner }, null)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is WelcomeNavigator) {
            listener = context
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
        keyboard.bind(listener.hostActivity, PinStepTwoKeyboardListener(this))

        val input = requireView().findViewById<InputPin>(R.id.step_two_input_pin)
        input.setListener(PinStepTwoListener(this))

        val activity = listener.hostActivity
        if (activity is AppCompatActivity) {
            activity.setSupportActionBar(requireView().findViewById(R.id.toolbar))
            activity.supportActionBar?.let {
                it.n(true)
                it.m(true)
            }
        }

        requireView().findViewById<Toolbar>(R.id.toolbar)
            .setNavigationOnClickListener { onCancelClicked(it) }

        // Bound to the view lifecycle, so a recreated view registers fresh observers and the old
        // ones are dropped with the old view.
        viewModel.matchStatus.e(viewLifecycleOwner) { onPinVerified(it) }
        viewModel.errorStatus.e(viewLifecycleOwner) { onErrorReceived(it) }

        // Confirm stays disabled until the input is filled in again.
        requireView().findViewById<Button>(R.id.step_two_button).isEnabled = false
        requireView().findViewById<Button>(R.id.step_two_button)
            .setOnClickListener { onConfirmClicked(it) }

        requestEventTrack(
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
        NavHostFragment.findNavController(this).l()
    }

    private fun onConfirmClicked(view: View) {
        if (viewModel.arePinsEqual()) {
            hideLoading()
            // Runs in the view model's scope, so the request outlives this view. Results reach the
            // screen only through the matchStatus and errorStatus observers.
            viewModel.viewModelScope.launch {
                when (val activation = viewModel.activationService.getActivation()) {
                    // With no stored activation nothing is sent and neither status is posted, so
                    // the screen gets no reply.
                    null -> return@launch
                    else -> {
                        val status = viewModel.pinService
                            .changePin(activation.userId, viewModel.pin.d().toString())
                        if (status is Success) {
                            // The activation is marked PIN_CONFIRMED before matchStatus fires, so
                            // the state is saved before navigation to the success screen.
                            viewModel.activationService
                                .setActivationStatus(ActivationStatus.PIN_CONFIRMED)
                            viewModel.matchStatus.h(true)
                        }
                        if (status is Failure) {
                            viewModel.errorStatus.h(status.error)
                        }
                    }
                }
            }
        } else {
            // The confirmation does not match the first PIN
            (activity as? BaseActivity)
                ?.let { it ->
                    val builder = ErrorDialog.Builder(it)
                    builder.setTitle(R.string.pin_dialog_title)
                    builder.setMessage(R.string.pin_dialog_message)
                    builder.setButtonText(R.string.pin_dialog_button)

                    ErrorDialog(builder).show()
                }
            // Only the confirmation is cleared; the first PIN in the shared view model stays as it
            // was.
            requireView().findViewById<InputPin>(R.id.step_two_input_pin).clear()
        }
    }

    private fun onPinVerified(status: Boolean) {
        showLoading()
        NavHostFragment.findNavController(this)
            .j(R.id.action_pin_step_two_to_create_pin_success, null, null)
    }

    private fun onErrorReceived(error: Error) {
        showLoading()
        showError(error)
    }

    internal companion object {

        internal fun getViewModelOf(fragment: PinStepTwoFragment): CreatePinViewModel {
            return fragment.viewModel
        }
    }
}
