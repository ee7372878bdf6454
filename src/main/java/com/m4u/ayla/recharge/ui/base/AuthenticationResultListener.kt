/*
 * Turns an activity result into an AuthenticationListener call. It passes on the "pin" extra only
 * for the expected request code with RESULT_OK and ignores any other result.
 */
package com.m4u.ayla.recharge.ui.base

import android.app.Activity
import android.content.Intent

internal class AuthenticationResultListener(
    private val expectedRequestCode: Int,
    private val listener: AuthenticationListener
) : (Int, Int, Intent?) -> Unit {

    override fun invoke(requestCode: Int, resultCode: Int, data: Intent?) {
        if (expectedRequestCode == requestCode && resultCode == Activity.RESULT_OK) {
            // A matching result that lacks data or the "pin" extra throws here.
            listener(data!!.getStringExtra("pin")!!)
        }
    }
}
