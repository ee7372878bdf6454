/*
 * Formats text, money and dates for the pt-BR locale, and builds a device label from the build
 * properties. The formatters are single shared file-level instances used by every caller. The
 * device name is worked out on first use and kept for the life of the process.
 */
@file:JvmName("Formatters")

package com.m4u.ayla.recharge.format

import android.os.Build
import java.math.BigDecimal
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

private val locale = Locale("pt", "BR")

private val dateFormat = SimpleDateFormat("dd/MM/yyyy", locale)

private val isoDateFormat = SimpleDateFormat("yyyy-MM-dd", locale)

private val dateTimeFormat = SimpleDateFormat("dd/MM/yyyy - HH:mm", locale)

/**
 * pt-BR currency style, so 10.5 is written as "R$ 10,50" with a comma for the decimal part.
 */
private val currencyFormat: NumberFormat = NumberFormat.getCurrencyInstance(locale)

/**
 * Read once; when manufacturer and model match ignoring case, only the model is returned,
 * otherwise "manufacturer model".
 */
private val deviceName: Lazy<String> = lazy {
    val model = Build.MODEL.trim()
    val manufacturer = Build.MANUFACTURER.trim()
    if (model.equals(manufacturer, ignoreCase = true)) {
        model
    } else {
        "$manufacturer $model"
    }
}

fun capitalizeWords(text: String): String {
    val buffer = StringBuilder()
    if (text.isNotEmpty()) {
        // Splitting on single spaces makes empty words from runs of spaces, and each of them still
        // adds a space to the output.
        val words = text.split(" ")
        for (word in words) {
            // Each word is lowercased but for its first letter: "GOOGLE play" becomes "Google Play".
            buffer.append(word.lowercase(Locale.getDefault()).trim().replaceFirstChar { it.titlecase(Locale.getDefault()) }).append(" ")
        }
    }
    // Drops the one trailing space left after the last word.
    return buffer.toString().trimEnd()
}

fun getDeviceName(): String {
    return deviceName.value
}

fun Double.formatCurrency(): String {
    return currencyFormat.format(this)
}

fun BigDecimal.formatCurrency(): String {
    return currencyFormat.format(this)
}

fun Date.formatDate(): String {
    return dateFormat.format(this)
}

fun Date.formatIsoDate(): String {
    return isoDateFormat.format(this)
}

/**
 * Works on a clone so the receiver keeps its time; 14:35:10.250 becomes 00:00:00.000 of the same
 * day.
 */
fun Calendar.truncateToDay(): Calendar {
    val result = clone() as Calendar
    result[Calendar.HOUR_OF_DAY] = 0
    result[Calendar.MINUTE] = 0
    result[Calendar.SECOND] = 0
    result[Calendar.MILLISECOND] = 0
    return result
}

fun BigDecimal.toCents(): Int {
    // Any fraction beyond cents is cut off, not rounded: 12.345 becomes 1234.5 and then 1234.
    return multiply(BigDecimal(100)).toInt()
}
