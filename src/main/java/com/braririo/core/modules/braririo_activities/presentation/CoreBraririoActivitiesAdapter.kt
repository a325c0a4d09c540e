/*
 * Renders a list of LocalActivityModel items as cards in a RecyclerView and forwards taps on a
 * card or its favourite icon to the lambdas passed to the constructor. setData replaces the
 * backing list and the last known location, then asks for a full rebind. For each row,
 * onBindViewHolder reads the item at that position and calls the inner holder's setters one after
 * another: favourite icon, image, promo text, name, old and new price, language and extras icons,
 * duration, rating or novelty badge, click listener and distance. Prices are looked up and
 * labelled with the currentCurrencySymbol value. Subclasses can swap the row layout by overriding
 * layout().
 */
package com.braririo.core.modules.braririo_activities.presentation

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.location.Location
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.braririo.core.CoreManager
import com.braririo.core.R
import com.braririo.core.app.commons.currency.CoreCurrenciesSymbols
import com.braririo.core.app.commons.extensions.formatDistance
import com.braririo.core.app.commons.extensions.formatRating
import com.braririo.core.app.commons.extensions.invisible
import com.braririo.core.app.commons.extensions.visible
import com.braririo.core.app.presentation.adapters.CoreAbsAnimatedAdapter
import com.braririo.core.app.presentation.image.ImageRequestListener
import com.braririo.core.modules.favourites.data.LocalActivityModel

import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * contextLambda is called while the adapter is being constructed, to hand a Context to the base
 * adapter. onClickLambda receives the model of a tapped card, and onFavouriteClickLambda receives
 * the model whose favourite icon was tapped.
 */
open class CoreBraririoActivitiesAdapter(
    val contextLambda: () -> Context,
    val onClickLambda: (LocalActivityModel) -> Unit,
    val onFavouriteClickLambda: (LocalActivityModel) -> Unit,
) : CoreAbsAnimatedAdapter<CoreBraririoActivitiesAdapter.BraririoActivitiesHolder>(contextLambda()) {

    /**
     * The adapter owns this list. setData copies the caller's elements into it, so later changes
     * to the caller's list do not show up until setData is called again.
     */
    private val braririoActivityModelList = mutableListOf<LocalActivityModel>()
    /**
     * Stays null until setData supplies a location. While it is null every row hides its distance.
     */
    private var lastLocation: Location? = null

    /**
     * A layout returned by an override must contain every id the holder looks up. Otherwise
     * findViewById returns null and assigning it to the holder's non-null properties throws when
     * the holder is created.
     */
    @LayoutRes
    protected open fun layout() = R.layout.item_braririo_activity

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BraririoActivitiesHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return BraririoActivitiesHolder(LayoutInflater.from(context).inflate(layout(), parent, false))
    }

    override fun onBindViewHolder(holder: BraririoActivitiesHolder, position: Int) {
        // The base adapter's own binding runs before the row's views are filled.
        super.onBindViewHolder(holder, position)

        val braririoActivity = braririoActivityModelList[position]

        holder.run {
            // Holders are recycled, so every view is set again on each bind. Each show call has a
            // matching hide or reset branch below, which stops one item's state from leaking into
            // the next item.
            showFavourite(braririoActivity.isFavourite)
            onClickFavourite(braririoActivity)
            loadImageBraririoActivity(CoreManager.urlUtils.getUrlImageBraririoActivity(braririoActivity))
            showPromoText(this, braririoActivity)
            setName(braririoActivity.name)
            showOldPrice(this, braririoActivity)
            showNewPrice(this, braririoActivity)
            // Both slots get the same langId with opposite flags. For langId 1 the flag slot shows
            // ic_es untinted, while the extras slot (isLongImage true) is set to GONE. For langId
            // 51 the flag slot is set to GONE and the extras slot shows ic_transport_meal.
            setLanguageFlag(braririoActivity.langId, false, true)
            setImageExtras(braririoActivity.langId, true, false)
            // setDuration treats this number as minutes.
            setDuration(braririoActivity.duration.toFloat())
            // Only one condition has to hold for the rating to show. 2 reviews with a rating of 9
            // show the rating and the review count. 3 reviews with a rating of 7.5 show the
            // novelty badge instead.
            if (braririoActivity.numReviews >= 4 || braririoActivity.rating >= 8) {
                hideNovelty()
                showRating(braririoActivity.rating)
                showNumberComments(braririoActivity.numReviews)
            } else {
                showNovelty()
                hideRating()
                hideNumberReviews()
            }
            setOnClickListener(braririoActivity)
            // Distance needs both a location on the item and a non-null lastLocation; if either is
            // missing the distance is hidden.
            if (braririoActivity.hasLocation()) {
                lastLocation?.let {
                    val location = Location("")
                    // A null coordinate falls back to 0.0 here.
                    location.latitude = braririoActivity.latitude ?: 0.0
                    location.longitude = braririoActivity.longitude ?: 0.0
                    // distanceTo returns metres as a Float, and toInt drops the fraction, so
                    // 1234.9 m is shown as 1234.
                    setDistance(it.distanceTo(location).toInt())
                } ?: hideDistance()
            } else {
                hideDistance()
            }
        }
    }

    /**
     * notifyDataSetChanged rebinds every visible row, so a new location also refreshes distances
     * on rows whose item did not change. RecyclerView needs this call on the main thread.
     */
    fun setData(location: Location?, data: List<LocalActivityModel>) {
        this.lastLocation = location
        this.braririoActivityModelList.clear()
        this.braririoActivityModelList.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * The promo view is shown with the text when hasPromoText is true and is set to GONE
     * otherwise.
     */
    private fun showPromoText(holder: BraririoActivitiesHolder, braririoActivity: LocalActivityModel) {
        if (braririoActivity.hasPromoText())
            holder.showPromoText(braririoActivity.promoText)
        else
            holder.hidePromoText()
    }

    /**
     * Only a price of exactly 0.0 hides the old price. The currency symbol is drawn at 12sp when
     * it matches the EUR or GBP symbol (ignoring case) and at 10sp for any other symbol.
     */
    private fun showOldPrice(holder: BraririoActivitiesHolder, braririoActivity: LocalActivityModel) {
        val price = braririoActivity.getOfficialPriceByCurrency(currentCurrencySymbol)
        if (price != 0.0) {
            if (currentCurrencySymbol.equals(CoreCurrenciesSymbols.EUR_SYMBOL.value, ignoreCase = true) || currentCurrencySymbol.equals(CoreCurrenciesSymbols.GBP_SYMBOL.value, ignoreCase = true))
                holder.setTextSizeOldPriceCurrency(12)
            else
                holder.setTextSizeOldPriceCurrency(10)
            holder.setOldPriceWithCurrency(CoreManager.priceUtils.formatPrice(price), currentCurrencySymbol)
        } else {
            holder.hideOldPrice()
        }
    }

    /**
     * A price above zero is shown with its symbol: 18sp for EUR or GBP and 11sp otherwise. Zero or
     * a negative price shows the free label instead.
     */
    private fun showNewPrice(holder: BraririoActivitiesHolder, braririoActivity: LocalActivityModel) {
        val price = braririoActivity.getMinPriceByCurrency(currentCurrencySymbol)
        if (price > 0) {
            if (currentCurrencySymbol.equals(CoreCurrenciesSymbols.EUR_SYMBOL.value, ignoreCase = true) || currentCurrencySymbol.equals(CoreCurrenciesSymbols.GBP_SYMBOL.value, ignoreCase = true))
                holder.setTextSizeNewPriceCurrency(18)
            else
                holder.setTextSizeNewPriceCurrency(11)
            holder.setNewPriceWithCurrency(CoreManager.priceUtils.formatPrice(price), currentCurrencySymbol)
        } else
            holder.setNewPriceFree()
    }

    /**
     * The count comes from the list that setData last filled, so it is 0 before the first call.
     */
    override fun getItemCount() = braririoActivityModelList.size

    /**
     * It is an inner class so its click listeners can reach the adapter's onClickLambda and
     * onFavouriteClickLambda. Each view is looked up once, when the holder is created, and reused
     * on every bind.
     */
    inner class BraririoActivitiesHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val imgBraririoActivity: ImageView = itemView.findViewById(R.id.imgBraririoActivity)
        private val imgFavoriteBraririoActivity: ImageView = itemView.findViewById(R.id.imgFavoriteBraririoActivity)
        private val tvPromo: TextView = itemView.findViewById(R.id.tvPromo)
        private val tvName: TextView = itemView.findViewById(R.id.tvName)

        private val tvNewPrice: TextView = itemView.findViewById(R.id.tvNewPrice)
        private val tvNewPriceCurrency: TextView = itemView.findViewById(R.id.tvNewPriceCurrency)
        private val tvOldPrice: TextView = itemView.findViewById(R.id.tvOldPrice)
        private val tvOldPriceCurrency: TextView = itemView.findViewById(R.id.tvOldPriceCurrency)
        private val tvNovelty: TextView = itemView.findViewById(R.id.tvNovelty)

        private val containerRating: ViewGroup = itemView.findViewById(R.id.containerRating)
        private val tvRating: TextView = itemView.findViewById(R.id.tvRating)
        private val containerNumberReviews: ViewGroup = itemView.findViewById(R.id.containerNumberComments)
        private val tvNumberReviews: TextView = itemView.findViewById(R.id.tvNumberComments)

        private val tvDuration: TextView = itemView.findViewById(R.id.tvDuration)

        private val imgLanguageFlag: AppCompatImageView = itemView.findViewById(R.id.imgLanguageFlag)
        private val imgExtras: AppCompatImageView = itemView.findViewById(R.id.imgExtras)

        private val containerDistance: ViewGroup = itemView.findViewById(R.id.containerDistance)
        private val tvDistance: TextView = itemView.findViewById(R.id.tvDistance)

        /**
         * The listener is replaced on every bind and captures the item being bound, so a recycled
         * row reports its current model and not an earlier one.
         */
        fun setOnClickListener(braririoActivity: LocalActivityModel) {
            itemView.setOnClickListener { view -> if (view is View) onClickLambda(braririoActivity) }
        }

        /**
         * The listener reacts only to failure. If the url contains "-m", the load is started again
         * with every "-m" removed. A url without "-m" is not retried, and the image view keeps
         * whatever the image loader left in it.
         */
        fun loadImageBraririoActivity(imgUrl: String) {
            CoreManager.imageUtils
                    .with(imgBraririoActivity.context)
                    .load(imgUrl)
                    .listener(object : ImageRequestListener {
                        override fun onLoadFailed() {
                            // Retry with the "-m" part removed from the url
                            if (imgUrl.contains("-m")) {
                                loadImageBraririoActivity(imgUrl.replace("-m", ""))
                            }
                        }

                        override fun onResourceReady() {}
                    }).into(imgBraririoActivity)
        }

        /**
         * Only the drawable changes here; the tap handler is attached separately by
         * onClickFavourite.
         */
        fun showFavourite(isFavorite: Boolean) {
            when (isFavorite) {
                true -> imgFavoriteBraririoActivity.setImageDrawable(ContextCompat.getDrawable(imgBraririoActivity.context, R.drawable.ic_favourite_on))
                false -> imgFavoriteBraririoActivity.setImageDrawable(ContextCompat.getDrawable(imgBraririoActivity.context, R.drawable.ic_favourite_off))
            }
        }

        fun showPromoText(promoText: String) {
            tvPromo.text = promoText
            tvPromo.visibility = View.VISIBLE
        }

        fun hidePromoText() {
            tvPromo.visibility = View.GONE
        }

        fun setName(name: String) {
            tvName.text = name
        }

        /**
         * The currency view is set to GONE so no symbol appears next to the free label.
         * setNewPriceWithCurrency makes it visible again when the row is reused.
         */
        fun setNewPriceFree() {
            tvNewPrice.setText(R.string.gratis)
            tvNewPriceCurrency.visibility = View.GONE
        }

        fun setNewPriceWithCurrency(newPriceText: String, currentCurrencySymbol: String) {
            tvNewPrice.text = newPriceText
            tvNewPriceCurrency.visibility = View.VISIBLE
            tvNewPriceCurrency.text = currentCurrencySymbol
        }

        /**
         * STRIKE_THRU_TEXT_FLAG is added with "or", so the other paint flags the TextView already
         * has are kept. Both the number and its symbol are struck through.
         */
        fun setOldPriceWithCurrency(oldPriceText: String, currentCurrencySymbol: String) {
            tvOldPrice.visibility = View.VISIBLE
            tvOldPrice.text = oldPriceText
            tvOldPrice.paintFlags = tvOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            tvOldPriceCurrency.visibility = View.VISIBLE
            tvOldPriceCurrency.text = currentCurrencySymbol
            tvOldPriceCurrency.paintFlags = tvOldPriceCurrency.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        /**
         * Both the number and its symbol are set to GONE together, so neither is left alone in the
         * row.
         */
        fun hideOldPrice() {
            tvOldPrice.visibility = View.GONE
            tvOldPriceCurrency.visibility = View.GONE
        }

        fun showNovelty() {
            tvNovelty.visibility = View.VISIBLE
        }

        fun hideNovelty() {
            tvNovelty.visibility = View.GONE
        }

        /**
         * The text is formatRating's output followed by the literal " / 10".
         */
        fun showRating(rating: Double) {
            containerRating.visibility = View.VISIBLE
            tvRating.text = "${rating.formatRating()}${" / 10"}"
        }

        /**
         * The review count is shown as a plain integer with no formatting.
         */
        fun showNumberComments(numberReviews: Int) {
            containerNumberReviews.visibility = View.VISIBLE
            tvNumberReviews.text = numberReviews.toString()
        }

        fun hideRating() {
            containerRating.visibility = View.GONE
        }

        fun hideNumberReviews() {
            containerNumberReviews.visibility = View.GONE
        }

        /**
         * The input is minutes. toDays truncates, so 1440 or 2000 minutes both give 1 and use the
         * whole-days string.
         */
        fun setDuration(duration: Float) {
            val daysDuration = TimeUnit.MINUTES.toDays(duration.toLong())

            val time: Float
            val timeInToStringInt = when {
                daysDuration > 0 -> {
                    time = daysDuration.toFloat()
                    R.string.time_in_days_without_decimals
                }
                else -> {
                    time = (duration.div(60))
                    if (time.toDouble() == Math.floor(time.toDouble()))
                        R.string.time_in_hours_without_decimals
                    else
                        R.string.time_in_hours_with_decimals
                }
            }

            tvDuration.run {
                // time is passed to the chosen format string as a Float argument.
                text = context.getString(timeInToStringInt, time)
            }
        }

        fun setLanguageFlag(langId: Int, isLongImage: Boolean, showFlags: Boolean) {
            setImageByActivityType(imgLanguageFlag, langId, isLongImage, showFlags)
        }

        fun setImageExtras(type: Int, isLongImage: Boolean, showFlags: Boolean) {
            setImageByActivityType(imgExtras, type, isLongImage, showFlags)
        }

        // Language ids show a flag (or a bubble when flags are off); other ids show an extras icon
        private fun setImageByActivityType(view: ImageView, type: Int, isLongImage: Boolean, showFlags: Boolean) {
            // The grey tint is applied to the bubble icon and to the extras icons. Flag icons get
            // a null tint so their own colours are drawn.
            val defColor: ColorStateList? = ContextCompat.getColorStateList(view.context, R.color.grey_06)
            // isLongImage decides visibility. The language branches and ids 50, 60, 80 and 90 are
            // visible only when it is false. Ids 51, 61 and 70 are visible only when it is true.
            when (type) {
                1, in 10..19 -> {
                    view.visibility = if (isLongImage) View.GONE else View.VISIBLE
                    if (showFlags) {
                        view.setImageResource(R.drawable.ic_es)
                        ImageViewCompat.setImageTintList(view, null)
                    } else {
                        view.setImageResource(R.drawable.ic_bubble)
                        ImageViewCompat.setImageTintList(view, defColor)
                    }
                }
                20, in 100..109 -> {
                    view.visibility = if (isLongImage) View.GONE else View.VISIBLE
                    if (showFlags) {
                        val locale = Locale.getDefault()
                        // The flag choice follows the device's default locale, not the item.
                        // Country US picks ic_us, and any other country picks ic_gb.
                        if (locale.country.equals("US", true))
                            view.setImageResource(R.drawable.ic_us)
                        else
                            view.setImageResource(R.drawable.ic_gb)
                        ImageViewCompat.setImageTintList(view, null)
                    } else {
                        view.setImageResource(R.drawable.ic_bubble)
                        ImageViewCompat.setImageTintList(view, defColor)
                    }
                }
                in 200..209 -> {
                    view.visibility = if (isLongImage) View.GONE else View.VISIBLE
                    if (showFlags) {
                        val locale = Locale.getDefault()
                        // Also decided by the device's default locale: country BR picks ic_br, and
                        // every other country picks ic_pt.
                        if (locale.country.equals("BR", true))
                            view.setImageResource(R.drawable.ic_br)
                        else
                            view.setImageResource(R.drawable.ic_pt)
                        ImageViewCompat.setImageTintList(view, null)
                    } else {
                        view.setImageResource(R.drawable.ic_bubble)
                        ImageViewCompat.setImageTintList(view, defColor)
                    }
                }
                in 300..309 -> {
                    view.visibility = if (isLongImage) View.GONE else View.VISIBLE
                    if (showFlags) {
                        view.setImageResource(R.drawable.ic_fr)
                        ImageViewCompat.setImageTintList(view, null)
                    } else {
                        view.setImageResource(R.drawable.ic_bubble)
                        ImageViewCompat.setImageTintList(view, defColor)
                    }
                }
                in 400..409 -> {
                    view.visibility = if (isLongImage) View.GONE else View.VISIBLE
                    if (showFlags) {
                        view.setImageResource(R.drawable.ic_it)
                        ImageViewCompat.setImageTintList(view, null)
                    } else {
                        view.setImageResource(R.drawable.ic_bubble)
                        ImageViewCompat.setImageTintList(view, defColor)
                    }
                }
                // Id 50 and the other non-language ids ignore showFlags and always use the grey
                // tint.
                50 -> {
                    view.visibility = if (isLongImage) View.GONE else View.VISIBLE
                    view.setImageResource(R.drawable.ic_meal)
                    ImageViewCompat.setImageTintList(view, defColor)
                }
                51 -> {
                    view.visibility = if (isLongImage) View.VISIBLE else View.GONE
                    view.setImageResource(R.drawable.ic_transport_meal)
                    ImageViewCompat.setImageTintList(view, defColor)
                }
                60 -> {
                    view.visibility = if (isLongImage) View.GONE else View.VISIBLE
                    view.setImageResource(R.drawable.ic_reservas)
                    ImageViewCompat.setImageTintList(view, defColor)
                }
                61 -> {
                    view.visibility = if (isLongImage) View.VISIBLE else View.GONE
                    view.setImageResource(R.drawable.ic_transport_ticket)
                    ImageViewCompat.setImageTintList(view, defColor)
                }
                70 -> {
                    view.visibility = if (isLongImage) View.VISIBLE else View.GONE
                    view.setImageResource(R.drawable.ic_transport_accomodation)
                    ImageViewCompat.setImageTintList(view, defColor)
                }
                80 -> {
                    view.visibility = if (isLongImage) View.GONE else View.VISIBLE
                    view.setImageResource(R.drawable.ic_bus)
                    ImageViewCompat.setImageTintList(view, defColor)
                }
                90 -> {
                    view.visibility = if (isLongImage) View.GONE else View.VISIBLE
                    view.setImageResource(R.drawable.ic_music)
                    ImageViewCompat.setImageTintList(view, defColor)
                }
            }
        }

        private fun showContainerDistance() {
            containerDistance.visible()
        }

        /**
         * The container is made visible before the text is set, so a row hidden by an earlier bind
         * shows its distance again.
         */
        fun setDistance(distanceInMeters: Int) {
            showContainerDistance()
            // The Int metres from onBindViewHolder are turned into display text by formatDistance.
            tvDistance.text = distanceInMeters.formatDistance()
        }

        /**
         * This uses invisible() rather than GONE, unlike the price and rating views.
         */
        fun hideDistance() {
            containerDistance.invisible()
        }

        /**
         * Like the card listener, this one is replaced on every bind so the favourite tap reports
         * the item currently in the row.
         */
        fun onClickFavourite(braririoActivity: LocalActivityModel) {
            imgFavoriteBraririoActivity.setOnClickListener { view -> if (view is ImageView) onFavouriteClickLambda(braririoActivity) }
        }

        /**
         * COMPLEX_UNIT_SP makes the size follow the user's font scale setting.
         */
        fun setTextSizeNewPriceCurrency(sp: Int) {
            tvNewPriceCurrency.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp.toFloat())
        }

        fun setTextSizeOldPriceCurrency(sp: Int) {
            tvOldPriceCurrency.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp.toFloat())
        }
    }
}
