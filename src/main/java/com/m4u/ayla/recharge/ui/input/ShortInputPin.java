/*
 * Four-box PIN entry view with the same flow as the six-box one. addDigit and deleteLast move a
 * write position over a four-entry array, and each change updates one box and highlights the first
 * empty one. The listener fires on the fourth digit and on every addDigit after that.
 */
package com.m4u.ayla.recharge.ui.input;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.m4u.ayla.recharge.R;

public final class ShortInputPin extends LinearLayout {

    public interface OnPinCompleteListener {
        void onPinComplete(String pin);
    }

    /**
     * Next slot to fill, 0 to 4; 4 means the PIN is complete.
     */
    private int pinIndex = 0;
    private String[] digits = new String[4];
    private OnPinCompleteListener listener;

    public ShortInputPin(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        LinearLayout.inflate(getContext(), R.layout.short_input_pin, this);
        ((EditText) findViewById(R.id.input1)).setSelected(true);
    }

    /**
     * Reads pinIndex as the slot just changed, so addDigit increments it only after this call.
     */
    private void refreshDisplay() {
        switch (pinIndex) {
            case 0:
                ((EditText) findViewById(R.id.input1)).setText(digits[pinIndex]);
                break;
            case 1:
                ((EditText) findViewById(R.id.input2)).setText(digits[pinIndex]);
                break;
            case 2:
                ((EditText) findViewById(R.id.input3)).setText(digits[pinIndex]);
                break;
            case 3:
                ((EditText) findViewById(R.id.input4)).setText(digits[pinIndex]);
                break;
        }
        // Stops at the first null or "" slot. With all four filled, the highlight is left for
        // addDigit to clear.
        for (int i = 0; i < digits.length; i++) {
            String digit = digits[i];
            if ((digit == null || digit.isEmpty()) && i < 4) {
                clearSelection();
                switch (i) {
                    case 0:
                        ((EditText) findViewById(R.id.input1)).setSelected(true);
                        break;
                    case 1:
                        ((EditText) findViewById(R.id.input2)).setSelected(true);
                        break;
                    case 2:
                        ((EditText) findViewById(R.id.input3)).setSelected(true);
                        break;
                    case 3:
                        ((EditText) findViewById(R.id.input4)).setSelected(true);
                        break;
                }
                return;
            }
        }
    }

    private void clearSelection() {
        ((EditText) findViewById(R.id.input1)).setSelected(false);
        ((EditText) findViewById(R.id.input2)).setSelected(false);
        ((EditText) findViewById(R.id.input3)).setSelected(false);
        ((EditText) findViewById(R.id.input4)).setSelected(false);
    }

    public final void clear() {
        pinIndex = 0;
        // A fresh array turns every slot back to null, so getPin returns "".
        digits = new String[4];
        ((EditText) findViewById(R.id.input1)).setText("");
        ((EditText) findViewById(R.id.input2)).setText("");
        ((EditText) findViewById(R.id.input3)).setText("");
        ((EditText) findViewById(R.id.input4)).setText("");
        clearSelection();
        ((EditText) findViewById(R.id.input1)).setSelected(true);
    }

    /**
     * Decrement first, so the blanked slot is the last one filled; at 0 nothing happens.
     */
    public final void deleteLast() {
        if (pinIndex > 0) {
            --pinIndex;
            digits[pinIndex] = "";
            refreshDisplay();
        }
    }

    /**
     * Example: digits "1", "2", "3" in, pinIndex 3. Adding "4" fills slot 3, the listener gets
     * "1234", and pinIndex becomes 4.
     */
    public final void addDigit(String digit) {
        if (pinIndex < 4) {
            digits[pinIndex] = digit;
            refreshDisplay();
            if (pinIndex == 3) {
                if (listener != null) {
                    listener.onPinComplete(getPin());
                }
                clearSelection();
            }
            ++pinIndex;
        } else {
            // Extra digits after completion are not stored; the listener just receives the same
            // PIN again.
            if (listener != null) {
                listener.onPinComplete(getPin());
            }
            clearSelection();
        }
    }

    public final void setListener(OnPinCompleteListener listener) {
        this.listener = listener;
    }

    /**
     * Null and "" slots contribute nothing, so a partly deleted PIN joins only its filled digits.
     */
    public final String getPin() {
        String pin = "";
        for (String digit : digits) {
            pin += digit != null ? digit : "";
        }
        return pin;
    }
}
