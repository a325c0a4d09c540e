/*
 * Base for a checkable step that carries a Bundle of data, which can only be replaced through
 * setData.
 */
package com.braririo.scenario

import android.os.Bundle

abstract class Instruction {

    var dataContainer: Bundle = Bundle()
        private set

    abstract fun checkCondition(): Boolean

    abstract fun getDescription(): String

    fun setData(dataContainer: Bundle) {
        this.dataContainer = dataContainer
    }
}
