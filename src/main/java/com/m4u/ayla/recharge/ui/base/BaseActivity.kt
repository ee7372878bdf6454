/*
 * Shared base for screens. It holds one activity-result callback that onActivityResult forwards, a
 * loading dialog built on first use, and a FirebaseAnalytics instance set in onCreate. showError
 * logs a screen-view event when the error title matches a known label, then shows an ErrorDialog.
 * logEvent and logCustomEvent build the same parameter bundle and differ only in how the event
 * name is derived. Both need onCreate to have run first.
 */
package com.m4u.ayla.recharge.ui.base

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.m4u.ayla.recharge.domain.model.Error
import com.m4u.ayla.recharge.ui.base.AnalyticsEvents.EventAction
import com.m4u.ayla.recharge.ui.base.AnalyticsEvents.EventCategory
import com.m4u.ayla.recharge.ui.base.AnalyticsEvents.EventLabel
import com.m4u.ayla.recharge.ui.base.AnalyticsEvents.RechargeType
import com.m4u.ayla.recharge.dialog.ErrorDialog
import com.m4u.ayla.recharge.dialog.LoadingDialog
import java.util.Locale

abstract class BaseActivity : AppCompatActivity() {
    /**
     * Holds at most one callback. Each setResultCallback replaces the previous one, and nothing
     * clears it, so it keeps receiving every later result.
     */
    private var resultCallback: ((Int, Int, Intent?) -> Unit)? = null

    /**
     * Set in onCreate; because the property is lateinit, logging before that throws.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Built on first use, so calling hideLoading before any showLoading still creates the dialog
     * just to dismiss it.
     */
    private val loadingDialog by lazy { LoadingDialog(this) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
    }

    open fun setStatusBar(@ColorInt color: Int, lightStatus: Boolean) {

        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            // finally change the color
            statusBarColor = color


            // For light status we need also change system bar view
            if (lightStatus && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                // This assignment replaces every other systemUiVisibility flag with the light flag
                // alone. A false lightStatus leaves an earlier light flag in place.
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
    }

    fun setResultCallback(callback: (Int, Int, Intent?) -> Unit) {
        resultCallback = callback
    }

    open fun showLoading() {
        loadingDialog.show()
    }

    open fun hideLoading() {
        loadingDialog.dismiss()
    }

    open fun showError(error: Error) {
        // Scans all labels in order. Only the first label whose text equals the error title is
        // logged, and a title with no match logs nothing.
        for (label in EventLabel.values()) {

            if (label.label == error.title) {
                logEvent(
                    category = EventCategory.SCREEN,
                    action = EventAction.VIEW,
                    label = label
                )

                break
            }
        }

        // The dialog is shown whether or not an analytics event was logged.
        ErrorDialog(
            ErrorDialog.Builder(this)
                .setTitle(error.title)
                .setMessage(error.message)
                .setErrorCode(error.code.toString())
        ).show()
    }

    open fun logEvent(
        category: EventCategory,
        action: EventAction,
        label: EventLabel,
        value: Any? = null,
        status: String? = null
    ) {
        // Values of any other type are dropped without notice. With a null value and a null status
        // the bundle is empty. RechargeType is sent as its lowercase name, e.g. a constant named
        // CELULAR becomes "celular".
        val params = Bundle().apply {
            if (value != null) {
                when (value) {
                    is Int -> putInt(FirebaseAnalytics.Param.VALUE, value)
                    is Double -> putDouble(FirebaseAnalytics.Param.VALUE, value)
                    is String -> putString(FirebaseAnalytics.Param.VALUE, value)
                    is RechargeType -> putString(
                        FirebaseAnalytics.Param.VALUE,
                        value.name.lowercase(Locale.getDefault())
                    )

                }
            }

            status?.let {
                putString("status", it)
            }
        }

        firebaseAnalytics.logEvent(AnalyticsEvents.eventName(category, action, label), params)
    }

    /**
     * Follows the same bundle rules as logEvent, but the event name comes from the free-text label
     * through eventNameForText.
     */
    open fun logCustomEvent(
        category: EventCategory,
        action: EventAction,
        label: String,
        value: Any? = null,
        status: String? = null
    ) {
        val params = Bundle().apply {
            if (value != null) {
                when (value) {
                    is Int -> putInt(FirebaseAnalytics.Param.VALUE, value)
                    is Double -> putDouble(FirebaseAnalytics.Param.VALUE, value)
                    is String -> putString(FirebaseAnalytics.Param.VALUE, value)
                    is RechargeType -> putString(
                        FirebaseAnalytics.Param.VALUE,
                        value.name.lowercase(Locale.getDefault())
                    )

                }
            }

            status?.let {
                putString("status", it)
            }
        }

        firebaseAnalytics.logEvent(
            AnalyticsEvents.eventNameForText(category, action, label),
            params
        )
    }

    /**
     * Every result reaches the callback, whatever its request code; the callback, such as
     * AuthenticationResultListener, does the filtering.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        resultCallback?.invoke(requestCode, resultCode, data)
    }
}
