/*
 * Shows favourite activities in a RecyclerView list. setData swaps in a list of location activity
 * models and redraws every row. Each bind reads the nested favouriteActivity and pushes its
 * favourite icon, name, image and click handlers into an inner holder. Holders call the adapter's
 * listener at click time, so a listener set after binding is still used, and clicks do nothing
 * while none is set.
 */
package com.braririo.modules.favourites.presentation

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.braririo.R
import com.braririo.app.commons.url_utils.UrlUtilsImpl
import com.braririo.core.CoreManager
import com.braririo.core.app.presentation.image.ImageRequestListener
import com.braririo.core.modules.favourites.data.LocalActivityModel
import com.braririo.core.modules.favourites.presentation.CoreAbsFavouritesAdapter
import com.braririo.core.modules.location_activity.data.CoreLocationActivityModel

class FavouriteActivitiesAdapter(context: Context) :
    CoreAbsFavouritesAdapter<FavouriteActivitiesAdapter.NearbyPagesHolder>(context) {

  private var listener: Listener? = null

  /**
   * Starts empty so getItemCount reports 0 before setData is called.
   */
  private var data: List<CoreLocationActivityModel>? = emptyList()

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NearbyPagesHolder {
    val view = inflater.inflate(R.layout.item_guide_page, parent, false)
    return NearbyPagesHolder(view)
  }

  override fun onBindViewHolder(holder: NearbyPagesHolder, position: Int) {
    // Rows whose entry has no favouriteActivity are left as they are, without any view being
    // updated.
    data?.get(position)?.favouriteActivity?.let { activity ->
      holder.showFavorite(activity.isFavourite)
      holder.setOnFavouriteListener(activity)
      loadImage(holder, activity)
      holder.setName(activity.name)
      holder.setOnClickListener(activity)
    }
  }

  private fun loadImage(holder: NearbyPagesHolder, activity: LocalActivityModel) {
    // Activities with images get their URL from the registered url utils, which must be a
    // UrlUtilsImpl or the cast throws ClassCastException. Activities without images get the logo
    // placeholder.
    if (activity.hasImages()) {
      holder.loadImageGuidePage((CoreManager.getUrlUtils() as UrlUtilsImpl)
          .getUrlImageBraririoActivity(activity))
    } else {
      holder.loadDefaultImageGuidePage()
    }
  }

  fun setData(data: List<CoreLocationActivityModel>) {
    // The given list is kept by reference, not copied.
    this.data = data
    notifyDataSetChanged()
  }

  override fun getItemCount(): Int = data?.size ?: 0

  fun setListener(listener: Listener) {
    this.listener = listener
  }

  interface Listener {
    fun onClick(model: LocalActivityModel)
    fun onFavourite(model: LocalActivityModel)
  }

  inner class NearbyPagesHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val imgPage: ImageView by lazy { itemView.findViewById<ImageView>(R.id.imgPage) }

    private val imgFavoriteBraririoActivity: AppCompatImageView by lazy {
      itemView.findViewById<AppCompatImageView>(R.id.imgFavoriteBraririoActivity)
    }

    private val tvName: TextView by lazy { itemView.findViewById<TextView>(R.id.tvName) }

    private val tvDistance: TextView by lazy { itemView.findViewById<TextView>(R.id.tvDistance) }

    fun setOnClickListener(page: LocalActivityModel) {
      itemView.setOnClickListener { listener?.onClick(page) }
    }

    fun loadImageGuidePage(imgUrl: String) {
      CoreManager.getImageUtils().with(imgPage.context)
          .load(imgUrl)
          .listener(object : ImageRequestListener {
            override fun onResourceReady() {}

            // Retry without the "-m" size suffix when the sized image is missing
            override fun onLoadFailed() {
              // Since replace removes every "-m", the retried URL no longer contains it, so at
              // most one retry happens; for example "photo-m.jpg" falls back to "photo.jpg".
              if (imgUrl.contains("-m")) {
                loadImageGuidePage(imgUrl.replace("-m", ""))
              }
            }
          }).into(imgPage)
    }

    /**
     * Placeholder: white background and the logo centered, only shrunk, never enlarged, to fit.
     */
    fun loadDefaultImageGuidePage() {
      imgPage.setBackgroundColor(ContextCompat.getColor(imgPage.context, R.color.white_100))
      imgPage.scaleType = ImageView.ScaleType.CENTER_INSIDE
      imgPage.setImageResource(R.drawable.ic_braririo_large)
    }

    /**
     * Icon drawables are resolved through the page image's context, which belongs to the same row
     * view.
     */
    fun showFavorite(isFavorite: Boolean) {
      if (isFavorite) {
        val drawable = ContextCompat.getDrawable(imgPage.context, R.drawable.ic_favourite_on)
        imgFavoriteBraririoActivity.setImageDrawable(drawable)
      } else {
        val drawable = ContextCompat.getDrawable(imgPage.context, R.drawable.ic_favourite_off)
        imgFavoriteBraririoActivity.setImageDrawable(drawable)
      }
    }

    fun setName(name: String) {
      tvName.text = name
    }

    fun setOnFavouriteListener(page: LocalActivityModel) {
      imgFavoriteBraririoActivity.setOnClickListener { listener?.onFavourite(page) }
    }
  }
}
