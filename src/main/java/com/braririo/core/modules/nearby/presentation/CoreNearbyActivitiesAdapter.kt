/*
 * Fills a RecyclerView with nearby activity cards, each showing image, name, prices, discount,
 * rating or a novelty badge, duration, language and extras icons, and distance from the last known
 * location. setData stores the list and location and redraws every row. onBindViewHolder then
 * reads the row's favouriteActivity and hands its fields to holder setters, with private helpers
 * choosing between old and new price layouts. Taps on the card and on its favourite icon go to the
 * listener given through setListener. The holder also runs its own fade-and-slide add and remove
 * animations.
 */
package com.braririo.core.modules.nearby.presentation

import android.content.Context
import android.graphics.Paint
import android.location.Location
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListener
import androidx.recyclerview.widget.RecyclerView
import com.braririo.core.CoreManager
import com.braririo.core.R
import com.braririo.core.app.commons.currency.CoreCurrenciesSymbols
import com.braririo.core.app.commons.extensions.buildImageType
import com.braririo.core.app.commons.extensions.formatDistance
import com.braririo.core.app.commons.extensions.formatRating
import com.braririo.core.modules.favourites.data.LocalActivityModel
import com.braririo.core.modules.favourites.presentation.CoreAbsFavouritesAdapter
import com.braririo.core.modules.location_activity.data.CoreLocationActivityModel
import java.util.concurrent.TimeUnit
import jp.wasabeef.recyclerview.animators.holder.AnimateViewHolder

/**
 * The holder type is an inner class so its click handlers can reach this adapter's listener field.
 */
open class CoreNearbyActivitiesAdapter : CoreAbsFavouritesAdapter<CoreNearbyActivitiesAdapter.CoreNearbyActivitiesHolder> {

    /**
     * Stays null until setData is first called, so getItemCount reports 0 and nothing is bound
     * before that.
     */
    private var braririoActivityModelList: List<CoreLocationActivityModel>? = null
    /**
     * May be null; when it is, bound rows get no distance text.
     */
    private var lastLocation: Location? = null
    /**
     * Being lateinit, setListener must run before any card or favourite icon is tapped, or the
     * click handler throws UninitializedPropertyAccessException on reading it.
     */
    private lateinit var listener: CoreNearbyActivitiesListener

    constructor(context: Context) : super(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreNearbyActivitiesAdapter.CoreNearbyActivitiesHolder {

        // The inflated view is not attached here (attachToRoot is false) because RecyclerView adds
        // it itself.
        val view = inflater.inflate(R.layout.item_nearby_braririo_activity, parent, false)
        return CoreNearbyActivitiesHolder(view)

    }

    override fun onBindViewHolder(holder: CoreNearbyActivitiesAdapter.CoreNearbyActivitiesHolder,
                                  position: Int) {

        // The superclass binding runs first, so the setters below work on a holder it has already
        // prepared.
        super.onBindViewHolder(holder, position)

        if (braririoActivityModelList != null) {

            // Fields are only bound when the row's favouriteActivity is non-null.
            braririoActivityModelList?.get(position)?.let {

                braririoActivityModel ->

                braririoActivityModel.favouriteActivity?.let {

                    holder.showFavorite(it.isFavourite)

                    // The image URL is built by the shared url helper from the whole activity
                    // model, not from a single field.
                    holder.loadImageBraririoActivity(CoreManager.urlUtils
                            .getUrlImageBraririoActivity(it))

                    showPromoText(holder, it)

                    holder.setName(it.name)
                    showOldPrice(holder, it)
                    showNewPrice(holder, it)
                    // The same langId feeds both icons, the flag as a short image with flags on
                    // and the extras icon as a long image with flags off.
                    holder.setLanguageFlag(it.langId, isLongImage = false, showFlags = true)
                    holder.setImageExtras(it.langId, isLongImage = true, showFlags = false)

                    // Duration is passed as minutes; see setDuration for how it becomes days or
                    // hours.
                    holder.setDuration(it.duration)
                    holder.setOnFavoriteActivityListener(it)

                    // Activities with few reviews and no high rating are shown as new
                    if (it.numReviews >= 4 || it.rating >= 8) {

                        holder.hideNovelty()
                        holder.showRating(it.rating)
                        holder.showNumberComments(it.numReviews)

                    } else {

                        holder.showNovelty()
                        holder.hideRating()
                        holder.hideNumberReviews()

                    }

                    holder.setOnClickListener(it)

                    lastLocation?.let {
                        loc ->

                        val destination = Location("")
                        destination.apply {
                            latitude = it.latitude ?: 0.0
                            longitude = it.longitude ?: 0.0
                        }

                        // distanceTo gives metres as a Float and toInt drops the fraction, so
                        // 1234.9 m is shown as 1234.
                        holder.setDistanceInMeters(loc.distanceTo(destination).toInt())

                    }


                }

            }

        }

    }

    /**
     * Replaces the whole list and location at once; notifyDataSetChanged rebinds every visible
     * row, so distances are recomputed against the new location.
     */
    fun setData(location: Location?, data: List<CoreLocationActivityModel>) {
        lastLocation = location
        braririoActivityModelList = data
        notifyDataSetChanged()
    }

    /**
     * Switches the promo label on or off based on hasPromoText, so the text is set only when the
     * model says there is some.
     */
    private fun showPromoText(holder: CoreNearbyActivitiesAdapter.CoreNearbyActivitiesHolder,
                              braririoActivity: LocalActivityModel) {

        if (braririoActivity.hasPromoText()) {
            holder.showPromoText(braririoActivity.promoText)
        } else {
            holder.hidePromoText()
        }

    }

    /**
     * Shows the struck-through official price and the discount only when a real reduction exists;
     * for example official 50 and minimum 40 shows both, while official 50 and minimum 50, or
     * official 0, hides them.
     */
    private fun showOldPrice(holder: CoreNearbyActivitiesAdapter.CoreNearbyActivitiesHolder,
                             braririoActivity: LocalActivityModel) {

        val offPrice =
                braririoActivity.getOfficialPriceByCurrency(CoreManager.currencyUtils.currentCurrencySymbol)

        // The non-zero check also protects showDiscount, which divides by this same official
        // price.
        if (offPrice != 0.0 && offPrice != braririoActivity.getMinPriceByCurrency(CoreManager.currencyUtils.currentCurrencySymbol)) {

            // Symbol comparison ignores case; euro and pound symbols get a larger currency label
            // than every other currency.
            if (currentCurrencySymbol.equals(CoreCurrenciesSymbols.EUR_SYMBOL.value, true)
                    || currentCurrencySymbol.equals(CoreCurrenciesSymbols.GBP_SYMBOL.value, true)) {
                holder.setTextSizeOldPriceCurrency(11)
            } else {
                holder.setTextSizeOldPriceCurrency(9)
            }

            holder.setOldPriceWithCurrency(CoreManager.priceUtils
                    .formatPrice(offPrice), currentCurrencySymbol)

            // Discount is computed again inside the holder from the same two prices read here.
            holder.showDiscount(braririoActivity)

        } else {
            holder.hideOldPrice()
            holder.hideDiscount()
        }

    }

    /**
     * A minimum price above zero is shown with its currency symbol; zero or below shows the free
     * label and hides the symbol.
     */
    private fun showNewPrice(holder: CoreNearbyActivitiesAdapter.CoreNearbyActivitiesHolder,
                             braririoActivity: LocalActivityModel) {

        val price =
                braririoActivity.getMinPriceByCurrency(CoreManager.currencyUtils.currentCurrencySymbol)

        if (price > 0) {

            // Same euro-or-pound rule as the old price, with 18 and 11 instead of 11 and 9.
            if (currentCurrencySymbol.equals(CoreCurrenciesSymbols.EUR_SYMBOL.value, true)
                    || currentCurrencySymbol.equals(CoreCurrenciesSymbols.GBP_SYMBOL.value, true)) {
                holder.setTextSizeNewPriceCurrency(18)
            } else {
                holder.setTextSizeNewPriceCurrency(11)
            }
            holder.setNewPriceWithCurrency(CoreManager.priceUtils
                    .formatPrice(price), currentCurrencySymbol)

        } else {
            holder.setNewPriceFree()
        }

    }

    override fun getItemCount(): Int {
        // A null list counts as empty, which keeps RecyclerView from binding before setData.
        return braririoActivityModelList?.size ?: 0
    }

    fun setListener(listener: CoreNearbyActivitiesListener) {
        this.listener = listener
    }

    inner class CoreNearbyActivitiesHolder(itemView: View) : RecyclerView.ViewHolder(itemView), AnimateViewHolder {

        /**
         * Each view lookup is lazy, so findViewById runs once per holder on first use and the
         * result is reused when the holder is recycled.
         */
        private val imgBraririoActivity: ImageView by lazy { itemView.findViewById<ImageView>(R.id.imgBraririoActivity) }
        private val imgFavoriteBraririoActivity: AppCompatImageView by lazy { itemView.findViewById<AppCompatImageView>(R.id.imgFavoriteBraririoActivity) }

        private val tvPromo: TextView by lazy { itemView.findViewById<TextView>(R.id.tvPromo) }

        private val tvName: TextView by lazy { itemView.findViewById<TextView>(R.id.tvName) }

        private val tvNewPrice: TextView by lazy { itemView.findViewById<TextView>(R.id.tvNewPrice) }
        private val tvNewPriceCurrency: TextView by lazy { itemView.findViewById<TextView>(R.id.tvNewPriceCurrency) }

        private val tvOldPrice: TextView by lazy { itemView.findViewById<TextView>(R.id.tvOldPrice) }
        private val tvOldPriceCurrency: TextView by lazy { itemView.findViewById<TextView>(R.id.tvOldPriceCurrency) }
        private val tvDiscount: TextView by lazy { itemView.findViewById<TextView>(R.id.tvDiscount) }

        private val tvNovelty: TextView by lazy { itemView.findViewById<TextView>(R.id.tvNovelty) }
        private val tvRating: TextView by lazy { itemView.findViewById<TextView>(R.id.tvRating) }
        private val tvNumberReviews: TextView by lazy { itemView.findViewById<TextView>(R.id.tvNumberReviews) }

        private val tvDuration: TextView by lazy { itemView.findViewById<TextView>(R.id.tvDuration) }
        private val imgLanguageFlag: ImageView by lazy { itemView.findViewById<ImageView>(R.id.imgLanguageFlag) }
        private val imgExtras: ImageView by lazy { itemView.findViewById<ImageView>(R.id.imgExtras) }

        private val tvDistance: TextView by lazy { itemView.findViewById<TextView>(R.id.tvDistance) }

        internal fun setOnClickListener(activity: LocalActivityModel) {

            // The handler captures the model bound now, so a recycled holder reports the activity
            // from its latest binding.
            itemView.setOnClickListener { listener.onClickBraririoActivity(activity) }

        }

        /**
         * Loading goes through the shared image helper, using the image view's own context.
         */
        internal fun loadImageBraririoActivity(imgUrl: String) {

            CoreManager.imageUtils.with(imgBraririoActivity.context)
                    .load(imgUrl)
                    .into(imgBraririoActivity)
        }

        /**
         * Both states set a drawable explicitly so a recycled holder never keeps the previous
         * row's icon.
         */
        internal fun showFavorite(isFavorite: Boolean) {

            if (isFavorite) {
                imgFavoriteBraririoActivity.setImageDrawable(ContextCompat
                        .getDrawable(imgBraririoActivity.context, R.drawable.ic_favourite_on))
            } else {
                imgFavoriteBraririoActivity.setImageDrawable(ContextCompat
                        .getDrawable(imgBraririoActivity.context, R.drawable.ic_favourite_off))
            }

        }

        internal fun showPromoText(promoText: String) {

            tvPromo.text = promoText
            tvPromo.visibility = View.VISIBLE

        }

        internal fun hidePromoText() {
            tvPromo.visibility = View.GONE
        }

        internal fun setName(name: String) {

            tvName.text = name

        }

        internal fun setNewPrice(newPriceText: String) {

            tvNewPrice.text = newPriceText

        }

        /**
         * Unlike setOldPriceWithCurrency, this sets only the text and visibility, without
         * strike-through or currency label.
         */
        internal fun setOldPrice(oldPriceText: String) {

            tvOldPrice.visibility = View.VISIBLE
            tvOldPrice.text = oldPriceText

        }

        /**
         * Hides both the price and its currency label so no lone symbol is left behind.
         */
        internal fun hideOldPrice() {

            tvOldPrice.visibility = View.GONE
            tvOldPriceCurrency.visibility = View.GONE

        }

        internal fun showNovelty() {

            tvNovelty.visibility = View.VISIBLE

        }

        internal fun hideNovelty() {

            tvNovelty.visibility = View.GONE

        }

        internal fun showRating(rating: Double) {

            tvRating.text = rating.formatRating()
            tvRating.visibility = View.VISIBLE

        }

        /**
         * The count is passed twice, once to pick the plural form and once as the format argument;
         * 1 and 5 may use different strings.
         */
        internal fun showNumberComments(numberReviews: Int) {

            tvNumberReviews.visibility = View.VISIBLE
            tvNumberReviews.text = tvNumberReviews.resources
                    .getQuantityString(R.plurals.reviews, numberReviews, numberReviews)

        }

        internal fun hideRating() {

            tvRating.visibility = View.GONE

        }

        internal fun hideNumberReviews() {

            tvNumberReviews.visibility = View.GONE

        }

        /**
         * Takes minutes. TimeUnit.toDays truncates, so 2880 minutes is 2 days and 1500 minutes is
         * 1 day; under 1440 minutes it falls back to hours.
         */
        fun setDuration(duration: Int) {

            val days = TimeUnit.MINUTES.toDays(duration.toLong())
            val strValue: Float
            val resourceId: Int

            if (days > 0) {
                strValue = days.toFloat()
                resourceId = R.string.time_in_days_without_decimals
            } else {

                strValue = duration / 60f
                // Whole hours use the format without decimals: 120 minutes gives 2.0 hours and the
                // plain format, while 90 minutes gives 1.5 and the decimal format.
                resourceId = if (strValue.toDouble() == Math.floor(strValue.toDouble())) {
                    R.string.time_in_hours_without_decimals
                } else {
                    R.string.time_in_hours_with_decimals
                }

            }

            tvDuration.text = tvDuration.context.getString(resourceId, strValue)

        }

        internal fun setLanguageFlag(langId: Int, isLongImage: Boolean, showFlags: Boolean) {

            imgLanguageFlag.buildImageType(langId, isLongImage = isLongImage, showFlags = showFlags)

        }

        internal fun setImageExtras(type: Int, isLongImage: Boolean, showFlags: Boolean) {

            imgExtras.buildImageType(type, isLongImage = isLongImage, showFlags = showFlags)

        }

        internal fun showContainerDIstance() {

            tvDistance.visibility = View.VISIBLE

        }

        /**
         * Visibility is set before the text so the distance label is shown whenever a value is
         * supplied.
         */
        fun setDistanceInMeters(distanceInMeters: Int) {

            showContainerDIstance()
            tvDistance.text = distanceInMeters.formatDistance()

        }

        fun setOnFavoriteActivityListener(braririoActivity: LocalActivityModel) {
            // Clicks pass the bound model to the listener; the icon itself is not changed here,
            // only when showFavorite is called again.
            imgFavoriteBraririoActivity.setOnClickListener { listener.onClickFavouriteActivity(braririoActivity) }
        }

        /**
         * Percent is (official − minimum) × 100 ÷ official, rounded; official 50 and minimum 40
         * give "(-20%)". Callers must ensure the official price is non-zero.
         */
        fun showDiscount(braririoActivity: LocalActivityModel) {
            tvDiscount.visibility = View.VISIBLE
            val officialPrice = braririoActivity.getOfficialPriceByCurrency(CoreManager.currencyUtils.currentCurrencySymbol)
            val price = braririoActivity.getMinPriceByCurrency(CoreManager.currencyUtils.currentCurrencySymbol)
            tvDiscount.text = "(" + "-" + Math.round(((officialPrice - price) * 100) / officialPrice) + "%)"
        }

        fun hideDiscount() {

            tvDiscount.visibility = View.GONE

        }

        /**
         * TextView.setTextSize with a float uses scaled pixels, so the given number is in sp.
         */
        fun setTextSizeNewPriceCurrency(sp: Int) {
            tvNewPriceCurrency.textSize = sp.toFloat()
        }

        fun setTextSizeOldPriceCurrency(sp: Int) {
            tvOldPriceCurrency.textSize = sp.toFloat()
        }

        internal fun setNewPriceWithCurrency(newPriceText: String, currentCurrencySymbol: String) {

            tvNewPrice.text = newPriceText
            tvNewPriceCurrency.visibility = View.VISIBLE
            tvNewPriceCurrency.text = currentCurrencySymbol

        }

        /**
         * Hiding the currency label keeps a symbol from an earlier priced binding from showing
         * next to the free text.
         */
        internal fun setNewPriceFree() {

            tvNewPrice.setText(R.string.gratis)
            tvNewPriceCurrency.visibility = View.GONE

        }

        internal fun setOldPriceWithCurrency(oldPriceText: String, currentCurrencySymbol: String) {

            tvOldPrice.visibility = View.VISIBLE
            tvOldPrice.text = oldPriceText
            // The strike-through bit is OR-ed into the existing paint flags, keeping any other
            // flags, and the currency label gets the same treatment.
            tvOldPrice.paintFlags = tvOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            tvOldPriceCurrency.visibility = View.VISIBLE
            tvOldPriceCurrency.text = currentCurrencySymbol
            tvOldPriceCurrency.paintFlags = tvOldPriceCurrency.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        }

        /**
         * Both pre-animation hooks are empty, so add and remove animations start from the view's
         * current translation and alpha.
         */
        override fun preAnimateAddImpl(holder: RecyclerView.ViewHolder) {
        }

        override fun preAnimateRemoveImpl(holder: RecyclerView.ViewHolder) {
        }

        /**
         * Animates the card back to no vertical offset and full opacity over 2300 ms, then reports
         * to the given listener so the animator can finish the item.
         */
        override fun animateAddImpl(holder: RecyclerView.ViewHolder, listener: ViewPropertyAnimatorListener) {
            ViewCompat
                    .animate(this.itemView)
                    .translationY(0f)
                    .alpha(1.0f)
                    .setDuration(2300)
                    .setListener(listener)
                    .start()
        }

        override fun animateRemoveImpl(holder: RecyclerView.ViewHolder, listener: ViewPropertyAnimatorListener) {
            ViewCompat
                    .animate(this.itemView)
                    .translationY(-this.itemView.height * 0.3f)
                    .alpha(0.0f)
                    .setDuration(2300)
                    .setListener(listener)
                    .start()
        }

    }
}
