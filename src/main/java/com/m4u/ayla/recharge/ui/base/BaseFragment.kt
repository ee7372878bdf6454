/*
 * Gives fragments the host activity's loading, error, analytics and status bar helpers, plus a way
 * to start AuthenticationActivity and get back the entered PIN. Most helpers forward to the host
 * only when it is a BaseActivity and otherwise do nothing. The authentication flow registers an
 * AuthenticationResultListener on the host before starting the activity, because the result
 * arrives in the host's onActivityResult.
 */
package com.m4u.ayla.recharge.ui.base

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.m4u.ayla.recharge.domain.model.Error
import com.m4u.ayla.recharge.ui.authentication.AuthenticationActivity

typealias AuthenticationListener = (String) -> Unit

abstract class BaseFragment : Fragment() {

    fun requestAuthentication(authenticationListener: AuthenticationListener) =
        startAuthentication(true, authenticationListener)

    fun requestPinConfirmation(authenticationListener: AuthenticationListener) =
        startAuthentication(false, authenticationListener)

    /**
     * If the host is not a BaseActivity, nothing starts and the listener is never called. The
     * request code 100 must match the one given to AuthenticationResultListener.
     */
    private fun startAuthentication(makeAuthentication: Boolean, listener: AuthenticationListener) {
        if (activity is BaseActivity) {

            (activity as BaseActivity).setResultCallback(
                AuthenticationResultListener(100, listener)
            )

            activity?.let { fragmentActivity ->
                val intent =
                    Intent(fragmentActivity, AuthenticationActivity::class.java).apply {
                        putExtra("makeAuthentication", makeAuthentication)
                    }

                // Started from the activity rather than the fragment, so the result goes to
                // BaseActivity.onActivityResult and its stored callback.
                fragmentActivity.startActivityForResult(intent, 100)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Makes sure analytics is set up for the host application
        FirebaseAnalytics.getInstance(activity!!.application)
    }

    open fun setStatusBar(@ColorInt color: Int, lightStatus: Boolean) {

        // Unlike BaseActivity, this clears the translucent status flag and sets or clears only the
        // light status bit, so calling it with false undoes an earlier true.
        activity!!.window.apply {

            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            // finally change the color
            statusBarColor = color


            // For light status we need also change system bar view
            if (lightStatus && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                // Only the light status flag changes; the other systemUiVisibility flags stay.
                decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                // Example: flags LIGHT_STATUS_BAR or LAYOUT_STABLE become LAYOUT_STABLE alone.
                decorView.systemUiVisibility = decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }
    }


    /**
     * This and the following helpers do nothing when the host is not a BaseActivity.
     */
    open fun showLoading() {
        (activity as? BaseActivity)?.showLoading()
    }

    open fun hideLoading() {
        (activity as? BaseActivity)?.hideLoading()
    }

    open fun showError(error: Error) {
        (activity as? BaseActivity)?.showError(error)
    }

    open fun logEvent(
        category: AnalyticsEvents.EventCategory,
        action: AnalyticsEvents.EventAction,
        label: AnalyticsEvents.EventLabel,
        value: Any? = null,
        status: String? = null
    ) {
        (activity as? BaseActivity)?.logEvent(category, action, label, value, status)
    }

    fun logCustomEvent(
        category: AnalyticsEvents.EventCategory,
        action: AnalyticsEvents.EventAction,
        label: String,
        value: Any? = null,
        status: String? = null
    ) {
        (activity as? BaseActivity)?.logCustomEvent(category, action, label, value, status)
    }
}
