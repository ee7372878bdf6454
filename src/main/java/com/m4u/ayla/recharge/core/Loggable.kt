package com.m4u.ayla.recharge.core

/**
 * Gives a class its tag for android.util.Log: the class's simple name, cut to the 23 characters
 * that Log accepts.
 */
interface Loggable {
    val logTag: String
        get() = javaClass.simpleName.take(23)
}
