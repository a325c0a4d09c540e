package com.braririo

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Lets the main looper and the app's background threads run until [done] holds (or [tries] run out). */
fun waitFor(tries: Int = 60, done: () -> Boolean) {
    repeat(tries) {
        if (done()) return
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
}
