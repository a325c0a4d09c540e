/*
 * Shows a short-lived tooltip below a given view, built from an inflated layout, drawn into a
 * parent container and cancelled after 1000 ms. The fragment overload does nothing when the
 * fragment has no activity; otherwise it hands off to the activity overload.
 */
package com.braririo.app.presentation.fragments

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.braririo.R
import com.fenchtose.tooltip.Tooltip
import com.fenchtose.tooltip.TooltipAnimation

fun showTooltipEmptyCart(fragment: Fragment, parentView: ViewGroup, childView: View) {
    fragment.activity?.run {
        showTooltipEmptyCart(this, parentView, childView)
    }
}

fun showTooltipEmptyCart(activity: Activity, parentView: ViewGroup, childView: View): Unit = with(activity) {
    val inflater = layoutInflater
    val flightBackgroundView = inflater.inflate(R.layout.tooltip_text_view, null) as ViewGroup
    // One dimension sets both sizes of the tip added below.
    val containerForView = resources.getDimensionPixelSize(R.dimen.tip_dimen_small)
    val tool = Tooltip.Builder(this)
            .anchor(childView, Tooltip.BOTTOM)
            .content(flightBackgroundView)
            .animate(TooltipAnimation(2, 200))
            .into(parentView)
            .autoCancel(1000)

    // The builder already holds this inflated view, so styling its text here still applies when
    // the tooltip is shown.
    flightBackgroundView.findViewById<TextView>(R.id.tvTooltipEmptyCart).setTextColor(ContextCompat.getColor(this, R.color.braririoBlack))
    flightBackgroundView.findViewById<TextView>(R.id.tvTooltipEmptyCart).setBackgroundColor(ContextCompat.getColor(this, R.color.white_100))


    // The tip takes the same colour as the text background.
    tool.withTip(Tooltip.Tip(containerForView, containerForView,  ContextCompat.getColor(this, R.color.white_100)))
    tool.show()
}
