/*
 * Extends Timber's debug tree so each automatic tag reads [C:class] [M:method] [L:line] for the
 * stack element Timber picks.
 */
package com.braririo.core.app.commons.logger

import timber.log.Timber

class CustomLogTree : Timber.DebugTree() {

    override fun createStackElementTag(element: StackTraceElement): String? {
        return java.lang.String.format(
            "[C:%s] [M:%s] [L:%s]",
            super.createStackElementTag(element),
            element.methodName,
            element.lineNumber
        )
    }
}
