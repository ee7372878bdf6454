/*
 * Lays out a numeric keypad inside this GridLayout and forwards presses to a KeyListener supplied
 * later through bind. Digit keys send their button text as the digit, and a tap on backspace asks
 * for one deletion. A long press on backspace starts a chain of one-shot timers instead, each
 * firing after 100 ms, that deletes one digit and schedules the next for as long as the key stays
 * pressed. bind must run before presses have any effect, since both the listener and the activity
 * the timers need start out null.
 */
package com.m4u.ayla.recharge.ui.input

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.GridLayout
import android.widget.RelativeLayout
import com.m4u.ayla.recharge.R
import java.util.Timer

/**
 * This View handles the the numeric keyboard and a backspace key.
 * The long click of the backspace can trigger a continuos delete of the PIN.
 */
class NumericKeyboard(
    context: Context,
    attrs: AttributeSet
) : GridLayout(context, attrs, 0) {

    private var keyListener: KeyListener? = null
    private var activity: Activity? = null

    init {
        bindKeys()
    }

    private fun deleteDigit() {
        keyListener?.onBackspace()
    }

    /**
     * Each step rechecks the pressed state before deleting and rescheduling, so releasing the key
     * ends the chain at the next tick; holding it for one second deletes about ten digits. The
     * lock covers only creating and scheduling the timer, not the task body, which runs later.
     */
    private fun scheduleBackspaceRepeat() {
        synchronized(this) {
            val repeatDelay: Long = 100
            activity?.let {
                // Each repeat creates a new Timer that runs a single task and is then cancelled,
                // which ends its thread.
                val timer = Timer()
                timer.schedule(UiThreadTimerTask(it) {
                    timer.cancel()
                    if (findViewById<RelativeLayout>(R.id.keyBackspace).isPressed) {
                        deleteDigit()
                        scheduleBackspaceRepeat()
                    }
                }, repeatDelay)
            }
        }
    }

    /**
     * Returning true consumes the long click, so the click listener does not also delete a digit
     * when the key is released.
     */
    private fun onBackspaceLongClicked(view: View): Boolean {
        scheduleBackspaceRepeat()
        return true
    }

    private fun onKey0Clicked(view: View) {
        // The digit sent is the button's text, so what the layout shows on each key is what the
        // listener receives.
        dispatchKey((view as Button).text.toString())
    }

    private fun onKey1Clicked(view: View) {
        dispatchKey((view as Button).text.toString())
    }

    private fun onKey2Clicked(view: View) {
        dispatchKey((view as Button).text.toString())
    }

    private fun onKey3Clicked(view: View) {
        dispatchKey((view as Button).text.toString())
    }

    private fun onKey4Clicked(view: View) {
        dispatchKey((view as Button).text.toString())
    }

    private fun onKey5Clicked(view: View) {
        dispatchKey((view as Button).text.toString())
    }

    private fun onKey6Clicked(view: View) {
        dispatchKey((view as Button).text.toString())
    }

    private fun onKey7Clicked(view: View) {
        dispatchKey((view as Button).text.toString())
    }

    private fun onKey8Clicked(view: View) {
        dispatchKey((view as Button).text.toString())
    }

    private fun onKey9Clicked(view: View) {
        dispatchKey((view as Button).text.toString())
    }

    private fun onBackspaceClicked(view: View) {
        keyListener?.onBackspace()
    }

    private fun dispatchKey(value: String) {
        keyListener?.onDigit(value)
    }

    private fun bindKeys() {
        // Inflating with this as root attaches the layout to the keyboard and returns the keyboard
        // itself, so the lookups below search its own children.
        val view = inflate(context, R.layout.keyboard_numeric, this)
        view.findViewById<RelativeLayout>(R.id.keyBackspace)
            .setOnLongClickListener { onBackspaceLongClicked(it) }
        view.findViewById<Button>(R.id.key1).setOnClickListener { onKey1Clicked(it) }
        view.findViewById<Button>(R.id.key2).setOnClickListener { onKey2Clicked(it) }
        view.findViewById<Button>(R.id.key3).setOnClickListener { onKey3Clicked(it) }
        view.findViewById<Button>(R.id.key4).setOnClickListener { onKey4Clicked(it) }
        view.findViewById<Button>(R.id.key5).setOnClickListener { onKey5Clicked(it) }
        view.findViewById<Button>(R.id.key6).setOnClickListener { onKey6Clicked(it) }
        view.findViewById<Button>(R.id.key7).setOnClickListener { onKey7Clicked(it) }
        view.findViewById<Button>(R.id.key8).setOnClickListener { onKey8Clicked(it) }
        view.findViewById<Button>(R.id.key9).setOnClickListener { onKey9Clicked(it) }
        view.findViewById<Button>(R.id.key0).setOnClickListener { onKey0Clicked(it) }
        view.findViewById<RelativeLayout>(R.id.keyBackspace)
            .setOnClickListener { onBackspaceClicked(it) }
    }

    fun bind(
        activity: Activity,
        keyListener: KeyListener
    ) {
        this.activity = activity
        this.keyListener = keyListener
    }

    interface KeyListener {
        fun onDigit(digit: String)
        fun onBackspace()
    }
}
