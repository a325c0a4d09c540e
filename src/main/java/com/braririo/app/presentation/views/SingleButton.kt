/*
 * Wraps every click listener given to this AppCompatButton so that clicks arriving less than one
 * second after the last accepted click are dropped.
 */
package com.braririo.app.presentation.views

import android.annotation.SuppressLint
import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatButton

@SuppressLint("AppCompatCustomView")
class SingleButton: AppCompatButton {
    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr)

    /**
     * Starts at 0, so the first click passes once elapsedRealtime, counted from boot, has reached
     * 1000 ms.
     */
    private var lastClickTime: Long = 0
    override fun setOnClickListener(l: View.OnClickListener?) {
        // This throttles clicks. A click within 1000 ms of the last accepted one is ignored.
        if (l == null) {
            // A null listener clears the click handler with no wrapper.
            super.setOnClickListener(null)
            return
        }
        super.setOnClickListener(View.OnClickListener { v ->
            if (SystemClock.elapsedRealtime() - lastClickTime >= 1000) {
                lastClickTime = SystemClock.elapsedRealtime()
                l.onClick(v)
            }
        })
    }
}
