/*
 * Wraps one CoreBraririoActivityModel together with a local favourite flag and city name, and
 * exposes the activity's fields as open pass-through properties. The has* methods guard the
 * properties that would otherwise throw on null or report empty content. updateExceptHtml
 * refreshes the wrapped activity in place from newer data and leaves its HTML sections as they
 * were. Equality combines the activity's own equals with the favourite flag, while hashing uses
 * urlAbsolute and the flag.
 */
package com.braririo.core.modules.favourites.data

import com.braririo.core.app.data.db.converters.image.CoreImageModel
import com.braririo.core.app.data.models.CoreBaseModel
import com.braririo.core.modules.categories.data.CoreCategoryModel
import com.braririo.core.modules.braririo_activities.data.models.CoreBraririoActivityModel
import com.braririo.core.modules.prices.CorePriceModel
import java.util.Date

/**
 * Wraps a CoreBraririoActivityModel. Most getters hand straight through to it, and the non-null
 * ones use !!, so they throw when the field is unset. Call the matching has* check first. Reading
 * anything before activity is assigned throws UninitializedPropertyAccessException.
 */
open class LocalActivityModel : CoreBaseModel() {

    /**
     * Every update goes into this same instance, so any other holder of this activity reference
     * sees the changes made by updateExceptHtml and the updatedAt setter.
     */
    open lateinit var activity: CoreBraririoActivityModel

    open var isFavourite: Boolean = false

    open var cityName: String? = null

    /**
     * This follows activity.id, which updateExceptHtml overwrites, so the id can change over the
     * wrapper's life.
     */
    open val id: Int
        get() = activity.id

    /**
     * The currency lookup is done by CorePriceModel. No has* check covers minPrice or
     * officialPrice, so the caller must already know the price is set.
     */
    fun getMinPriceByCurrency(currencySymbol: String): Double {
        return activity.minPrice!!.getPriceByCurrencySymbol(currencySymbol)
    }

    fun getOfficialPriceByCurrency(currencySymbol: String): Double {
        return activity.officialPrice!!.getPriceByCurrencySymbol(currencySymbol)
    }

    /**
     * A zero or negative review count returns false.
     */
    fun hasReviews(): Boolean {
        return activity.numReviews > 0
    }

    fun hasUrlImage(): Boolean {
        return activity.hasUrlImage()
    }

    fun hasPromoText(): Boolean {
        return activity.hasPromoText()
    }

    fun hasImages(): Boolean {
        // The null test reads activity.images before the images getter is used. That getter's !!
        // is therefore only reached with a non-null list, and an empty list yields false.
        return activity.images != null && !images.isEmpty()
    }

    fun hasHtml(): Boolean {
        return activity.hasHtml()
    }

    fun hasDescriptionHtml(): Boolean {
        // Only null and zero length count as missing. A string of spaces counts as present. The
        // same rule holds for the other HTML checks below.
        return activity.descriptionHtml != null && descriptionHtml.length > 0
    }

    fun hasDetailsHtml(): Boolean {
        return activity.detailsHtml != null && detailsHtml.length > 0
    }

    fun hasCancellationsHtml(): Boolean {
        return activity.cancellationsHtml != null && cancellationsHtml.length > 0
    }

    fun hasPricesHtml(): Boolean {
        return activity.pricesHtml != null && pricesHtml.length > 0
    }

    fun hasCommentsHtml(): Boolean {
        return activity.commentsHtml != null && commentsHtml.length > 0
    }

    fun hasProviderInfoHtml(): Boolean {
        return activity.providerInfoHtml != null && providerInfoHtml.length > 0
    }

    fun hasLocation(): Boolean {
        // Both coordinates must be non-zero. A point lying exactly on the equator or the prime
        // meridian, such as latitude 0.0 with longitude 12.5, reports no location.
        return activity.latitude != 0.0 && activity.longitude != 0.0
    }

    fun toggleFavourite() {
        // This only flips the in-memory flag. Storing or removing the favourite is done
        // separately, through the repository's insert and delete.
        isFavourite = !isFavourite
    }

    // Copies every field of the updated activity except the HTML sections.
    fun updateExceptHtml(activityUpdated: CoreBraririoActivityModel) {
        // The fields are assigned by reference, not copied. The price models, categories and
        // images become the same instances held by activityUpdated.
        activity.id = activityUpdated.id
        // Changing urlAbsolute changes hashCode. A wrapper already stored in a hash-based
        // collection must be removed before this update and added back after it.
        activity.urlAbsolute = activityUpdated.urlAbsolute
        activity.urlRelative = activityUpdated.urlRelative
        activity.name = activityUpdated.name
        activity.searchKeywords = activityUpdated.searchKeywords
        activity.urlTranslated = activityUpdated.urlTranslated
        activity.cityUrlTranslated = activityUpdated.cityUrlTranslated
        activity.countryUrlTranslated = activityUpdated.countryUrlTranslated
        activity.imageSlugCity = activityUpdated.imageSlugCity
        activity.imageSlugCountry = activityUpdated.imageSlugCountry
        activity.description = activityUpdated.description
        activity.minPrice = activityUpdated.minPrice
        activity.officialPrice = activityUpdated.officialPrice
        activity.popularity = activityUpdated.popularity
        activity.longitude = activityUpdated.longitude
        activity.latitude = activityUpdated.latitude
        activity.numReviews = activityUpdated.numReviews
        activity.rating = activityUpdated.rating
        activity.numPeople = activityUpdated.numPeople
        activity.duration = activityUpdated.duration
        activity.langId = activityUpdated.langId
        activity.promoText = activityUpdated.promoText
        activity.meetingPoint = activityUpdated.meetingPoint
        activity.categories = activityUpdated.categories
        activity.images = activityUpdated.images
        activity.firstDescription = activityUpdated.firstDescription
        activity.language = activityUpdated.language
        activity.latitudeSinRad = activityUpdated.latitudeSinRad
        activity.latitudeCosRad = activityUpdated.latitudeCosRad
        activity.longitudeSinRad = activityUpdated.longitudeSinRad
        activity.longitudeCosRad = activityUpdated.longitudeCosRad
        activity.updatedAt = activityUpdated.updatedAt
        activity.freeCancelHours = activityUpdated.freeCancelHours
        activity.currency = activityUpdated.currency
    }

    open val slugUrlCountry: String
        get() = activity.getSlugUrlCountry()!!

    open val slugUrlCity: String
        get() = activity.getSlugUrlCity()!!

    open val name: String
        get() = activity.name!!

    open val searchKeywords: String
        get() = activity.searchKeywords!!

    open val urlAbsolute: String
        get() = activity.urlAbsolute

    open val urlRelative: String
        get() = activity.urlRelative

    open val urlTranslated: String
        get() = activity.urlTranslated!!

    open val cityUrlTranslated: String?
        get() = activity.cityUrlTranslated

    open val countryUrlTranslated: String?
        get() = activity.countryUrlTranslated

    open val imageSlugCity: String
        get() = activity.imageSlugCity!!

    open val imageSlugCountry: String
        get() = activity.imageSlugCountry!!

    open val description: String
        get() = activity.description!!

    open val minPrice: CorePriceModel
        get() = activity.minPrice!!

    open val officialPrice: CorePriceModel
        get() = activity.officialPrice!!

    open val popularity: Int
        get() = activity.popularity

    open val longitude: Double?
        get() = activity.longitude

    open val latitude: Double?
        get() = activity.latitude

    open val numReviews: Int
        get() = activity.numReviews

    open val rating: Double
        get() = activity.rating

    open val ratingFormat: String?
        get() = activity.getRatingFormat()

    open val numPeople: Int
        get() = activity.numPeople

    open val duration: Int
        get() = activity.duration

    open val langId: Int
        get() = activity.langId

    open val type: Int
        get() = activity.type

    open val promoText: String
        get() = activity.promoText!!

    open val meetingPoint: String
        get() = activity.meetingPoint!!

    open val categories: List<CoreCategoryModel>
        get() = activity.categories!!

    open val firstDescription: String
        get() = activity.firstDescription!!

    open val descriptionHtml: String
        get() = activity.descriptionHtml!!

    open val detailsHtml: String
        get() = activity.detailsHtml!!

    open val cancellationsHtml: String
        get() = activity.cancellationsHtml!!

    open val pricesHtml: String
        get() = activity.pricesHtml!!

    open val commentsHtml: String
        get() = activity.commentsHtml!!

    open val providerInfoHtml: String
        get() = activity.providerInfoHtml!!

    open val language: String
        get() = activity.language!!

    open val images: List<CoreImageModel>
        get() = activity.images!!
    /**
     * This is the only pass-through that can be written. The setter writes straight into the
     * wrapped activity.
     */
    open var updatedAt: Date
        get() = activity.updatedAt!!
        set(date) {
            activity.updatedAt = date
        }

    open val latitudeSinRad: Double
        get() = activity.latitudeSinRad

    open val latitudeCosRad: Double
        get() = activity.latitudeCosRad

    open val longitudeSinRad: Double
        get() = activity.longitudeSinRad

    open val longitudeCosRad: Double
        get() = activity.longitudeCosRad

    open val isFreeCancellation: Boolean
        get() = activity.isFreeCancellation()

    open val currency: String?
        get() = activity.currency

    /**
     * This is an overload, not an override. Kotlin picks it whenever the argument's static type is
     * LocalActivityModel. It ignores cityName, so two wrappers that differ only in city name are
     * equal.
     */
    fun equals(favouriteActivity: LocalActivityModel): Boolean {
        return activity.equals(favouriteActivity.activity) && isFavourite == favouriteActivity.isFavourite
    }

    override fun equals(other: Any?): Boolean {
        // After the `is` check, the argument is smart-cast to LocalActivityModel, so the call
        // resolves to the overload above rather than recursing into this method.
        return this === other || other is LocalActivityModel && equals(other)
    }

    override fun hashCode(): Int {
        // The hash covers only urlAbsolute and the flag. For example, two wrappers with the same
        // urlAbsolute and isFavourite set to true hash alike whatever their other fields hold.
        // toggleFavourite and updateExceptHtml both change the result.
        return 31 * activity.urlAbsolute.hashCode() + isFavourite.hashCode()
    }

    override fun toString(): String {
        // The output depends on the activity's own toString, which is appended after the favourite
        // flag.
        return "isFavourite: " + isFavourite + ", " + activity
    }
}
