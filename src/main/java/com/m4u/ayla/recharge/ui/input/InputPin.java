/*
 * Six-box PIN entry view. Callers feed digits one at a time through addDigit and remove them with
 * deleteLast, while the view keeps its own digit array and write position. Each change writes the
 * changed slot's text and moves the highlight to the first empty box. On the sixth digit, and on
 * any later addDigit, the listener gets the joined PIN. clear resets the state and all boxes.
 */
package com.m4u.ayla.recharge.ui.input;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.m4u.ayla.recharge.R;

public final class InputPin extends LinearLayout {

    public interface OnPinCompleteListener {
        void onPinComplete(String pin);
    }

    /**
     * Index of the next slot to fill, from 0 to 6; 6 means all six digits are in.
     */
    private int pinIndex = 0;
    /**
     * One entry per box. Null before first entry and "" after deleteLast both count as empty.
     */
    private String[] digits = new String[6];
    private OnPinCompleteListener listener;

    public InputPin(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        LinearLayout.inflate(getContext(), R.layout.input_pin, this);
        ((EditText) findViewById(R.id.input1)).setSelected(true);
    }

    /**
     * Writes digits[pinIndex] into the matching box, so callers must leave pinIndex on the slot
     * just changed before calling.
     */
    private void refreshDisplay() {
        // update display of pin value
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
            case 4:
                ((EditText) findViewById(R.id.input5)).setText(digits[pinIndex]);
                break;
            case 5:
                ((EditText) findViewById(R.id.input6)).setText(digits[pinIndex]);
                break;
        }
        // Highlights only the first empty slot. When all six are filled, nothing changes here, and
        // addDigit clears the highlight itself.
        for (int i = 0; i < digits.length; i++) {
            String digit = digits[i];
            if ((digit == null || digit.isEmpty()) && i < 6) {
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
                    case 4:
                        ((EditText) findViewById(R.id.input5)).setSelected(true);
                        break;
                    case 5:
                        ((EditText) findViewById(R.id.input6)).setSelected(true);
                        break;
                }
                return;
            }
        }
    }

    private void clearSelection() {
        // make all input from default position
        ((EditText) findViewById(R.id.input1)).setSelected(false);
        ((EditText) findViewById(R.id.input2)).setSelected(false);
        ((EditText) findViewById(R.id.input3)).setSelected(false);
        ((EditText) findViewById(R.id.input4)).setSelected(false);
        ((EditText) findViewById(R.id.input5)).setSelected(false);
        ((EditText) findViewById(R.id.input6)).setSelected(false);
    }

    /**
     * Replacing the array makes every slot null again, so getPin returns an empty string
     * afterwards.
     */
    public final void clear() {
        // clear everything
        pinIndex = 0;
        digits = new String[6];
        ((EditText) findViewById(R.id.input1)).setText("");
        ((EditText) findViewById(R.id.input2)).setText("");
        ((EditText) findViewById(R.id.input3)).setText("");
        ((EditText) findViewById(R.id.input4)).setText("");
        ((EditText) findViewById(R.id.input5)).setText("");
        ((EditText) findViewById(R.id.input6)).setText("");
        clearSelection();
        ((EditText) findViewById(R.id.input1)).setSelected(true);
    }

    /**
     * Steps back so pinIndex names the last filled slot, then blanks it. refreshDisplay writes the
     * empty text and moves the highlight back there. Does nothing before the first digit.
     */
    public final void deleteLast() {
        if (pinIndex > 0) {
            --pinIndex;
            digits[pinIndex] = "";
            refreshDisplay();
        }
    }

    /**
     * Example: with five digits in, pinIndex is 5. The digit goes into slot 5, the listener
     * receives the six-digit PIN, the highlight is cleared, and pinIndex becomes 6.
     */
    public final void addDigit(String digit) {
        if (pinIndex < 6) {
            digits[pinIndex] = digit;
            refreshDisplay();
            if (pinIndex == 5) {
                if (listener != null) {
                    listener.onPinComplete(getPin());
                }
                clearSelection();
            }
            // Incremented only after refreshDisplay, which relies on pinIndex still naming the
            // slot just written.
            ++pinIndex;
        } else {
            // Once full, further digits are not stored, but the listener is called again with the
            // same PIN.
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
     * Joins slots in order and skips nulls; for example "1", "2", "" gives "12".
     */
    public final String getPin() {
        String pin = "";
        for (String digit : digits) {
            pin += digit != null ? digit : "";
        }
        return pin;
    }
}
