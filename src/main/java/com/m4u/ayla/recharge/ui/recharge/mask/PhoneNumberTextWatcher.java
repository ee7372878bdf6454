/*
 * Formats an EditText as a phone number, with a two-digit area code in parentheses and a dash
 * before the last four digits. beforeTextChanged records the change start and the old text.
 * afterTextChanged strips non-digits, keeps at most eleven digits, rebuilds the text and then
 * moves the cursor using those saved values. The field is held through a weak reference, so cursor
 * moves are skipped once it is gone.
 */
package com.m4u.ayla.recharge.ui.recharge.mask;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.lang.ref.WeakReference;

public final class PhoneNumberTextWatcher implements TextWatcher {
    private final WeakReference<EditText> editTextRef;
    private final int maxDigits;
    private String previousText;
    /**
     * Set when the whole text is "(" and the change inserts nothing; cleared again in
     * afterTextChanged.
     */
    private boolean skipFormatting;
    private int selectionStart;
    private boolean isFormatting;

    public PhoneNumberTextWatcher(WeakReference<EditText> editTextRef) {
        Intrinsics.checkNotNullParameter(editTextRef, "mWeakEditText");
        this.editTextRef = editTextRef;
        this.maxDigits = 11;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
        if (after == 0 && Intrinsics.areEqual(charSequence.toString(), "(")) {
            this.skipFormatting = true;
        }

        // Saved here because afterTextChanged needs the change start and the old text to place the
        // cursor.
        this.selectionStart = start;
        this.previousText = charSequence.toString();
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "s");
        // Clearing and appending to the Editable below fires this watcher again; the nested call
        // sees the flag and returns at once.
        if (!this.isFormatting) {
            this.isFormatting = true;
            int start = this.selectionStart;
            String oldText = this.previousText;
            String newText = editable.toString();
            StringBuilder formattedString = new StringBuilder();

            // Removes every character that is not a digit
            int position = 0;
            // After a delete, later characters shift left, so position stays put; "(11) 9" becomes
            // "119".
            while (position < editable.length()) {
                if (!Character.isDigit(editable.charAt(position))) {
                    editable.delete(position, position + 1);
                    continue;
                }
                position++;
            }

            int prefix = 0;
            String result = editable.toString();
            int length = result.length();
            // Digits past eleven are dropped, so "1198765432100" keeps "11987654321".
            if (length > this.maxDigits) {
                result = result.substring(0, this.maxDigits);
                Intrinsics.checkNotNullExpressionValue(result, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                length = this.maxDigits;
            }
            // Exactly eleven digits puts five digits in the first block; ten or fewer puts four.
            boolean phoneWithPrefix = length == this.maxDigits;
            int dddLength = 2;

            if (phoneWithPrefix) {
                prefix = 1;
            }
            // A full-length number puts five digits before the dash, otherwise four
            int firstBlockLength = prefix != 0 ? 5 : 4;
            if (length != 0) {
                if ((length <= 11 || StringsKt.startsWith(result, "(", false)) && length <= 12) {
                    if (Intrinsics.areEqual(result, "(") && this.skipFormatting) {
                        editable.clear();
                        this.skipFormatting = false;
                        result = "";
                    } else {
                        // Parentheses appear only with three or more digits; "11" alone stays "11"
                        // with dddLength 0.
                        if (length > 2) {
                            String dddNumber = result.substring(0, 2);
                            Intrinsics.checkNotNullExpressionValue(dddNumber, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                            formattedString.append("(" + dddNumber + ") ");
                        } else {
                            dddLength = 0;
                        }

                        int index = dddLength;
                        // "11987654321" gives "(11) ", then 9 > 5 adds "98765-" and "4321", making
                        // "(11) 98765-4321". "1198765432" becomes "(11) 9876-5432". "11987" stays
                        // "(11) 987" because 3 is not greater than 4.
                        if (length - index > firstBlockLength) {
                            String firstBlock = result.substring(index, firstBlockLength + index);
                            Intrinsics.checkNotNullExpressionValue(firstBlock, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                            String firstPart = Intrinsics.stringPlus(firstBlock, "-");
                            formattedString.append(firstPart);
                            index = firstBlockLength + index;
                        }

                        if (length > index) {
                            String secondPart = result.substring(index);
                            Intrinsics.checkNotNullExpressionValue(secondPart, "(this as java.lang.String).substring(startIndex)");
                            formattedString.append(secondPart);
                        }

                        editable.clear();
                        editable.append(formattedString.toString());
                        result = formattedString.toString();
                        Intrinsics.checkNotNullExpressionValue(result, "formattedString.toString()");
                    }
                } else {
                    editable.clear();
                    editable.append(result);
                }
            } else {
                editable.clear();
                editable.append(result);
            }

            // previousText is set only in beforeTextChanged, which the framework calls before
            // afterTextChanged.
            Intrinsics.checkNotNull(oldText);
            int cursorPosition;
            EditText editText;
            if (newText.length() > oldText.length()) {
                // When the text grew, the cursor moves past any added separators. Typing "5" at
                // position 9 of "(11) 9876" gives "(11) 9876-5" and a cursor of 9 + (11 - 9) = 11.
                cursorPosition = start + (result.length() - oldText.length());
                editText = this.editTextRef.get();
                if (editText != null) {
                    if (cursorPosition < 0) {
                        cursorPosition = 0;
                    }
                    editText.setSelection(cursorPosition);
                }
            } else {
                // When the text shrank or kept its length, the cursor steps back over a separator.
                // Deleting the last character of "(11) 9876-5" at start 10 gives "(11) 9876" and a
                // cursor of 10 + (9 - 10) = 9.
                cursorPosition = start + (result.length() - newText.length());
                if (cursorPosition > 0 && !Character.isDigit(result.charAt(cursorPosition - 1))) {
                    cursorPosition--;
                }

                editText = this.editTextRef.get();
                if (editText != null) {
                    if (cursorPosition < 0) {
                        cursorPosition = 0;
                    }
                    editText.setSelection(cursorPosition);
                }
            }

            // Releases the guard so the next user edit is formatted.
            this.isFormatting = false;
        }
    }
}
