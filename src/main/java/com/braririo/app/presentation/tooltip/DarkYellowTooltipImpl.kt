/*
 * Shows a tooltip made from a yellow-background layout that holds an icon and HTML-formatted text,
 * pointing at an anchor view inside a root RelativeLayout. show inflates the layout and fills its
 * image and text views. It then hands the layout to TooltipImpl with a dark yellow tip whose width
 * and height both come from one dimension resource.
 */
package com.braririo.app.presentation.tooltip

import android.content.Context
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.braririo.R
import com.braririo.app.presentation.tooltip.base.TooltipImpl

class DarkYellowTooltipImpl(private val context: Context) : DarkYellowTooltip {
    private val inflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun show(
        rootView: RelativeLayout,
        anchorView: ViewGroup,
        anchorType: Int,
        @StringRes resText: Int,
        @DrawableRes resIcon: Int
    ) {
        // Inflated with no parent, so layout params from the root of the XML are not applied here.
        val containerView = inflater.inflate(R.layout.tooltip_background_yellow, null) as ViewGroup

        setIcon(resIcon, containerView)
        setText(resText, containerView)

        val halfTipSize = context.resources.getDimensionPixelSize(R.dimen.tip_dimen_regular)

        TooltipImpl(context)
            .setup(containerView, rootView)
            .withTip(
                anchorView,
                anchorType,
                halfTipSize,
                halfTipSize,
                R.color.dark_yellow
            )!!.show()
    }

    private fun setIcon(@DrawableRes resIcon: Int, containerView: ViewGroup) {
        val image: ImageView = containerView.findViewById(R.id.imgTooltip)
        image.setImageDrawable(ContextCompat.getDrawable(context, resIcon))
    }

    private fun setText(@StringRes resText: Int, containerView: ViewGroup) {
        // The fromHtml overload that takes flags exists only from Android N, so older devices use
        // the one-argument form.
        val spannedText = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            Html.fromHtml(
                context.getString(resText),
                Html.FROM_HTML_MODE_COMPACT
            )
        else
            Html.fromHtml(context.getString(resText))

        val view: TextView = containerView.findViewById(R.id.tvTooltip)

        view.text = spannedText
    }

}
