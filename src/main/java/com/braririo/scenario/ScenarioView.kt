/*
 * A plain View with no drawing or layout of its own that carries an optional bridge object of type
 * T and a fixed integer id constant.
 */
package com.braririo.scenario

import android.content.Context
import android.util.AttributeSet
import android.view.View

class ScenarioView<T>: View{

    var bridge: T? = null

    companion object {
        const val mockId = 2147483574
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

}
