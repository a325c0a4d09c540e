/*
 * Shows favourite guide pages in a RecyclerView list. setData replaces the page list and redraws
 * all rows. Each bind passes the page's favourite flag, title, image and click handlers to an
 * inner holder, whose clicks go to whatever listener is set at that moment. Unlike the activities
 * list, a failed image load is not retried.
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
import com.braririo.core.CoreManager
import com.braririo.core.modules.favourites.presentation.CoreAbsFavouritesAdapter
import com.braririo.modules.what_to_see.domain.FavouritePageModel

class FavouritePagesAdapter(context: Context) :
    CoreAbsFavouritesAdapter<FavouritePagesAdapter.FavouritePagesHolder>(context) {

  /**
   * Null until setData is called, and getItemCount treats that as zero rows.
   */
  private var guidePages: List<FavouritePageModel>? = null

  private var listener: Listener? = null

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavouritePagesHolder {
    val view = inflater.inflate(R.layout.item_guide_page, parent, false)
    return FavouritePagesHolder(view)
  }

  override fun onBindViewHolder(holder: FavouritePagesHolder, position: Int) {
    guidePages?.get(position)?.let { guidePage ->
      holder.showFavorite(guidePage.isFavourite())
      holder.setOnFavouriteListener(guidePage)
      loadImage(holder, guidePage)
      // A null title leaves tvName with whatever text it held before.
      guidePage.getTitle()?.let { name ->
        holder.setName(name)
      }
      holder.setOnClickListener(guidePage)
    }
  }

  private fun loadImage(holder: FavouritePagesHolder, guidePage: FavouritePageModel) {
    // The full image URL is built from the translated country and city name strings plus the
    // page's relative URL. If either URL is null, no image is loaded and the placeholder is not
    // shown either.
    if (guidePage.hasPicture()) {
      guidePage.getImageUrl()?.let { url ->
        CoreManager.getUrlUtils()
            .getFullUrlGuideImage(
                context.getString(R.string.country_name_translated_image),
                context.getString(R.string.city_name_translated_image),
                url
            )?.let { fullUrl ->
              holder.loadImageGuidePage(fullUrl)
            }
      }
    } else {
      holder.loadDefaultImageGuidePage()
    }
  }

  fun setData(data: List<FavouritePageModel>) {
    // The list is stored by reference, and every row is rebound, not just the changed ones.
    guidePages = data
    notifyDataSetChanged()
  }

  override fun getItemCount(): Int = guidePages?.size ?: 0

  fun setListener(listener: Listener) {
    this.listener = listener
  }

  interface Listener {
    fun onClick(model: FavouritePageModel)
    fun onFavourite(page: FavouritePageModel)
  }

  inner class FavouritePagesHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val imgPage: ImageView by lazy { itemView.findViewById<ImageView>(R.id.imgPage) }

    private val imgFavoriteBraririoActivity: AppCompatImageView by lazy {
      itemView.findViewById<AppCompatImageView>(R.id.imgFavoriteBraririoActivity)
    }

    private val tvName: TextView by lazy { itemView.findViewById<TextView>(R.id.tvName) }

    private val tvDistance: TextView by lazy { itemView.findViewById<TextView>(R.id.tvDistance) }

    fun setOnClickListener(page: FavouritePageModel) {
      itemView.setOnClickListener { listener?.onClick(page) }
    }

    fun loadImageGuidePage(imgUrl: String) {
      // Loads straight into imgPage with no failure listener.
      CoreManager.getImageUtils().with(imgPage.context).load(imgUrl).into(imgPage)
    }

    /**
     * Same placeholder as the activities list: white background with the logo only shrunk, never
     * enlarged, to fit.
     */
    fun loadDefaultImageGuidePage() {
      imgPage.setBackgroundColor(ContextCompat.getColor(imgPage.context, R.color.white_100))
      imgPage.scaleType = ImageView.ScaleType.CENTER_INSIDE
      imgPage.setImageResource(R.drawable.ic_braririo_large)
    }

    fun showFavorite(isFavorite: Boolean) {
      if (isFavorite) {
        val drawable = ContextCompat.getDrawable(imgPage.context, R.drawable.ic_favourite_on)
        imgFavoriteBraririoActivity.setImageDrawable(drawable)
      } else {
        val drawable = ContextCompat.getDrawable(imgPage.context, R.drawable.ic_favourite_off)
        imgFavoriteBraririoActivity.setImageDrawable(drawable)
      }
    }

    /**
     * The handler captures the page bound at that time. Rebinding the holder replaces it.
     */
    fun setOnFavouriteListener(page: FavouritePageModel) {
      imgFavoriteBraririoActivity.setOnClickListener { listener?.onFavourite(page) }
    }

    fun setName(name: String) {
      tvName.text = name
    }
  }

}
