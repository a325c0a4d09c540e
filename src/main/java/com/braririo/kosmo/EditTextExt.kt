/*
 * Extensions for EditText and Material text inputs: a change listener that reports only the final
 * Editable, trimmed-text helpers, and a required-field check that shows or clears an error on a
 * TextInputLayout. The resource-id check resolves its message and delegates to the String check,
 * which calls resetTextInputLayout when the field passes.
 */
package com.braririo.kosmo

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.annotation.StringRes
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

fun EditText.onTextChanged(listener: (text: Editable) -> Unit) = addTextChangedListener(
    object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // A null Editable is skipped, so the listener only ever receives non-null text, once
            // per change after it is applied.
            s?.let { listener(it) }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }
)

fun Editable.trimmedText() = toString().trim()

fun TextInputEditText.trimmedText() = editableText.trimmedText()

fun TextInputLayout.resetTextInputLayout(resetText: Boolean = false) {
    isErrorEnabled = false
    error = null
    // editText is nullable, so a layout with no child field skips the text reset without error.
    if (resetText) editText?.setText("")
}

fun TextInputEditText.validTextInputEditText(
    textInputLayout: TextInputLayout,
    errorMessage: String,
): Boolean {
    val value = text?.toString()?.trim()
    var valid = false

    // The value is trimmed first, so whitespace-only input such as "  " fails and shows the error.
    if (value.isNullOrEmpty()) {
        textInputLayout.isErrorEnabled = true
        textInputLayout.error = errorMessage
    } else {
        textInputLayout.resetTextInputLayout()
        valid = true
    }

    return valid
}

fun TextInputEditText.validTextInputEditText(
    textInputLayout: TextInputLayout,
    @StringRes errorMessage: Int,
): Boolean {
    val error = this.context.getString(errorMessage)

    return this.validTextInputEditText(textInputLayout, error)
}

fun TextInputEditText.focusChanged(focusChanged: (view: View, focusChanged: Boolean) -> Unit) {
    onFocusChangeListener = object : View.OnFocusChangeListener {
        override fun onFocusChange(view: View, hasFocus: Boolean) {
            focusChanged(view, hasFocus)
        }
    }
}
