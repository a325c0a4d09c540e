/*
 * Shows a swipeable gallery of images that opens at a chosen image, shows the current image's
 * title, and has a close control that finishes the host activity. newInstance puts the image list
 * and start index into the fragment arguments, which are read lazily on first use. setupLayout
 * then fills a ViewPager with each image's relative URL and updates the title on every page
 * change. A page indicator is attached only when there are at least two images.
 */
package com.braririo.core.modules.bookings.bookings_activity_details.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.braririo.core.R
import com.braririo.core.app.components.ExtensiblePageIndicator
import com.braririo.core.app.presentation.fragments.CoreBaseFragment
import com.braririo.core.app.presentation.adapters.GalleryImagesAdapter
import com.braririo.kosmo.of
import com.braririo.kosmo.onPageChange

import java.io.Serializable

class GalleryFragment : CoreBaseFragment() {

    /**
     * Each view is looked up in the fragment's view on first access and cached, so these must not
     * be touched before the view exists, or view!! throws.
     */
    private val viewPagerGallery: ViewPager by lazy { R.id.viewPagerGallery.of(view!!) }
    private val containerClose: ViewGroup by lazy { R.id.containerClose.of(view!!) }
    private val flexibleIndicatorGallery: ExtensiblePageIndicator by lazy {
        R.id.flexibleIndicatorGallery.of(view!!)
    }
    private val tvImageTitle: TextView by lazy { R.id.tvImageTitle.of(view!!) }

    // Arguments are only set after construction, so they are read on first use
    @Suppress("UNCHECKED_CAST")
    private val galleryImages by lazy { arguments!!.getSerializable(KEY_LIST_GALLERY_IMAGES) as List<GalleryImageModel> }
    private val imgPosition by lazy { arguments!!.getInt(KEY_IMG_POSITION) }

    companion object {
        private const val KEY_IMG_POSITION = "KEY_IMG_POSITION"
        private const val KEY_LIST_GALLERY_IMAGES = "KEY_LIST_GALLERY_IMAGES"

        /**
         * The list is cast to Serializable, so the caller must pass a list whose runtime class is
         * serializable, or the cast throws ClassCastException.
         */
        fun newInstance(
            galleryImages: List<GalleryImageModel>,
            imgPosition: Int
        ): GalleryFragment {
            val fragment = GalleryFragment()
            val args = Bundle()
            args.putSerializable(KEY_LIST_GALLERY_IMAGES, galleryImages as Serializable)
            args.putSerializable(KEY_IMG_POSITION, imgPosition as Serializable)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The adapter only receives URL strings, in the same order as galleryImages, so a page index
     * also indexes galleryImages.
     */
    private fun galleryImagesAdapter(): GalleryImagesAdapter {
        val adapter = GalleryImagesAdapter()
        adapter.setData(urlGalleryImages())
        return adapter
    }


    override fun onCreateFragment() {
        withViews(R.layout.fragment_gallery)
    }

    /**
     * The pager is set up first so that the indicator can bind to a pager that already has an
     * adapter.
     */
    override fun setupLayout(view: View, layoutInflater: LayoutInflater, permissionsReady: Boolean) {
        initGalleryViewPager()
        initGalleryIndicator()
        initTitleImage()

        // Tapping the close area finishes the whole host activity, not just this fragment.
        containerClose.setOnClickListener {
            if (it is ViewGroup) {
                activity!!.finish()
            }
        }
    }

    private fun initGalleryViewPager() {
        // Keeping every page off screen means no image page is destroyed and reloaded while
        // swiping, at the cost of holding all of them in memory.
        viewPagerGallery.offscreenPageLimit = galleryImages.size
        viewPagerGallery.adapter = galleryImagesAdapter()
        // Set after the adapter so that the position exists; with 5 images, an imgPosition of 3
        // opens the fourth image.
        viewPagerGallery.currentItem = imgPosition

        viewPagerGallery.onPageChange {
            tvImageTitle.text = galleryImages[it].title
        }
    }

    private fun urlGalleryImages(): MutableList<String> {
        val list = ArrayList<String>()
        for (model in galleryImages) {
            list.add(model.urlRelative)
        }
        return list
    }

    /**
     * With a single image the indicator is hidden but keeps its space in the layout, since
     * INVISIBLE is used rather than GONE.
     */
    private fun initGalleryIndicator() {
        if (galleryImages.size > 1) flexibleIndicatorGallery.initViewPager(viewPagerGallery)
        else flexibleIndicatorGallery.visibility = View.INVISIBLE
    }

    private fun initTitleImage() {
        // imgPosition must be a valid index into galleryImages, or this throws before the pager
        // listener is ever used.
        tvImageTitle.text = galleryImages[imgPosition].title
    }

}
