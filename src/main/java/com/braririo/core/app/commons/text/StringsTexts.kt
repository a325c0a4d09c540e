package com.braririo.core.app.commons.text

import android.content.Context
import com.braririo.core.CoreManager

/**
 * Texts and path segments taken from the app's resources.
 */
abstract class StringsTexts {
    val context: Context get() = CoreManager.contextLambda()

    abstract val activitiesPathRelative: String
    abstract val transferPathRelative: String
}
