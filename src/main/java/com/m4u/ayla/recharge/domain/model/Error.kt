/*
 * Describes an error whose title and message getters turn a missing value into empty text.
 */
package com.m4u.ayla.recharge.domain.model

data class Error(
    val code: Int = 0,
    var httpError: Int = 0,
    val title: String? = null,
    val message: String? = null) {

    fun getFormattedMessage() = message ?: ""
    /**
     * Unlike the other getters, a null title or message shows up here as the word null.
     */
    fun getFormattedMessageCode() = "$code - $title - $message"
    fun getFormattedTitle() = title ?: ""
}
