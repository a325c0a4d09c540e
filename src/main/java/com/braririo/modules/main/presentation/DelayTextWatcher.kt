/*
 * Text watcher where each edit cancels the pending 600 ms timer and every finished change starts a
 * new one. The scheduled task only cancels its own timer, so no action follows once typing stops.
 */
package com.braririo.modules.main.presentation

import android.text.Editable
import android.text.TextWatcher
import java.util.Timer
import java.util.TimerTask

class DelayTextWatcher : TextWatcher {

    private var timer : Timer? = null

    override fun afterTextChanged(s: Editable) {
        val t = Timer()
        timer = t
        t.schedule(object : TimerTask() {
            override fun run() {
                t.cancel()
            }
        }, 600)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Cancels the timer from the previous afterTextChanged call, so at most one timer is
        // pending at any time.
        if (timer != null) timer!!.cancel()
    }

}
