/*
 * Shows the images passed in the intent as swipeable pages, opening at a given index, with the
 * current image's title and page dots when there are two or more. setup asks the subclass's
 * buildImageUrl for one URL per image, in list order, so adapter page i and galleryImages[i] are
 * the same image; the title lookup on each page change relies on that.
 */
package com.braririo.core.modules.bookings.bookings_activity_details.presentation

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.braririo.core.R
import com.braririo.core.app.components.ExtensiblePageIndicator
import com.braririo.core.app.presentation.activities.DefaultActivity
import com.braririo.core.app.presentation.adapters.GalleryImagesAdapter
import com.braririo.kosmo.of
import com.braririo.kosmo.onPageChange

/**
 * Full-screen image pager opened at a given image ("KEY_LIST_GALLERY_IMAGES", "KEY_IMG_POSITION"),
 * with the current image's title; the subclass turns each image's relative path into its URL.
 */
abstract class CoreAbsGalleryActivity : DefaultActivity() {

    private val viewPagerGallery: ViewPager by lazy { of<ViewPager>(R.id.viewPagerGallery, this) }
    private val flexibleIndicatorGallery: ExtensiblePageIndicator by lazy {
        of<ExtensiblePageIndicator>(R.id.flexibleIndicatorGallery, this)
    }
    private val tvImageTitle: TextView by lazy { of<TextView>(R.id.tvImageTitle, this) }
    private val containerClose: ViewGroup by lazy { of<ViewGroup>(R.id.containerClose, this) }

    /**
     * The cast checks only that the extra is a List, not its element types. The extra is read on
     * first access, inside setup.
     */
    @Suppress("UNCHECKED_CAST")
    private val galleryImages: List<GalleryImageModel> by lazy {
        getExtra("KEY_LIST_GALLERY_IMAGES") as List<GalleryImageModel>
    }

    override val activityLayout: Int = R.layout.activity_gallery

    abstract fun buildImageUrl(urlRelative: String): String

    override fun setup() {
        // With no position extra, the gallery opens at the first image.
        val imgPosition = getExtraInt("KEY_IMG_POSITION", 0)
        viewPagerGallery.adapter = GalleryImagesAdapter().apply {
            setData(galleryImages.map { buildImageUrl(it.urlRelative) }.toMutableList())
        }
        viewPagerGallery.currentItem = imgPosition
        viewPagerGallery.onPageChange { tvImageTitle.text = galleryImages[it].title }
        // The page listener is registered after the jump to imgPosition, so the starting title is
        // set here. getOrNull leaves the title empty when the position is out of range.
        tvImageTitle.text = galleryImages.getOrNull(imgPosition)?.title

        // A single image needs no page dots.
        if (galleryImages.size > 1) flexibleIndicatorGallery.initViewPager(viewPagerGallery)
        else flexibleIndicatorGallery.visibility = View.INVISIBLE

        containerClose.setOnClickListener { finish() }
    }
}
