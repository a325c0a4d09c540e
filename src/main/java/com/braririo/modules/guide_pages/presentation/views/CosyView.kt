/*
 * Each constructor inflates the layout into the view, so the view shows one item once setData is
 * called. Taps are reported to the listener given to setCosyItemOnClickListener. The item and the
 * listener are held in fields, and the click handler from setup reads both at tap time. The two
 * setters may therefore be called in either order and changed later.
 */
package com.braririo.modules.guide_pages.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.braririo.R
import com.braririo.core.CoreManager
import com.braririo.modules.guide_pages.domain.models.CosyItemPageModel

/**
 * One item of a "cosy" collection: picture, title, subtitle and short text; a tap hands the item
 * to the listener.
 */
class CosyView : FrameLayout {

    /**
     * Looked up on first use, which always comes after setup has inflated view_cosy_collection
     * into this view. LazyThreadSafetyMode.NONE skips locking.
     */
    private val containerCosy by lazy(LazyThreadSafetyMode.NONE) { findViewById<ViewGroup>(R.id.containerCosy) }
    private val imgCosy by lazy(LazyThreadSafetyMode.NONE) { findViewById<ImageView>(R.id.imgCosy) }
    private val tvTitleCosy by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.tvTitleCosy) }
    private val tvSubtitleCosy by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.tvSubtitleCosy) }
    private val tvDescriptionCosy by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.tvDescriptionCosy) }

    private var cosyItem: CosyItemPageModel? = null
    private var onCosyItemClickListener: OnCosyItemClickListener? = null

    constructor(context: Context) : super(context) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setup()
    }

    private fun setup() {
        View.inflate(context, R.layout.view_cosy_collection, this)
        // A tap before a listener is set does nothing. A tap before setData hands the listener a
        // null item.
        containerCosy.setOnClickListener { onCosyItemClickListener?.onClick(cosyItem) }
    }

    fun setData(cosyItem: CosyItemPageModel) {
        this.cosyItem = cosyItem

        // The stored image path is made into a full URL with the translated country and city names
        // from resources, then loaded into imgCosy.
        CoreManager.imageUtils
            .with(context)
            .load(
                CoreManager.urlUtils.getFullUrlGuideImage(
                    context.getString(R.string.country_name_translated_image),
                    context.getString(R.string.city_name_translated_image),
                    cosyItem.imageUrl
                )
            )
            .into(imgCosy)
        tvTitleCosy.text = cosyItem.title
        tvSubtitleCosy.text = cosyItem.subtitle
        tvDescriptionCosy.text = cosyItem.shortDescription
    }

    fun setCosyItemOnClickListener(onCosyItemClickListener: OnCosyItemClickListener) {
        this.onCosyItemClickListener = onCosyItemClickListener
    }

    interface OnCosyItemClickListener {
        fun onClick(cosyItem: CosyItemPageModel?)
    }
}
