/*
 * Runs the first PIN-creation screen. It inflates its layout, hands the numeric keyboard and PIN
 * input to listener objects that hold this fragment, installs the toolbar, and navigates to the
 * confirmation step when the button is pressed. The PinViewModel comes from the activity's store,
 * so the second step works on the same instance. The listener classes reach that private property
 * through the companion getter. onAttach must store the navigator before onViewCreated runs,
 * because both the keyboard binding and the toolbar setup read its host activity.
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
import androidx.navigation.fragment.NavHostFragment
import com.m4u.ayla.recharge.R
import com.m4u.ayla.recharge.ui.base.AnalyticsEvents.EventAction
import com.m4u.ayla.recharge.ui.base.AnalyticsEvents.EventCategory
import com.m4u.ayla.recharge.ui.base.AnalyticsEvents.EventLabel
import com.m4u.ayla.recharge.ui.base.BaseFragment
import com.m4u.ayla.recharge.ui.input.InputPin
import com.m4u.ayla.recharge.ui.input.NumericKeyboard
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

class PinStepOneFragment: BaseFragment() {

    /**
     * Assigned only when the attaching context implements WelcomeNavigator. Otherwise it stays
     * uninitialized, and the first read in onViewCreated throws.
     */
    private lateinit var navigator: WelcomeNavigator

    // View model shared with the host activity
    private val viewModel: PinViewModel by lazy {
        // Created on first access. The owner lambda casts the current activity, so reading this
        // while detached throws.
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
        return inflater.inflate(R.layout.fragment_pin_step_one, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val keyboard = requireView().findViewById<NumericKeyboard>(R.id.step_one_keyboard)
        keyboard.bind(navigator.hostActivity, PinStepOneKeyboardListener(this))

        val input = requireView().findViewById<InputPin>(R.id.step_one_input_pin)
        input.setListener(PinStepOneListener(this))

        val activity = navigator.hostActivity
        // Only an AppCompatActivity host gets the toolbar as its action bar with the up arrow. The
        // navigation click below is set either way.
        if (activity is AppCompatActivity) {
            activity.setSupportActionBar(requireView().findViewById(R.id.toolbar))
            activity.supportActionBar?.let {
                it.setDisplayHomeAsUpEnabled(true)
                it.setDisplayShowHomeEnabled(true)
            }
        }

        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackClicked(it) }
        // onResume sets the button back to disabled every time, so this handler fires only after
        // something enables it again.
        view.findViewById<Button>(R.id.step_one_button).setOnClickListener { onNextClicked(it) }

        logEvent(
            category = EventCategory.SCREEN,
            action = EventAction.VIEW,
            label = EventLabel.CRIACAO_PIN)
    }

    // Start over with an empty PIN whenever the screen is shown again
    override fun onResume() {
        super.onResume()
        requireView().findViewById<InputPin>(R.id.step_one_input_pin).clear()
        requireView().findViewById<Button>(R.id.step_one_button).isEnabled = false
    }

    private fun onBackClicked(view: View) {
        NavHostFragment.findNavController(this).navigateUp()
    }

    private fun onNextClicked(view: View) {
        NavHostFragment.findNavController(this).navigate(R.id.action_pin_step_one_to_pin_step_two, null, null)
    }

    internal companion object {

        /**
         * Exposes the private lazy view model to code in this module, creating it on first use if
         * needed.
         */
        @JvmStatic
        fun getViewModel(fragment: PinStepOneFragment): PinViewModel {
            return fragment.viewModel
        }
    }
}
