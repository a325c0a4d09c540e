/*
 * Shows a swipeable gallery of remote images with a page indicator, a per-image title and a close
 * area. newInstance packs the image list and starting index into the fragment arguments, and
 * setupLayout reads them back before configuring any view. The pager pages, the URL list and the
 * title lookups all share one index into galleryItems, so their order must stay aligned. Tapping
 * the close area finishes the hosting activity.
 */
package com.braririo.modules.gallery.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.braririo.R
import com.braririo.app.commons.getUrlUtils
import com.braririo.core.app.components.ExtensiblePageIndicator
import com.braririo.core.app.presentation.fragments.CoreBaseFragment
import com.braririo.core.modules.bookings.bookings_activity_details.presentation.GalleryImageModel
import com.braririo.kosmo.on
import com.braririo.kosmo.onPageChange
import com.braririo.modules.braririo_activity_details.presentation.RemoteImagesAdapter
import java.io.Serializable

class GalleryFragment : CoreBaseFragment() {

    /**
     * Starts at 0 and is replaced by the argument value during setupLayout.
     */
    private var imgPosition: Int = 0
    /**
     * Refilled from arguments on each setupLayout, so a recreated view starts from the same list.
     */
    private var galleryItems: MutableList<GalleryImageModel> = mutableListOf()

    private lateinit var viewPagerGallery: ViewPager
    private lateinit var containerClose: ViewGroup
    private lateinit var flexibleIndicatorGallery: ExtensiblePageIndicator
    private lateinit var tvImageTitle: TextView

    companion object {

        private const val KEY_IMG_POSITION = "KEY_IMG_POSITION"
        private const val KEY_ITEMS = "KEY_ITEMS"

        fun newInstance(galleryItems: List<GalleryImageModel>, imgPosition: Int): GalleryFragment {

            val fragment = GalleryFragment()
            val bundle = Bundle()
            bundle.putSerializable(KEY_ITEMS, galleryItems as Serializable)
            // The Int is boxed as Serializable, which is why obtainImgPosition reads it with
            // getSerializable and casts it back to Int.
            bundle.putSerializable(KEY_IMG_POSITION, imgPosition as Serializable)
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun onCreateFragment() {

        withViews(R.layout.fragment_gallery)
    }

    override fun setupLayout(view: View, layoutInflater: LayoutInflater, permissionsReady: Boolean) {

        viewPagerGallery = on(R.id.viewPagerGallery, view) as ViewPager
        // tvImageTitle and galleryItems are filled further down in this method, before the pager
        // gets its adapter and current item in initGalleryViewPager.
        viewPagerGallery.onPageChange { tvImageTitle.text = galleryItems[it].title }

        containerClose = on(R.id.containerClose, view) as ViewGroup
        containerClose.setOnClickListener { if (it is ViewGroup) activity!!.finish() }

        flexibleIndicatorGallery = on(R.id.flexibleIndicatorGallery, view) as ExtensiblePageIndicator
        tvImageTitle = on(R.id.tvImageTitle, view) as TextView

        // Arguments must be read first, because the pager, indicator and title setup all read
        // galleryItems and imgPosition.
        obtainGalleryFromArguments()
        obtainImgPosition()
        initGalleryViewPager()
        initGalleryIndicator()
        initTitleImage()
    }

    private fun obtainImgPosition() {

        imgPosition = arguments!!.getSerializable(KEY_IMG_POSITION) as Int
    }

    private fun obtainGalleryFromArguments() {

        galleryItems.clear()
        galleryItems.addAll(arguments!!.getSerializable(KEY_ITEMS)
            as List<GalleryImageModel>)
    }

    private fun initGalleryViewPager() {

        // A limit equal to the item count keeps every page in memory: with 4 images, up to 4 pages
        // are retained on each side, so swiping back does not rebuild pages.
        viewPagerGallery.offscreenPageLimit = galleryItems.size
        viewPagerGallery.adapter = getRemoteImagesAdapter()
        // Set after the adapter, since the pager can only select a page once it has pages.
        viewPagerGallery.currentItem = imgPosition
    }

    private fun initGalleryIndicator() {

        // With 0 or 1 image the indicator is hidden, but INVISIBLE still keeps its layout space.
        if (galleryItems.size > 1) {
            flexibleIndicatorGallery.initViewPager(viewPagerGallery)
        } else {
            flexibleIndicatorGallery.visibility = View.INVISIBLE
        }
    }

    private fun initTitleImage() {

        // imgPosition must be a valid index: with 3 images, a position of 3 throws
        // IndexOutOfBoundsException.
        tvImageTitle.text = galleryItems[imgPosition].title
    }

    private fun getRemoteImagesAdapter(): RemoteImagesAdapter {

        val remoteImagesAdapter = RemoteImagesAdapter()
        remoteImagesAdapter.setData(getUrlGalleryImages())

        return remoteImagesAdapter
    }

    /**
     * Builds one URL per item in list order, so pager page n shows the image whose title is
     * galleryItems[n].
     */
    private fun getUrlGalleryImages(): List<String> {

        val list = mutableListOf<String>()

        for (galleryItem in galleryItems) {

            list.add(getUrlUtils().getFullUrlGalleryImage(getString(R.string.country_name_translated_image),
                getString(R.string.city_name_translated_image), galleryItem.urlRelative))
        }

        return list
    }
}
