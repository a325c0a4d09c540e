/*
 * Shows favourite pages as list rows with an image, title, description, route number badge and
 * straight-line distance from a reference location. setData replaces the list and the location
 * together and redraws every row. The adapter keeps every holder it binds, so onItemView and
 * onItemNotView can restyle whichever holder currently sits at a given adapter position, swapping
 * the badge between white and dark circles and toggling the light overlay. A row click hands its
 * bound page to onClick.
 */
package com.braririo.modules.map_filter_pages.presentation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.braririo.R
import com.braririo.app.presentation.adapters.BaseAdapter
import com.braririo.core.CoreManager
import com.braririo.core.app.commons.extensions.formatDistance
import com.braririo.kosmo.string
import com.braririo.modules.what_to_see.domain.FavouritePageModel
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil

class FilterPagesAdapter(context: Context,
                         private val onClick: (favouritePage: FavouritePageModel) -> Unit
) : BaseAdapter<FilterPagesAdapter.ActivitiesNearPageGuideHolder>(context) {

    private val inflater = LayoutInflater.from(context)
    /**
     * Backing rows for getItemCount and onBindViewHolder, replaced only as a whole by setData.
     */
    private val filterPages = mutableListOf<FavouritePageModel>()
    /**
     * Each created holder is kept once; rows are matched by the holder's current adapter position.
     */
    private val holders = mutableListOf<ActivitiesNearPageGuideHolder>()

    /**
     * Stored by setData together with the rows, so by the time any row is bound a location is
     * present.
     */
    private var lastLocation: LatLng? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivitiesNearPageGuideHolder {
        val view = inflater.inflate(R.layout.item_filter_activity, parent, false)
        return ActivitiesNearPageGuideHolder(view)
    }

    override fun onBindViewHolder(holder: ActivitiesNearPageGuideHolder, position: Int) {
        val filterPage = filterPages[position]
        // The image URL combines the translated country and city strings with the page's image
        // path, and a missing path is passed as an empty string.
        holder.loadImageBraririoActivity(CoreManager.urlUtils.getFullUrlGuideImage(
                string(R.string.country_name_translated_image),
                string(R.string.city_name_translated_image),
                filterPage.imageUrl ?: ""
        ))
        holder.setActivityName(filterPage.title ?: "")
        holder.setActivityDescription(filterPage.description ?: "")
        // The listener is replaced on every bind, so a recycled row reports the page it currently
        // shows and not an earlier one.
        holder.setOnClickListener(filterPage)
        holder.setPositionInRoute(filterPage.positionInRoute.toString())
        if(lastLocation != null) {
            showDistance(holder, filterPage.latitude, filterPage.longitude)
        }
        // On a fresh bind only the first row is left without the overlay; onItemView and
        // onItemNotView can change this later for any position, row 0 included.
        if(position==0) {
            holder.hideLightBackground()
        } else {
            holder.showLightBackground()
        }
        // The badge is reset to dark on every bind, so a recycled holder that was highlighted by
        // onItemView does not keep its white circle.
        holder.showCircleDark()
        if (!holders.contains(holder)) {
            holders.add(holder)
        }
    }

    private fun showDistance(holder: ActivitiesNearPageGuideHolder, latitude: Double?, longitude: Double?) {
        // The great-circle distance in metres from the stored location to the page is passed on to
        // the holder, which truncates it before formatting.
        holder.showDistance(
                SphericalUtil.computeDistanceBetween(
                        lastLocation!!,
                        LatLng(latitude!!, longitude!!)
                )
        )
    }

    /**
     * Marks the row at this position as being viewed: the overlay is removed and the badge turns
     * white.
     */
    fun onItemView(position: Int){
        // Positions with no bound holder are ignored.
        holders.filter { it.adapterPosition == position }.forEach {
            it.hideLightBackground()
            it.showCircleWhite()
        }
    }

    /**
     * Reverses onItemView by showing the overlay and the dark badge again, even for position 0,
     * which is shown without the overlay on bind.
     */
    fun onItemNotView(position: Int){
        holders.filter { it.adapterPosition == position }.forEach {
            it.showLightBackground()
            it.showCircleDark()
        }
    }

    /**
     * The location is stored before notifyDataSetChanged, so each rebind measures distance from
     * the new point.
     */
    fun setData(location: LatLng, data: List<FavouritePageModel>){
        lastLocation = location
        filterPages.clear()
        filterPages.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return filterPages.size
    }

    /**
     * Inner class, so rows can call the adapter's onClick callback directly.
     */
    inner class ActivitiesNearPageGuideHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {

        /**
         * Each view is looked up once per holder on first use, with no locking on the lazy value.
         */
        private val imgFilterActivity by lazy(LazyThreadSafetyMode.NONE) { itemView.findViewById<ImageView>(R.id.imgFilterActivity) }
        private val tvActivityName by lazy(LazyThreadSafetyMode.NONE) { itemView.findViewById<TextView>(R.id.tvActivityName) }
        private val tvActivityDescription by lazy(LazyThreadSafetyMode.NONE) { itemView.findViewById<TextView>(R.id.tvActivityDescription) }
        private val viewLightBackground by lazy(LazyThreadSafetyMode.NONE) { itemView.findViewById<View>(R.id.viewLightBackground) }
        private val tvPositionInRoute by lazy(LazyThreadSafetyMode.NONE) { itemView.findViewById<TextView>(R.id.tvPositionInRoute) }
        private val tvDistance by lazy(LazyThreadSafetyMode.NONE) { itemView.findViewById<TextView>(R.id.tvDistance) }

        fun setOnClickListener(favouritePage: FavouritePageModel) {
            itemView.setOnClickListener { onClick(favouritePage) }
        }

        /**
         * The image is loaded through CoreManager.imageUtils using the image view's own context.
         */
        fun loadImageBraririoActivity(imgUrl: String) {
            CoreManager.imageUtils
                    .with(imgFilterActivity.context)
                    .load(imgUrl)
                    .into(imgFilterActivity)
        }

        fun showCircleDark(){
            tvPositionInRoute.background = ContextCompat.getDrawable(tvPositionInRoute.context, R.drawable.circle_activity_filter_unselected)
            tvPositionInRoute.setTextColor(ContextCompat.getColor(tvPositionInRoute.context, R.color.white_100))
        }

        fun showCircleWhite(){
            tvPositionInRoute.background =ContextCompat.getDrawable(tvPositionInRoute.context, R.drawable.circle_activity_filter_selected)
            tvPositionInRoute.setTextColor(ContextCompat.getColor(tvPositionInRoute.context, R.color.black_100))

        }

        fun setActivityName(activityName: String) {
            tvActivityName.text = activityName
        }

        fun setActivityDescription(activityDescription: String) {
            tvActivityDescription.text = activityDescription
        }

        fun showLightBackground(){
            viewLightBackground.visibility = View.VISIBLE
    }

        fun hideLightBackground() {
            viewLightBackground.visibility = View.GONE
        }

        fun setPositionInRoute(pointInRouteText: String) {
            tvPositionInRoute.text = pointInRouteText
        }

        /**
         * The fraction is dropped before formatting, so 1534.8 metres is shown as 1534.
         */
        fun showDistance(distanceInMeters: Double){
            tvDistance.text = distanceInMeters.toInt().formatDistance()
        }



}
}
