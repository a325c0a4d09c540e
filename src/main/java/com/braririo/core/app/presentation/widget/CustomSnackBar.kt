/*
 * Builds Material snackbars with the app's look. Both make overloads, one for a string resource
 * and one for text, create the Snackbar and restyle its message and action through setTypeface.
 * They then tint the background, defaulting to black_25 with white_75 text. Callers still call
 * show themselves.
 */
package com.braririo.core.app.presentation.widget

import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.braririo.core.R
import com.google.android.material.snackbar.Snackbar

@Deprecated("Use Snackbar.kt from Core module")
object CustomSnackBar {
    fun make(view: View, messageId: Int, duration: Int, resColor: Int = R.color.black_25, resTvColor: Int = R.color.white_75): Snackbar =
        Snackbar.make(view, messageId, duration).apply {
            setTypeface(this, resTvColor)
            setBackgroundTint(ContextCompat.getColor(view.context, resColor))
        }

    fun make(view: View, message: CharSequence, duration: Int, resColor: Int = R.color.black_25, resTvColor: Int = R.color.white_75): Snackbar =
        Snackbar.make(view, message, duration).apply {
            setTypeface(this, resTvColor)
            setBackgroundTint(ContextCompat.getColor(view.context, resColor))
        }

    private fun setTypeface(snackBar: Snackbar, resTvColor: Int) {
        val views = snackBar.view
        views.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).apply {
            setTextColor(ContextCompat.getColor(snackBar.context, resTvColor))
            with(snackBar.context) {
                // getDimension already returns pixels, so the size is set in px units to avoid
                // scaling it a second time.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.snackbar_message_text_size))
                typeface = ResourcesCompat.getFont(this, R.font.montserrat_medium)
            }
        }

        // The safe call skips restyling when no action button view is found.
        views.findViewById<Button>(com.google.android.material.R.id.snackbar_action)?.apply {
            typeface = ResourcesCompat.getFont(snackBar.context, R.font.montserrat_medium)
        }
    }
}
