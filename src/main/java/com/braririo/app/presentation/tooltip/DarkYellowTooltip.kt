package com.braririo.app.presentation.tooltip

import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** A dark yellow tooltip with an icon and a text, shown next to an anchor inside a root view. */
interface DarkYellowTooltip {
    fun show(
        rootView: RelativeLayout,
        anchorView: ViewGroup,
        anchorType: Int,
        @StringRes resText: Int,
        @DrawableRes resIcon: Int
    )
}
