/*
 * Binds location pages to RecyclerView cards that show an image, a title, the favourite state and
 * the distance from the last known location. setData replaces the list and the location together
 * and refreshes every row, and onBindViewHolder reads both of them. Because of this, the distance
 * appears only after a location has been supplied. Taps on a card or on its favourite icon pass
 * the page's FavouritePageModel to the constructor callbacks, and the adapter never changes
 * favourite state itself.
 */
package com.braririo.modules.nearby.presentation

import android.content.Context
import android.location.Location
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.braririo.R
import com.braririo.core.CoreManager
import com.braririo.core.app.commons.extensions.formatDistance
import com.braririo.core.app.commons.extensions.gone
import com.braririo.core.app.commons.extensions.show
import com.braririo.core.app.commons.extensions.visible
import com.braririo.core.app.presentation.adapters.CoreAbsAnimatedAdapter
import com.braririo.core.app.presentation.image.ImageRequestListener
import com.braririo.kosmo.of
import com.braririo.modules.nearby.domain.LocationPageModel
import com.braririo.modules.what_to_see.domain.FavouritePageModel

class NearbyPagesAdapter(context: Context,
                         private val onClick: (FavouritePageModel) -> Unit,
                         private val onFavourite: (FavouritePageModel) -> Unit
) : CoreAbsAnimatedAdapter<NearbyPagesAdapter.NearbyPagesHolder>(context) {

    /**
     * Starts empty, so the list shows no rows until setData is called.
     */
    private var guidePages: List<LocationPageModel> = listOf()
    private var lastLocation: Location? = null

    /**
     * The location and list are always swapped as a pair, so every distance shown is measured from
     * the location given with the same data.
     */
    fun setData(location: Location, data: List<LocationPageModel>) {
        lastLocation = location
        guidePages = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NearbyPagesHolder {
        val view = inflater.inflate(R.layout.item_guide_page, parent, false)
        return NearbyPagesHolder(view)
    }

    override fun onBindViewHolder(holder: NearbyPagesHolder, position: Int) {
        // Every item must carry a favouritePage, and that page must carry an imageUrl and a title,
        // because binding reads them with !!.
        val guidePage = guidePages[position].favouritePage!!
        holder.showFavorite(guidePage.isFavourite)
        // The full image URL combines two translated string resources with the page's own
        // imageUrl.
        holder.loadImageGuidePage(CoreManager.urlUtils.getFullUrlGuideImage(context.getString(R.string.country_name_translated_image), context.getString(R.string.city_name_translated_image), guidePage.imageUrl!!))
        holder.setName(guidePage.title!!)
        holder.setOnFavouriteListener(guidePage)
        holder.setOnClickListener(guidePage)

        // Builds a Location holding the page's coordinates. distanceTo returns metres as a Float,
        // which toInt truncates, so 1234.8 m becomes 1234.
        lastLocation?.let { lastLocation ->
            holder.setDistance(lastLocation.distanceTo(Location("").apply {
                latitude = guidePage.latitude
                longitude = guidePage.longitude
            }).toInt())
        }
    }

    override fun getItemCount() = guidePages.size

    inner class NearbyPagesHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imgPage = of<ImageView>(R.id.imgPage, view)
        val imgFavoriteBraririoActivity = of<ImageView>(R.id.imgFavoriteBraririoActivity, view)
        val tvName = of<TextView>(R.id.tvName, view)
        val containerDistance = of<ViewGroup>(R.id.containerDistance, view)
        val tvDistance = of<TextView>(R.id.tvDistance, view)

        /**
         * Sets the on or off drawable on every bind, so a recycled row never keeps the previous
         * item's icon.
         */
        fun showFavorite(isFavorite: Boolean) {
            if (isFavorite) {
                imgFavoriteBraririoActivity.setImageDrawable(ContextCompat.getDrawable(imgFavoriteBraririoActivity.context, R.drawable.ic_favourite_on))
            } else {
                imgFavoriteBraririoActivity.setImageDrawable(ContextCompat.getDrawable(imgFavoriteBraririoActivity.context, R.drawable.ic_favourite_off))
            }
        }

        fun setName(name: String) {
            tvName.text = name
        }

        fun showContainerDistance() {
            containerDistance.visible()
        }

        /**
         * Makes the distance container visible before writing the formatted metres, so a distance
         * is never set inside a hidden container.
         */
        fun setDistance(distanceInMeters: Int) {
            showContainerDistance()
            tvDistance.text = distanceInMeters.formatDistance()
        }

        /**
         * Listeners are reassigned on each bind, so a recycled holder forwards its current item
         * rather than an earlier one.
         */
        fun setOnClickListener(activity: FavouritePageModel) {
            itemView.setOnClickListener { onClick(activity) }
        }

        fun setOnFavouriteListener(model: FavouritePageModel) {
            imgFavoriteBraririoActivity.setOnClickListener { onFavourite(model) }
        }

        /**
         * The image's visibility follows the load result: show on success, gone on failure.
         */
        fun loadImageGuidePage(imgUrl: String) {
            CoreManager.imageUtils.with(imgPage.context).load(imgUrl).listener(object : ImageRequestListener {
                override fun onResourceReady() {
                    imgPage.show()
                }

                override fun onLoadFailed() {
                    imgPage.gone()
                }
            }
            ).into(imgPage)
        }
    }

}
