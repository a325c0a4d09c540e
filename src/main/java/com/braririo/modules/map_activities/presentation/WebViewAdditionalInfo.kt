/*
 * Subtypes WebViewCollectionView with the three standard view constructors, each forwarding its
 * arguments to the parent, so it can be created in code or inflated from layout XML.
 */
package com.braririo.modules.map_activities.presentation

import android.content.Context
import android.util.AttributeSet
import com.braririo.app.presentation.views.WebViewCollectionView

class WebViewAdditionalInfo : WebViewCollectionView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs!!)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
