/*
 * Shows local activities in a horizontally scrolling list. Each row has a circular image, a name,
 * a price, and either a rating with a review count or a novelty label. Subclasses choose the row
 * layout through getLayoutId. setData replaces the backing list and redraws. onBindViewHolder
 * reads the activity at the position and pushes its values into the holder, which looked up its
 * views once when created. Tapping a row passes that row's activity to the listener given at
 * construction.
 */
package com.braririo.modules.map_activities.presentation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.braririo.R
import com.braririo.app.commons.url_utils.UrlUtilsImpl
import com.braririo.app.presentation.adapters.BaseAdapter
import com.braririo.core.CoreManager
import com.braririo.core.app.presentation.image.CustomRequestOptions
import com.braririo.core.modules.favourites.data.LocalActivityModel
import com.braririo.kosmo.on
import com.braririo.kosmo.string

abstract class ActivitiesScrollHorizontalAdapter(context: Context,
                                                 private val listener: (LocalActivityModel) -> Unit) :
        BaseAdapter<ActivitiesScrollHorizontalAdapter.ActivitiesNearPageGuideHolder>(context) {
    private val inflater: LayoutInflater
    /**
     * Owned by the adapter; setData copies the caller's items into it, so later changes to the
     * caller's list show only after the next setData.
     */
    private val favouriteActivityModelList: MutableList<LocalActivityModel>
    @LayoutRes
    protected abstract fun getLayoutId(): Int
    /**
     * Refills the list in place and redraws every row; an empty list leaves no rows.
     */
    fun setData(data: List<LocalActivityModel>) {
        favouriteActivityModelList.clear()
        favouriteActivityModelList.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivitiesNearPageGuideHolder {
        val view = inflater.inflate(
                getLayoutId(), parent, false)
        return ActivitiesNearPageGuideHolder(view)
    }

    override fun onBindViewHolder(holder: ActivitiesNearPageGuideHolder, position: Int) {
        val braririoActivity = favouriteActivityModelList[position]
        // The URL comes from UrlUtilsImpl, so CoreManager.urlUtils must be that concrete type
        // here.
        holder.loadImageBraririoActivity((CoreManager.urlUtils as UrlUtilsImpl).getUrlImageBraririoActivity(braririoActivity))
        holder.setActivityName(braririoActivity.name)
        showPrice(holder, braririoActivity)
        // Both branches set the novelty and rating visibility because holders are recycled;
        // leaving one unset would keep the state from the activity shown before.
        if (braririoActivity.hasReviews()) {
            holder.hideNovelty()
            holder.showRating(braririoActivity.rating.toFloat())
            holder.showNumberReviews(braririoActivity.numReviews)
        } else {
            holder.showNovelty()
            holder.hideRating()
        }
        holder.setOnClickListener(braririoActivity)
    }

    private fun showPrice(holder: ActivitiesNearPageGuideHolder,
                          braririoActivity: LocalActivityModel) {
        // Uses the lowest price in the current currency: a value above 0, such as 25, is formatted
        // with the currency symbol; 0 or less shows the gratis string.
        val minPrice = braririoActivity.getMinPriceByCurrency(CoreManager.currencyUtils.getCurrentCurrencySymbol())
        val price: String
        if (minPrice > 0) {
            price = CoreManager.priceUtils.formatPriceWithCurrencySymbol(minPrice,
                    CoreManager.currencyUtils.getCurrentCurrencySymbol())
        } else {
            price = string(R.string.gratis)
        }
        holder.setPrice(price)
    }

    override fun getItemCount(): Int {
        return favouriteActivityModelList.size
    }

    inner class ActivitiesNearPageGuideHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imgCircleActivity: ImageView
        var tvActivityName: TextView
        var ratingBarActivity: RatingBar
        var tvNumberReviews: TextView
        var tvPrice: TextView
        var tvNovelty: TextView
        var containerRating: ViewGroup
        /**
         * Reset on every bind so that a recycled row reports the activity it now shows.
         */
        fun setOnClickListener(braririoActivity: LocalActivityModel) {
            itemView.setOnClickListener { listener(braririoActivity) }
        }

        fun loadImageBraririoActivity(imgUrl: String) {
            CoreManager.imageUtils.with(imgCircleActivity.context).load(imgUrl)
                    .apply(CustomRequestOptions().circleCrop())
                    .into(imgCircleActivity)
        }

        fun showNovelty() {
            tvNovelty.visibility = View.VISIBLE
        }

        fun hideNovelty() {
            tvNovelty.visibility = View.GONE
        }

        fun hideRating() {
            // INVISIBLE keeps the container's space in the layout, unlike the GONE used for the
            // novelty label.
            containerRating.visibility = View.INVISIBLE
        }

        fun setActivityName(activityName: String) {
            tvActivityName.text = activityName
        }

        fun setPrice(priceText: String) {
            tvPrice.text = priceText
        }

        fun showRating(rating: Float) {
            // The value is halved before display, so a rating of 8 fills 4 stars.
            ratingBarActivity.rating = rating / 2
            containerRating.visibility = View.VISIBLE
        }

        fun showNumberReviews(numberReviews: Int) {
            // Puts the count before the localized word, joined by one space, for example 12
            // followed by the reviews string.
            tvNumberReviews.text = String.format("%s %s", numberReviews.toString(), string(R.string.reviews))
        }

        /**
         * Looks up each child once, when the holder is created, so binding does not search the
         * view tree again.
         */
        init {
            imgCircleActivity = on(R.id.imgCircleActivity, itemView)
            tvActivityName = on(R.id.tvActivityName, itemView)
            ratingBarActivity = on(R.id.ratingBarActivity, itemView)
            tvNumberReviews = on(R.id.tvNumberComments, itemView)
            tvPrice = on(R.id.tvPrice, itemView)
            tvNovelty = on(R.id.tvNovelty, itemView)
            containerRating = on(R.id.containerRating, itemView)
        }
    }

    init {
        inflater = LayoutInflater.from(context)
        favouriteActivityModelList = ArrayList()
    }
}
