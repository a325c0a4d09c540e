/*
 * Base fragment that keeps its created view for visibility checks and declares the hidden and
 * visible callbacks the draw-time tracker fires; visible holds the last reported state.
 */
package com.braririo.kosmo

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

abstract class KosmoFragment : Fragment(){
    internal lateinit var inflatedView: View

    var visible = false

    internal fun viewInitialized() = this::inflatedView.isInitialized

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        inflatedView = view
    }

    abstract fun onBecomesHidden()

    abstract fun onBecomesVisible()
}
