package com.m4u.ayla.recharge.ui.recharge.mask

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.lang.ref.WeakReference

/**
 * Formats input as a CPF mask "###.###.###-##", e.g. "12345678901" becomes "123.456.789-01". It
 * rewrites the field from onTextChanged, so it must guard against its own edits.
 */
class CpfMaskWatcher(private val editTextRef: WeakReference<EditText>) : TextWatcher {

    private var isUpdating: Boolean = false
    private var previousText: String = ""
    private val mask = "###.###.###-##"

    override fun afterTextChanged(editable: Editable?) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val userText = s.toString()
        // Keeps digits only, so the existing separators never count toward the length comparisons
        // below.
        val digits = userText.replace(Regex("[^0-9]*"), "")
        val finalString = StringBuilder()

        // Se for atualização da máscara, apenas atualiza o previousText e termina
        if (isUpdating) {
            // This call was caused by the setText below. Record the digit string so the next user
            // edit can be compared against it, then stop without reformatting.
            previousText = digits
            isUpdating = false
            return
        }

        var index = 0
        for (maskChar in mask) {
            // When digits grew, a separator is written as soon as the loop reaches it: "123"
            // becomes "123.". When digits shrank or kept their count, a separator is written only
            // while more digits follow, so deleting can pass back over it.
            if (
                (maskChar != '#' && digits.length > previousText.length) ||
                (maskChar != '#' && digits.length <= previousText.length && digits.length != index)
            ) {
                finalString.append(maskChar)
            } else {
                try {
                    finalString.append(digits[index])
                    index++
                } catch (e: Exception) {
                    break
                }
            }
        }

        // Set before setText because setText calls onTextChanged again synchronously.
        isUpdating = true
        editTextRef.get()?.setText(finalString.toString())
        editTextRef.get()?.setSelection(finalString.length)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
}
