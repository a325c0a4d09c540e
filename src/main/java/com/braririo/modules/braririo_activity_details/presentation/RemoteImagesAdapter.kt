/*
 * Pager adapter that shows one remote image per URL string. Each page is a new ImageView, loaded
 * through ImageToolsImpl and returned as the page key, which is why isViewFromObject compares by
 * identity. destroyItem cancels that view's pending load before detaching it. setData swaps the
 * list, and because getItemPosition returns POSITION_NONE, the ViewPager rebuilds every page.
 */
package com.braririo.modules.braririo_activity_details.presentation

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.braririo.app.presentation.image_loading.ImageToolsImpl

class RemoteImagesAdapter(
    private val mScaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_CENTER
) : PagerAdapter() {

    //region ATTRIBUTES AND CONSTANTS
    private var mData: List<String> = ArrayList()
    //endregion ATTRIBUTES AND CONSTANTS


    override fun getCount(): Int {
        return mData.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // The key made by instantiateItem is the view itself, so identity is enough.
        return view === obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = ImageView(container.context).apply {
            scaleType = mScaleType
        }

        ImageToolsImpl()
            .with(view.context)
            .load(mData[position])
            .into(view)

        container.addView(view, 0)

        return view
    }

    /**
     * The cancel comes first so a late load does not land in a view that has left the pager. The
     * container is cast to ViewPager, so any other parent throws ClassCastException.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        (`object` as ImageView).let { view ->
            ImageToolsImpl()
                .with(view.context)
                .cancelRequest(view)
        }

        (container as ViewPager).removeView(`object` as View)
    }

    override fun getItemPosition(`object`: Any): Int {
        // With POSITION_NONE, notifyDataSetChanged destroys and re-creates every page. The default
        // POSITION_UNCHANGED would leave old images on screen after setData.
        return POSITION_NONE
    }

    fun setData(newData: List<String>) {
        // The list is kept by reference, not copied.
        mData = newData
        notifyDataSetChanged()
    }
}
