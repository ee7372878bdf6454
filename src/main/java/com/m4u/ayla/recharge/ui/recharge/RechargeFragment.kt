/*
 * Collects a phone number or, for TV products, a CPF, then asks the activity-scoped
 * RechargeViewModel for the matching portfolio and navigates once one arrives. onViewCreated reads
 * the optional "product_type" argument to choose the hint, titles, input mask and click handler.
 * It also wires the numeric keyboard, toolbar, error events and portfolio observer. A click checks
 * the input length, logs an analytics event and calls loadPortfolio. The portfolio observer then
 * stores the first product and opens the portfolio screen, or opens the carrier screen when no
 * carrier was found.
 */
package com.m4u.ayla.recharge.ui.recharge

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputEditText
import com.m4u.ayla.recharge.R
import com.m4u.ayla.recharge.core.Loggable
import com.m4u.ayla.recharge.domain.model.Portfolio
import com.m4u.ayla.recharge.domain.model.ProductType
import com.m4u.ayla.recharge.format.LiveDataExtensions
import com.m4u.ayla.recharge.ui.base.AnalyticsEvents.EventAction
import com.m4u.ayla.recharge.ui.base.AnalyticsEvents.EventCategory
import com.m4u.ayla.recharge.ui.base.AnalyticsEvents.EventLabel
import com.m4u.ayla.recharge.ui.base.BaseFragment
import com.m4u.ayla.recharge.ui.home.HomeView
import com.m4u.ayla.recharge.ui.input.NumericKeyboard
import com.m4u.ayla.recharge.ui.recharge.mask.CpfMaskWatcher
import com.m4u.ayla.recharge.ui.recharge.mask.PhoneNumberTextWatcher
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import java.lang.ref.WeakReference

class RechargeFragment : BaseFragment(), Loggable {

    /**
     * Exact length the input must have once spaces are removed; the CPF check reuses the same
     * value.
     */
    private val phoneLength = 14
    /**
     * Host activity seen as HomeView; it stays uninitialized when the host is not one, which
     * onDetach checks before using it.
     */
    private lateinit var listener: HomeView

    // ViewModel obtido a partir da activity hospedeira
    private val viewModel: RechargeViewModel by lazy {
        // Scoped to the host activity's ViewModelStore, so other fragments of the same activity,
        // such as RechargeSuccessFragment, get this same instance and see the state set here.
        getSharedViewModel(
            RechargeViewModel::class,
            null,
            { activity as ViewModelStoreOwner },
            null
        )
    }

    /**
     * Método chamado logo após a criação da view do fragmento.
     * Configura os elementos da tela e observa modificações em seu viewModel.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Starts disabled, but onResume runs after this and sets the state again from whether the
        // field has text.
        this.view!!.findViewById<Button>(R.id.recharge_button).isEnabled = false

        // The keyboard is bound only when a ProductType argument exists; without one it gets no
        // listener.
        arguments?.let { args ->
            (args.getSerializable("product_type") as? ProductType)?.let {
                val numericKeyboard =
                    this.view!!.findViewById<NumericKeyboard>(R.id.keyboard)
                numericKeyboard.bind(activity!!, NumericKeyboardListener(this, it))
            }
        }

        // Seta o toolbar do fragment
        activity?.let { activity ->
            (activity as? AppCompatActivity)?.setSupportActionBar(this.view?.findViewById<Toolbar>(R.id.toolbar))
            (activity as? AppCompatActivity)?.supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
            }

            // The back arrow pops one destination off the navigation stack.
            this.view!!.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
                onBackClicked(it)
            }
        }

        // Runs before the portfolio observer is added; LiveData hands a new observer its current
        // value at once, so whatever value this leaves is what onPortfolioChanged receives first.
        viewModel.clearPortfolio(null)

        // Error events reach RechargeErrorHandler only while the view lifecycle is active, and
        // delivery stops when the view is destroyed.
        LiveDataExtensions.observeEvent(
            viewModel.errorEvents,
            viewLifecycleOwner,
            RechargeErrorHandler(this)
        )

        viewModel.portfolio.observe(this.viewLifecycleOwner) {
            onPortfolioChanged(it)
        }

        // TV switches the field to the CPF hint, titles, mask and handler, while any other type or
        // a missing type gets the phone setup. With no arguments bundle at all, neither branch
        // runs and the button gets no click listener.
        arguments?.let { args ->
            (args.getSerializable("product_type") as? ProductType)?.let { productType ->
                if (productType == ProductType.TV) {
                    this.view!!.findViewById<TextInputEditText>(R.id.phone_text)
                        .setHint(R.string.recharge_cpf_hint)
                    this.view!!.findViewById<TextView>(R.id.title)
                        .setText(R.string.recharge_title_claro_tv)
                    this.view!!.findViewById<TextView>(R.id.subtitle)
                        .setText(R.string.recharge_subtitle_tv)

                    // The watcher holds the field through a WeakReference, so the listener does
                    // not keep the view alive.
                    this.view!!.findViewById<TextInputEditText>(R.id.phone_text)
                        .addTextChangedListener(
                            CpfMaskWatcher(
                                WeakReference(this.view?.findViewById(R.id.phone_text))
                            )
                        )

                    this.view!!.findViewById<Button>(R.id.recharge_button)
                        .setOnClickListener {
                            onTvRechargeClicked(it)
                        }
                } else {
                    bindPhoneInput()
                }
            } ?: bindPhoneInput() // Sem tipo de produto, usa a entrada de telefone
        }
    }

    /**
     * Phone setup shared by the non-TV branch and the missing-type fallback.
     */
    private fun bindPhoneInput() {
        view!!.findViewById<TextInputEditText>(R.id.phone_text)
            .addTextChangedListener(
                PhoneNumberTextWatcher(
                    WeakReference(view?.findViewById(R.id.phone_text))
                )
            )

        view!!.findViewById<Button>(R.id.recharge_button)
            .setOnClickListener {
                onPhoneRechargeClicked(it)
            }
    }

    private fun onPhoneRechargeClicked(v: View) {
        val phoneNumber = view!!
            .findViewById<TextInputEditText>(R.id.phone_text)
            .text
            .toString()
            .replace(" ", "")

        // Only an exact length of 14 proceeds. For example, field text of 16 characters containing
        // two spaces becomes 14 and passes, while anything shorter or longer is ignored without
        // feedback. Loading shown here stays up until onPortfolioChanged hides it.
        if (phoneNumber.length == phoneLength) {
            hideLoading()
            logEvent(
                EventCategory.SCREEN,
                EventAction.VIEW,
                EventLabel.RECARGA_CELULAR,
                phoneNumber
            )

            viewModel.loadPortfolio(target = phoneNumber, productType = ProductType.PHONE)
            showLoading()
        }
    }

    private fun onTvRechargeClicked(v: View) {
        val cpf = view!!
            .findViewById<TextInputEditText>(R.id.phone_text)
            .text
            .toString()
            .replace(" ", "")
        // Same 14-character rule as the phone path, applied to the CPF after its spaces are
        // removed.
        if (cpf.length == phoneLength) {

            hideLoading()

            logEvent(
                EventCategory.SCREEN,
                EventAction.VIEW,
                EventLabel.RECARGA_TV,
                cpf
            )

            // The result comes back through the portfolio observer, not through this call.
            viewModel.loadPortfolio(cpf, ProductType.TV)
            showLoading()
        }
    }

    private fun onBackClicked(view: View) {
        findNavController().navigateUp()
    }

    /**
     * A null portfolio only hides loading and leaves the observer in place for the next value.
     */
    private fun onPortfolioChanged(portfolio: Portfolio?) {
        hideLoading()
        portfolio?.let {
            if (it.carrierFound) {
                // Only the first product is stored; the portfolio screen receives this fragment's
                // arguments, so product_type carries over.
                viewModel.setProductCode(it.products.first().code)
                viewModel.setProductName(it.products.first().displayName)
                findNavController().navigate(
                    R.id.action_recharge_to_portfolio, arguments
                )
            } else {
                findNavController().navigate(
                    R.id.action_recharge_to_carrier
                )
            }

            // Removed after navigating, so later portfolio values do not trigger a second
            // navigation from this screen.
            viewModel.portfolio.removeObservers(viewLifecycleOwner)
        }
    }

    /**
     * @param context O contexto do Fragment
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a HomeView host sets listener; onDetach uses it only when it was set.
        if (context is HomeView) {
            listener = context
            listener.hideBottomNavigation()
        }
    }

    /**
     * @return View a ser exibida na tela do fragmento.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setStatusBar(
            ResourcesCompat.getColor(resources, R.color.blue_main, null),
            true
        )
        return inflater.inflate(R.layout.fragment_recharge, container, false)
    }

    override fun onDetach() {
        super.onDetach()
        // Restores the bottom navigation hidden in onAttach, and only when the host was a
        // HomeView.
        if (::listener.isInitialized) {
            listener.showBottomNavigation()
        }
    }

    override fun onResume() {
        super.onResume()

        // Recomputed on every resume, so coming back to this screen, for example by navigating
        // back, enables the button when the field already holds text.
        view!!.findViewById<Button>(R.id.recharge_button)
            .isEnabled =
            view!!.findViewById<TextInputEditText>(R.id.phone_text)
                .text
                .toString()
                .isNotEmpty()
    }
}
