/*
 * Holds one activity as read by Gson from its exposed fields, plus local fields with no @Expose:
 * urlAbsolute, language, currency, updatedAt, the HTML sections and the coordinate trig values.
 * fillWithRestActivity copies most listing fields from another instance, and fillWithHtml fills
 * the HTML sections from a BraririoActivityHtmlResponse, so one object can be built from two
 * sources. The has* helpers treat null and empty the same way. equals(activity) compares the URL
 * and the six HTML sections, and it logs both sides to Crashlytics if a NullPointerException
 * escapes the comparison.
 */
package com.braririo.core.modules.braririo_activities.data.models

import com.braririo.core.CoreManager
import com.braririo.core.app.commons.extensions.formatRating
import com.braririo.core.app.data.db.converters.image.CoreImageModel
import com.braririo.core.app.data.models.CoreBaseModel
import com.braririo.core.modules.categories.data.CoreCategoryModel
import com.braririo.core.modules.braririo_activity_details.data.api.BraririoActivityHtmlResponse
import com.braririo.core.modules.prices.CorePriceModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Every property is open and mutable, so subclasses can override any field and callers can fill an
 * instance step by step after construction.
 */
open class CoreBraririoActivityModel : CoreBaseModel() {

    @Expose
    @SerializedName("name")
    open var name: String? = null

    @Expose
    @SerializedName("description")
    open var description: String? = null

    @Expose
    @SerializedName("firstDescription")
    open var firstDescription: String? = null

    @Expose
    @SerializedName("searchKeywords")
    open var searchKeywords: String? = null

    /**
     * Read from the JSON key "url"; it defaults to an empty string rather than null, so readers
     * never need a null check.
     */
    @Expose
    @SerializedName("url")
    open var urlRelative: String = ""

    open var urlAbsolute: String = ""

    /**
     * The getter is deprecated, but getSlugUrlCity and hasUrlTranslated in this class still read
     * it.
     */
    @Expose
    @SerializedName("urlTranslated")
    @get:Deprecated("")
    open var urlTranslated: String? = null

    @Expose
    @SerializedName("urlCityTranslated")
    open var cityUrlTranslated: String = ""

    @Expose
    @SerializedName("urlCountryTranslated")
    open var countryUrlTranslated: String = ""

    @Expose
    @SerializedName("imageSlugCountry")
    open var imageSlugCountry: String? = null

    @Expose
    @SerializedName("imageSlugCity")
    open var imageSlugCity: String? = null

    /**
     * Prefers imageSlugCountry when it is non-null and non-empty. Otherwise it falls back to
     * countryUrlTranslated, which can be empty; for example, imageSlugCountry "" with
     * countryUrlTranslated "spain" returns "spain".
     */
    fun getSlugUrlCountry(): String? {
        return if (hasImageSlugCountry()) {
            imageSlugCountry
        } else {
            countryUrlTranslated
        }
    }

    /**
     * Unlike the country version, the fallback here is urlTranslated, not cityUrlTranslated, so
     * the result is null when both the slug and urlTranslated are null.
     */
    fun getSlugUrlCity(): String? {
        return if (hasImageSlugCity()) {
            imageSlugCity
        } else {
            urlTranslated
        }
    }

    @Expose
    @SerializedName("rating")
    open var rating: Double = 0.0

    /**
     * The text comes entirely from the formatRating extension on Double.
     */
    fun getRatingFormat(): String {
        return this.rating.formatRating()
    }

    @Expose
    @SerializedName("numReviews")
    open var numReviews: Int = 0

    @Expose
    @SerializedName("officialPrice")
    open var officialPrice: CorePriceModel? = null

    @Expose
    @SerializedName("minPrice")
    open var minPrice: CorePriceModel? = null

    @Expose
    @SerializedName("langId")
    open var langId: Int = 0

    @Expose
    @SerializedName("latitude")
    open var latitude: Double? = null

    @Expose
    @SerializedName("longitude")
    open var longitude: Double? = null

    @Expose
    @SerializedName("duration")
    open var duration: Int = 0

    @Expose
    @SerializedName("numPeople")
    open var numPeople: Int = 0

    @Expose
    @SerializedName("promoText")
    open var promoText: String? = null

    @Expose
    @SerializedName("images")
    open var images: List<CoreImageModel>? = null

    @Expose
    @SerializedName("freeCancelHours")
    open var freeCancelHours: Int = 0

    @Expose
    @SerializedName("popularity")
    open var popularity: Int = 0

    @Expose
    @SerializedName("id")
    open var id: Int = 0

    open var language: String? = null

    @Expose
    @SerializedName("meetingPoint")
    open var meetingPoint: String? = null

    open var currency = ""

    open var updatedAt: Date? = null

    /**
     * Splits on "/" (as a regex), drops trailing empty pieces, then takes the last piece. For
     * example, "a/b/c/" gives [a, b, c, ""], which becomes [a, b, c], so the result is "c".
     * urlAbsolute must contain at least one non-slash character; otherwise the array is empty and
     * the index lookup throws.
     */
    val urlPartial: String
        get() {
            val parts =
                urlAbsolute.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            return parts[parts.size - 1]
        }

    /**
     * Any positive number of hours counts as free cancellation; zero or negative does not.
     */
    fun isFreeCancellation(): Boolean {
        return this.freeCancelHours > 0
    }

    fun hasReviews(): Boolean {
        return this.numReviews > 0
    }

    /**
     * Checks the translated URL fallbacks (country, then urlTranslated), not the image slugs, so
     * it can be true even when both slug fields are empty.
     */
    fun hasUrlImage(): Boolean {
        return hasUrlCountryTranslated() || hasUrlTranslated()
    }

    private fun hasUrlCountryTranslated(): Boolean {
        return countryUrlTranslated.isNotEmpty()
    }

    private fun hasUrlTranslated(): Boolean {
        return urlTranslated?.isNotEmpty() ?: false
    }

    private fun hasImageSlugCountry(): Boolean {
        return imageSlugCountry?.isNotEmpty() ?: false
    }

    private fun hasImageSlugCity(): Boolean {
        return imageSlugCity?.isNotEmpty() ?: false
    }

    fun hasPromoText(): Boolean {
        return promoText?.isNotEmpty() ?: false
    }

    /**
     * Copies the listing fields but leaves id, currency, updatedAt, the HTML sections and the trig
     * values alone, so HTML added earlier by fillWithHtml survives. Lists and price objects are
     * assigned by reference and become shared with the source.
     */
    fun fillWithRestActivity(braririoActivity: CoreBraririoActivityModel) {
        this.urlAbsolute = braririoActivity.urlAbsolute
        this.urlRelative = braririoActivity.urlRelative
        this.name = braririoActivity.name
        this.searchKeywords = braririoActivity.searchKeywords
        this.urlTranslated = braririoActivity.urlTranslated
        this.cityUrlTranslated = braririoActivity.cityUrlTranslated
        this.countryUrlTranslated = braririoActivity.countryUrlTranslated
        this.imageSlugCity = braririoActivity.imageSlugCity
        this.imageSlugCountry = braririoActivity.imageSlugCountry
        this.description = braririoActivity.description
        this.minPrice = braririoActivity.minPrice
        this.officialPrice = braririoActivity.officialPrice
        this.popularity = braririoActivity.popularity
        this.images = braririoActivity.images
        this.longitude = braririoActivity.longitude
        this.latitude = braririoActivity.latitude
        this.numReviews = braririoActivity.numReviews
        this.rating = braririoActivity.rating
        this.numPeople = braririoActivity.numPeople
        this.duration = braririoActivity.duration
        this.langId = braririoActivity.langId
        this.promoText = braririoActivity.promoText
        this.meetingPoint = braririoActivity.meetingPoint
        this.categories = braririoActivity.categories
        this.firstDescription = braririoActivity.firstDescription
        this.language = braririoActivity.language
        this.freeCancelHours = braririoActivity.freeCancelHours
    }

    /**
     * Also overwrites firstDescription, so whichever fill method runs last decides that field.
     */
    fun fillWithHtml(braririoActivityOnlyHtml: BraririoActivityHtmlResponse) {
        this.firstDescription = braririoActivityOnlyHtml.firstDescription
        this.descriptionHtml = braririoActivityOnlyHtml.getDescriptionHtml()
        this.detailsHtml = braririoActivityOnlyHtml.getDetailsHtml()
        this.cancellationsHtml = braririoActivityOnlyHtml.getCancellationsHtml()
        this.pricesHtml = braririoActivityOnlyHtml.getPricesHtml()
        this.commentsHtml = braririoActivityOnlyHtml.getCommentsHtml()
        this.providerInfoHtml = braririoActivityOnlyHtml.getProviderInfoHtml()
    }

    /**
     * Returns langId itself; nothing else feeds this value.
     */
    val type: Int
        get() = this.langId

    @Expose
    @SerializedName("categories")
    open var categories: List<CoreCategoryModel>? = null

    fun hasImages(): Boolean {
        return this.images?.isNotEmpty() ?: false
    }

    open var descriptionHtml: String? = null

    fun hasDescriptionHtml(): Boolean {
        return this.descriptionHtml?.isNotEmpty() ?: false
    }

    open var detailsHtml: String? = null

    fun hasDetailsHtml(): Boolean {
        return this.detailsHtml?.isNotEmpty() ?: false
    }

    open var cancellationsHtml: String? = null

    fun hasCancellationsHtml(): Boolean {
        return this.cancellationsHtml?.isNotEmpty() ?: false
    }

    open var pricesHtml: String? = null

    fun hasPricesHtml(): Boolean {
        return this.pricesHtml?.isNotEmpty() ?: false
    }

    fun hasCommentsHtml(): Boolean {
        return this.commentsHtml?.isNotEmpty() ?: false
    }

    open var commentsHtml: String? = null

    fun hasProviderInfoHtml(): Boolean {
        return this.providerInfoHtml?.isNotEmpty() ?: false
    }

    open var providerInfoHtml: String? = null

    /**
     * A null coordinate counts as 0.0, and a coordinate of exactly 0.0 counts as missing. For
     * example, latitude 0.0 with longitude 10.5 returns false.
     */
    fun hasLocation(): Boolean {
        return (this.latitude ?: 0.0) != 0.0 && (this.longitude ?: 0.0) != 0.0
    }

    open var latitudeCosRad: Double = 0.0

    open var latitudeSinRad: Double = 0.0

    open var longitudeCosRad: Double = 0.0

    open var longitudeSinRad: Double = 0.0

    /**
     * Only the description section decides this, so an activity with details or prices HTML but no
     * description HTML reports false.
     */
    fun hasHtml(): Boolean {
        return this.hasDescriptionHtml()
    }

    /**
     * This is an overload taking this type, not an override of Any.equals, so == and hash-based
     * collections still use the inherited equality. Each HTML section on this instance must be
     * non-null and equal to the other's. Two activities with the same URL and all sections null
     * therefore compare false.
     */
    fun equals(activity: CoreBraririoActivityModel): Boolean {
        return try {
            this.urlAbsolute == activity.urlAbsolute &&
                    cancellationsHtml != null && cancellationsHtml == activity.cancellationsHtml &&
                    commentsHtml != null && commentsHtml == activity.commentsHtml &&
                    providerInfoHtml != null && providerInfoHtml == activity.providerInfoHtml &&
                    descriptionHtml != null && descriptionHtml == activity.descriptionHtml &&
                    detailsHtml != null && detailsHtml == activity.detailsHtml &&
                    pricesHtml != null && pricesHtml == activity.pricesHtml
        } catch (npe: NullPointerException) {
            // On a NullPointerException, it logs each field of this instance and then the other,
            // pair by pair, so the report shows which side held a null.
            if (this.urlAbsolute != null) {
                CoreManager.crashlytics.log("current urlAbsolute ${this.urlAbsolute}")
            } else {
                CoreManager.crashlytics.log("current urlAbsolute is null")
            }

            if (activity.urlAbsolute != null) {
                CoreManager.crashlytics.log("other urlAbsolute ${activity.urlAbsolute}")
            } else {
                CoreManager.crashlytics.log("other urlAbsolute is null")
            }

            if (cancellationsHtml != null) {
                CoreManager.crashlytics.log("current cancellationsHtml ${cancellationsHtml}")
            } else {
                CoreManager.crashlytics.log("current cancellationsHtml is null")
            }

            if (activity.cancellationsHtml != null) {
                CoreManager.crashlytics.log("other cancellationsHtml ${activity.cancellationsHtml}")
            } else {
                CoreManager.crashlytics.log("other cancellationsHtml is null")
            }

            if (commentsHtml != null) {
                CoreManager.crashlytics.log("current commentsHtml ${commentsHtml}")
            } else {
                CoreManager.crashlytics.log("current commentsHtml is null")
            }

            if (activity.commentsHtml != null) {
                CoreManager.crashlytics.log("other commentsHtml ${activity.commentsHtml}")
            } else {
                CoreManager.crashlytics.log("other commentsHtml is null")
            }

            if (providerInfoHtml != null) {
                CoreManager.crashlytics.log("current providerInfoHtml ${providerInfoHtml}")
            } else {
                CoreManager.crashlytics.log("current providerInfoHtml is null")
            }

            if (activity.providerInfoHtml != null) {
                CoreManager.crashlytics.log("other providerInfoHtml ${activity.providerInfoHtml}")
            } else {
                CoreManager.crashlytics.log("other providerInfoHtml is null")
            }

            if (descriptionHtml != null) {
                CoreManager.crashlytics.log("current descriptionHtml ${descriptionHtml}")
            } else {
                CoreManager.crashlytics.log("current descriptionHtml is null")
            }

            if (activity.descriptionHtml != null) {
                CoreManager.crashlytics.log("other descriptionHtml ${activity.descriptionHtml}")
            } else {
                CoreManager.crashlytics.log("other descriptionHtml is null")
            }

            if (detailsHtml != null) {
                CoreManager.crashlytics.log("current detailsHtml ${detailsHtml}")
            } else {
                CoreManager.crashlytics.log("current detailsHtml is null")
            }

            if (activity.detailsHtml != null) {
                CoreManager.crashlytics.log("other detailsHtml ${activity.detailsHtml}")
            } else {
                CoreManager.crashlytics.log("other detailsHtml is null")
            }

            if (pricesHtml != null) {
                CoreManager.crashlytics.log("current pricesHtml ${pricesHtml}")
            } else {
                CoreManager.crashlytics.log("current pricesHtml is null")
            }

            if (activity.pricesHtml != null) {
                CoreManager.crashlytics.log("other pricesHtml ${activity.pricesHtml}")
            } else {
                CoreManager.crashlytics.log("other pricesHtml is null")
            }

            // Recorded after the log lines so that the report carries the field values logged just
            // before it.
            CoreManager.crashlytics.recordException(npe)

            // A failed comparison is treated as "not equal" instead of letting the exception
            // propagate.
            false
        }
    }
}
