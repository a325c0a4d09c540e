/*
 * Shows one comfort guide item as a card with an image, title and short description, and passes
 * taps on its container to a registered listener. Each constructor calls setup, which inflates the
 * layout before any child view is looked up. setData stores the model first and then fills the
 * image, title and description from it. The stored model is shared by those fill steps and the
 * click handler, so a tap before setData reports null.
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
import com.braririo.modules.guide_pages.domain.models.ComfortItemPageModel

class ComfortView : FrameLayout {

    /**
     * Child views are looked up on first use, which comes after setup has inflated the layout.
     * NONE mode skips locking, so these are meant to be used from the main thread only.
     */
    private val containerComfort by lazy(LazyThreadSafetyMode.NONE) { findViewById<ViewGroup>(R.id.containerComfort) }
    private val imgComfort by lazy(LazyThreadSafetyMode.NONE) { findViewById<ImageView>(R.id.imgComfort) }
    private val tvTitleComfort by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.tvTitleComfort) }
    private val tvDescriptionComfort by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.tvDescriptionComfort) }

    private var comfortItem: ComfortItemPageModel? = null
    private var onComfortClickListener: OnComfortClickListener? = null

    constructor(context: Context) : super(context) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setup()
    }

    private fun setup() {
        View.inflate(context, R.layout.view_comfort_collection, this)
        // The listener field is read when the tap happens, so a listener set after setup still
        // gets clicks. With no listener set, a tap does nothing.
        containerComfort.setOnClickListener {
            if (it is ViewGroup) {
                onComfortClickListener?.onClick(comfortItem)
            }
        }
    }

    fun setData(comfortItem: ComfortItemPageModel) {
        this.comfortItem = comfortItem

        setImage()
        setTitle()
        setDescription()
    }

    private fun setImage() {
        // Both place names come from string resources, not from the model; only the image path
        // changes from item to item.
        val placeCountryName = context.getString(R.string.country_name_translated_image)
        val placeName = context.getString(R.string.city_name_translated_image)

        CoreManager
            .imageUtils!!
            .with(context)
            .load(
                CoreManager.urlUtils!!.getFullUrlGuideImage(
                    placeCountryName,
                    placeName,
                    comfortItem!!.imageUrl
                )
            )
            .into(imgComfort)
    }

    private fun setTitle() {
        tvTitleComfort.text = comfortItem!!.title
    }

    private fun setDescription() {
        tvDescriptionComfort.text = comfortItem!!.shortDescription
    }

    fun setOnComfortClickListener(onComfortClickListener: OnComfortClickListener) {
        this.onComfortClickListener = onComfortClickListener
    }

    interface OnComfortClickListener {
        fun onClick(comfortItem: ComfortItemPageModel?)
    }
}
