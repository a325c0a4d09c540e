package com.braririo.kosmo

import android.os.Handler
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Runs a function after this much time, in milliseconds.
 * This is a shortcut for the Handler().postDelayed method.
 */
fun Int.delay(action: () -> Unit) {
    // Handler() binds to the calling thread's Looper, so the action runs on that thread; a thread
    // without a Looper throws.
    Handler().postDelayed(action, toLong())
}

/**
 * Returns this number rounded to the given number of decimals.
 */
fun Double.round(decimals: Int): Double
    = BigDecimal(this).setScale(decimals, RoundingMode.HALF_EVEN).toDouble()
