/*
 * Declares a deprecated class whose update method does nothing.
 */
package com.braririo.modules.main.presentation

import android.content.Context

@Deprecated("Don't use")
class UpdateGuide(private val context: Context) {
    fun onUpdate(jsonGuideVersion: Long) {}
}
