/*
 * Pages through a list of image URLs, building one ImageView per page and loading its URL through
 * CoreManager.imageUtils, with the scale type chosen at construction. setData replaces the list
 * and notifies the pager; destroyItem cancels any pending load before removing the view.
 */
package com.braririo.core.app.presentation.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.braririo.core.CoreManager

/**
 * adapter para galerias de imágenes
 */
class GalleryImagesAdapter : PagerAdapter {

    private val urls = mutableListOf<String>()

    private val scaleType : ImageView.ScaleType

    constructor(scaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_CENTER) : super() {
        this.scaleType = scaleType
    }

    override fun getCount(): Int {
        return urls.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val imageViewUrl = ImageView(container.context)
        imageViewUrl.scaleType = scaleType
        CoreManager.imageUtils.with(imageViewUrl.context).load(urls[position]).into(imageViewUrl)

        container.addView(imageViewUrl, 0)

        return imageViewUrl
    }

    override fun destroyItem(container: ViewGroup, position: Int, element: Any) {

        CoreManager.imageUtils.with((element as ImageView).context).cancelRequest(element)
        container.removeView(element as View)

    }

    override fun isViewFromObject(view: View, element: Any): Boolean {
        return view == element
    }

    override fun getItemPosition(element: Any): Int {
        // Returning POSITION_NONE for every page makes the pager discard and rebuild all pages
        // after setData, since the views are not tracked by URL.
        return POSITION_NONE
    }

    fun setData(newData: MutableList<String>) {

        urls.clear()
        urls.addAll(newData)

        notifyDataSetChanged()
    }
}
