package com.braririo.app.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.braririo.R
import com.braririo.core.CoreManager
import com.braririo.core.modules.bookings.bookings_activity_details.presentation.GalleryImageModel
import com.braririo.modules.gallery.domain.GalleryModel

/**
 * Compact gallery showing up to two thumbnails, the total image count and a "see more" area.
 * Nothing is loaded until setData is called.
 */
class GalleryView : FrameLayout {

    // region Attributes
    private var gallery: GalleryModel? = null
    private var onGalleryClickListener: OnGalleryClickListener? = null
    /**
     * Assigned only in setData. The image loaders read it, so they must not run before setData.
     */
    private lateinit var country: String
    private lateinit var city: String
    private var totalImages = 0
    // endregion

    // region Views
    private val imgFirst: ImageView by lazy { findViewById<ImageView>(R.id.imgFirst) }
    private val imgSecond: ImageView by lazy { findViewById<ImageView>(R.id.imgSecond) }
    private val tvNumberImages: TextView by lazy { findViewById<TextView>(R.id.tvNumberImages) }
    private val containerSeeMoreImages: ViewGroup by lazy { findViewById<ViewGroup>(R.id.containerSeeMoreImages) }
    // endregion


    //region Init
    constructor(context: Context): super(context) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        setup()
    }
    //endregion


    /**
     * Sets view resources and view events.
     */
    private fun setup() {
        // Must run before initOnClicks. The lazy view lookups would find nothing if the layout
        // were not inflated yet.
        View.inflate(context, R.layout.view_gallery_compact_collection, this)

        initOnClicks()
    }

    /**
     * Sets the click events of the view components.
     */
    private fun initOnClicks() {
        imgFirst.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Clicks are ignored until a listener has been set.
                if (view is ImageView && onGalleryClickListener != null) {
                    onGalleryClickListener!!.onFirstImageClickListener(view)
                }
            }
        })

        imgSecond.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (view is ImageView && onGalleryClickListener != null) {
                    onGalleryClickListener!!.onSecondImageClickListener(view)
                }
            }
        })

        containerSeeMoreImages.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (view is ViewGroup && onGalleryClickListener != null) {
                    onGalleryClickListener?.onClickSeeMore()
                }
            }
        })
    }

    /**
     * Returns the url associated with the first image in the Gallery.
     *
     * @return String url.
     */
    private fun getUrlToFirstImage(): String {
        // Requires at least one item, and the first item must be a GalleryImageModel or the cast
        // throws. It is only reached when totalImages > 0.
        return (gallery!!.galleryItems!![0] as GalleryImageModel).urlRelative
    }

    /**
     * Returns the url associated with the second image in the Gallery.
     *
     * @return String url.
     */
    private fun getUrlToSecondImage(): String {
        // Only reached when totalImages > 1. The second item must also be a GalleryImageModel.
        return (gallery!!.galleryItems!![1] as GalleryImageModel).urlRelative
    }

    /**
     * Sets an event when the user clicks on each component of the view.
     */
    fun setOnGalleryClickListener(onGalleryClickListener: OnGalleryClickListener) {
        this.onGalleryClickListener = onGalleryClickListener
    }


    /**
     * Sets the view data from the Gallery model.
     */
    fun setData(gallery: GalleryModel) {
        this.gallery = gallery
        obtainCountry()
        obtainCity()
        obtainTotalImages(gallery)

        setNumberOfImages()
        setThumbnails()
    }

    /**
     * Fills in the corresponding attribute.
     */
    private fun obtainCountry() {
        country = context.getString(R.string.country_name_translated_image)
    }

    /**
     * Fills in the corresponding attribute.
     */
    private fun obtainCity() {
        city = context.getString(R.string.city_name_translated_image)
    }

    /**
     * Fills in the corresponding attribute.
     */
    private fun obtainTotalImages(gallery: GalleryModel) {
        // A null item list counts as zero images.
        totalImages = gallery.galleryItems?.size ?: 0
    }

    /**
     * Loads the thumbnails according to the number of images.
     */
    private fun setThumbnails() {
        // With zero images both thumbnails are cleared.
        when {
            totalImages > 1 -> {
                setSecondImage()
                setFirstImage()
            }

            totalImages > 0 -> {
                setFirstImage()
                // INVISIBLE keeps the second slot's space, so the first thumbnail does not move.
                hideSecondImage()
            }

            else -> {
                imgFirst.setImageDrawable(null)
                imgSecond.setImageDrawable(null)
            }
        }
    }

    /**
     * Shows the total number of images.
     */
    private fun setNumberOfImages() {
        // Shows the full count, e.g. "5" for five items, even though at most two thumbnails are
        // shown.
        tvNumberImages.text = totalImages.toString()
    }

    /**
     * Loads the second image from a url.
     */
    private fun setSecondImage() {
        imgSecond.visibility = VISIBLE
        CoreManager.imageUtils.with(imgSecond.context)
            .load(CoreManager.urlUtils.getFullUrlGalleryImage(country, city, getUrlToSecondImage()))
            .into(imgSecond)
    }

    /**
     * Hides the second image.
     */
    private fun hideSecondImage() {
        imgSecond.visibility = INVISIBLE
    }

    /**
     * Loads the first image from a url.
     */
    private fun setFirstImage() {
        CoreManager.imageUtils.with(imgFirst.context)
            .load(CoreManager.urlUtils.getFullUrlGalleryImage(country, city, getUrlToFirstImage()))
            .into(imgFirst)
    }

    /**
     * Interface in charge of handling clicks on components of the view.
     */
    interface OnGalleryClickListener {
        fun onFirstImageClickListener(view: ImageView)
        fun onSecondImageClickListener(view: ImageView)
        fun onClickSeeMore()
    }
}
