/*
 * Extension helpers that register a BottomSheetBehavior callback which forwards only one kind of
 * event, slide or state change, to a lambda.
 */
package com.braririo.kosmo

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Each call adds another callback and earlier ones stay registered; slideOffset runs from -1
 * (hidden) through 0 (collapsed) to 1 (expanded).
 */
fun <T : BottomSheetBehavior<*>> T.slideListener(callback: (view: View, slideOffset: Float) -> Unit) {
    this.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {}

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            callback(bottomSheet, slideOffset)
        }
    })
}

/**
 * newState is one of the BottomSheetBehavior STATE_ constants.
 */
fun <T : BottomSheetBehavior<*>> T.stateListener(callback: (view: View, state: Int) -> Unit) {
    this.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            callback(bottomSheet, newState)
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    })
}
