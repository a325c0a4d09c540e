/*
 * Wraps the third-party tooltip library behind the app's Tooltip interface. A setup call builds
 * the library builder around the content view and root layout, withTip adds the anchor and the
 * arrow tip, and show turns the builder into a live tooltip that dismiss later closes. Calls must
 * come in that order: each later step uses `!!` on state the earlier one sets, so calling it too
 * early throws.
 */
package com.braririo.app.presentation.tooltip.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.annotation.ColorRes
import androidx.annotation.Dimension
import androidx.core.content.ContextCompat
import com.fenchtose.tooltip.TooltipAnimation

/**
 * Holds the library builder between setup and show, and the shown tooltip after show.
 */
class TooltipImpl(context: Context) : Tooltip {
    protected val context: Context
    private val inflater: LayoutInflater
    /**
     * Stays null until a setup overload runs, and each setup call replaces it.
     */
    private var tooltipBuilder: com.fenchtose.tooltip.Tooltip.Builder? = null
    /**
     * Set only by show and used by dismiss and by the content click listener.
     */
    private var tooltipThirdParty: com.fenchtose.tooltip.Tooltip? = null

    override fun setup(resContentLayout: Int, rootView: RelativeLayout): Tooltip {
        val contentLayout =
            inflater.inflate(resContentLayout, null) as ViewGroup
        setup(contentLayout, rootView)
        return this
    }

    override fun setup(contentLayout: ViewGroup, rootView: RelativeLayout): Tooltip {
        // Cancelable with 12 of padding, and attached into the given root layout.
        tooltipBuilder =
            com.fenchtose.tooltip.Tooltip.Builder(context).content(contentLayout)
                .cancelable(true).withPadding(12)
                .animate(
                    TooltipAnimation(
                        2,
                        200
                    )
                )
                .into(rootView)
        preventClickInOtherView(contentLayout)
        return this
    }

    private fun preventClickInOtherView(contentLayout: ViewGroup) {
        // setOnClickListener also makes the content clickable, so touches on it are consumed and
        // dismiss the tooltip with animation; before show this throws.
        contentLayout.setOnClickListener { v: View? -> tooltipThirdParty!!.dismiss(true) }
    }

    override fun withTip(
        anchorView: View,
        @Tooltip.AnchorType anchorType: Int,
        @Dimension width: Int, @Dimension height: Int, @ColorRes color: Int
    ): Tooltip {
        setAnchorType(anchorView, anchorType)
        setTip(width, height, color)
        return this
    }

    // Maps the anchor type to the position value of the tooltip library
    private fun setAnchorType(anchorView: View?, @Tooltip.AnchorType anchorType: Int) {
        if (anchorType == Tooltip.AnchorType.BOTTOM) {
            tooltipBuilder!!.anchor(anchorView!!, com.fenchtose.tooltip.Tooltip.BOTTOM)
        } else if (anchorType == Tooltip.AnchorType.LEFT) {
            tooltipBuilder!!.anchor(anchorView!!, com.fenchtose.tooltip.Tooltip.LEFT)
        } else if (anchorType == Tooltip.AnchorType.RIGHT) {
            tooltipBuilder!!.anchor(anchorView!!, com.fenchtose.tooltip.Tooltip.RIGHT)
        } else if (anchorType == Tooltip.AnchorType.TOP) {
            tooltipBuilder!!.anchor(anchorView!!, com.fenchtose.tooltip.Tooltip.TOP)
        }
    }

    private fun setTip(@Dimension width: Int, @Dimension height: Int, @ColorRes color: Int) {
        tooltipBuilder!!.withTip(
            com.fenchtose.tooltip.Tooltip.Tip(
                width, height, ContextCompat.getColor(context, color)
            )
        )
    }

    override fun show(): Tooltip {
        // Calling show again replaces the stored reference, so dismiss reaches only the latest
        // tooltip.
        tooltipThirdParty = tooltipBuilder!!.show()
        return this
    }

    override fun dismiss(animate: Boolean) {
        tooltipThirdParty!!.dismiss(animate)
    }

    init {
        this.context = context
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }
}
