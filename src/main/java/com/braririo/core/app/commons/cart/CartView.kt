package com.braririo.core.app.commons.cart

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

/**
 * One cart badge on screen: its container, count text and icon, and the colours or drawables of
 * each state (default, with items, selected).
 */
class CartView {
    var internalContainerCart: ViewGroup? = null
    var internalTvCart: TextView? = null
    var internalIvCart: ImageView? = null

    val containerCart: ViewGroup get() = internalContainerCart!!
    val tvCart: TextView get() = internalTvCart!!
    val imgCart: ImageView get() = internalIvCart!!

    var hideOnEmpty = false

    var backgroundDefault = 0
    var backgroundWithData = 0
    var backgroundSelected = 0
    var textColorDefault = 0
    var textColorWithData = 0
    var textColorSelected = 0
    var textBackgroundWithData = 0
    var textBackgroundSelected = 0
    var imgColorDefault = 0
    var imgColorWithData = 0
    var imgColorSelected = 0
}
