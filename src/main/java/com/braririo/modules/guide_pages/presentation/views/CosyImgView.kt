/*
 * Shows a cosy image card with an image, a title and a short description, and has no click
 * handling. Each constructor inflates the layout through setup. setData then stores the model and
 * fills the image, title and description in that order, each step reading the stored item.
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
import com.braririo.app.commons.url_utils.UrlUtilsImpl
import com.braririo.core.CoreManager
import com.braririo.modules.guide_pages.domain.models.CosyImageModel

class CosyImgView : FrameLayout {

    private val containerCosyImg by lazy(LazyThreadSafetyMode.NONE) { findViewById<ViewGroup>(R.id.containerCosyImg) }
    /**
     * Child views are resolved lazily after inflation and without locking, so they should only be
     * used on the UI thread.
     */
    private val imgCosyImg by lazy(LazyThreadSafetyMode.NONE) { findViewById<ImageView>(R.id.imgCosyImg) }
    private val tvTitleCosyImg by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.tvTitleCosyImg) }
    private val tvDescriptionCosyImg by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.tvDescriptionCosyImg) }

    private var item: CosyImageModel? = null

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
        View.inflate(context, R.layout.view_cosy_img, this)
    }

    fun setData(item: CosyImageModel) {
        this.item = item

        setImage()
        setTitle()
        setDescription()
    }

    private fun setImage() {
        val placeCountryName = context.getString(R.string.country_name_translated_image)
        val placeName = context.getString(R.string.city_name_translated_image)
        // Each fill step dereferences the stored item, so it may only run after setData has
        // assigned it. A null imageUrl is passed on as an empty string rather than null.
        val urlImage = item!!.imageUrl

        // The URL is built by a new UrlUtilsImpl instance from the two resource place names and
        // the item's image path. The loader is bound to the image view's own context.
        CoreManager.imageUtils
            .with(imgCosyImg.context)
            .load(
                UrlUtilsImpl()
                    .getFullUrlGuideImage(
                        placeCountryName,
                        placeName,
                        urlImage ?: ""
                    )
            )
            .into(imgCosyImg)
    }

    private fun setTitle() {
        tvTitleCosyImg.text = item!!.title
    }

    private fun setDescription() {
        tvDescriptionCosyImg.text = item!!.shortDescription
    }
}
