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

    open lateinit var activity: CoreBraririoActivityModel

    open var isFavourite: Boolean = false

    open var cityName: String? = null

    open val id: Int
        get() = activity.getId()

    /**
     * Throws when the activity has no minimum price. A missing price is not read as zero.
     */
    fun getMinPriceByCurrency(currencySymbol: String): Double {
        return activity.getMinPrice()!!.getPriceByCurrencySymbol(currencySymbol)
    }

    fun getOfficialPriceByCurrency(currencySymbol: String): Double {
        return activity.getOfficialPrice()!!.getPriceByCurrencySymbol(currencySymbol)
    }

    fun hasReviews(): Boolean {
        return activity.getNumReviews() > 0
    }

    fun hasUrlImage(): Boolean {
        return activity.hasUrlImage()
    }

    fun hasPromoText(): Boolean {
        return activity.hasPromoText()
    }

    fun hasImages(): Boolean {
        // Checks the raw getter first because the images property would throw on null. An empty
        // list also counts as having no images.
        return activity.getImages() != null && !images.isEmpty()
    }

    fun hasHtml(): Boolean {
        return activity.hasHtml()
    }

    fun hasDescriptionHtml(): Boolean {
        // The null check keeps descriptionHtml from hitting !!. An empty string counts as no
        // description, the same as null. The other *Html checks below follow the same rule.
        return activity.getDescriptionHtml() != null && descriptionHtml.length > 0
    }

    fun hasDetailsHtml(): Boolean {
        return activity.getDetailsHtml() != null && detailsHtml.length > 0
    }

    fun hasCancellationsHtml(): Boolean {
        return activity.getCancellationsHtml() != null && cancellationsHtml.length > 0
    }

    fun hasPricesHtml(): Boolean {
        return activity.getPricesHtml() != null && pricesHtml.length > 0
    }

    fun hasCommentsHtml(): Boolean {
        return activity.getCommentsHtml() != null && commentsHtml.length > 0
    }

    fun hasProviderInfoHtml(): Boolean {
        return activity.getProviderInfoHtml() != null && providerInfoHtml.length > 0
    }

    fun hasLocation(): Boolean {
        // A value of exactly 0.0 on either axis means no location. A point on the equator, such as
        // latitude 0.0 with longitude 2.17, therefore reports false.
        return activity.getLatitude() != 0.0 && activity.getLongitude() != 0.0
    }

    /**
     * Only flips the flag on this object. It does not change the wrapped activity.
     */
    fun toggleFavourite() {
        isFavourite = !isFavourite
    }

    // Copies every field of the updated activity except the HTML sections.
    fun updateExceptHtml(activityUpdated: CoreBraririoActivityModel) {
        // The id is overwritten too. isFavourite and cityName are left as they are, because they
        // belong to this wrapper and not to the activity.
        activity.setId(activityUpdated.getId())
        activity.setUrlAbsolute(activityUpdated.getUrlAbsolute())
        activity.setUrlRelative(activityUpdated.getUrlRelative())
        activity.setName(activityUpdated.getName())
        activity.setSearchKeywords(activityUpdated.getSearchKeywords())
        activity.setUrlTranslated(activityUpdated.getUrlTranslated())
        activity.setCityUrlTranslated(activityUpdated.getCityUrlTranslated())
        activity.setCountryUrlTranslated(activityUpdated.getCountryUrlTranslated())
        activity.setImageSlugCity(activityUpdated.getImageSlugCity())
        activity.setImageSlugCountry(activityUpdated.getImageSlugCountry())
        activity.setDescription(activityUpdated.getDescription())
        activity.setMinPrice(activityUpdated.getMinPrice())
        activity.setOfficialPrice(activityUpdated.getOfficialPrice())
        activity.setPopularity(activityUpdated.getPopularity())
        activity.setLongitude(activityUpdated.getLongitude())
        activity.setLatitude(activityUpdated.getLatitude())
        activity.setNumReviews(activityUpdated.getNumReviews())
        activity.setRating(activityUpdated.getRating())
        activity.setNumPeople(activityUpdated.getNumPeople())
        activity.setDuration(activityUpdated.getDuration())
        activity.setLangId(activityUpdated.getLangId())
        activity.setPromoText(activityUpdated.getPromoText())
        activity.setMeetingPoint(activityUpdated.getMeetingPoint())
        activity.setCategories(activityUpdated.getCategories())
        activity.setImages(activityUpdated.getImages())
        activity.setFirstDescription(activityUpdated.getFirstDescription())
        activity.setLanguage(activityUpdated.getLanguage())
        activity.setLatitudeSinRad(activityUpdated.getLatitudeSinRad())
        activity.setLatitudeCosRad(activityUpdated.getLatitudeCosRad())
        activity.setLongitudeSinRad(activityUpdated.getLongitudeSinRad())
        activity.setLongitudeCosRad(activityUpdated.getLongitudeCosRad())
        activity.setUpdatedAt(activityUpdated.getUpdatedAt())
        activity.setFreeCancelHours(activityUpdated.getFreeCancelHours())
        activity.setCurrency(activityUpdated.getCurrency())
    }

    open val slugUrlCountry: String
        get() = activity.getSlugUrlCountry()!!

    open val slugUrlCity: String
        get() = activity.getSlugUrlCity()!!

    open val name: String
        get() = activity.getName()!!

    open val searchKeywords: String
        get() = activity.getSearchKeywords()!!

    open val urlAbsolute: String?
        get() = activity.getUrlAbsolute()

    open val urlRelative: String?
        get() = activity.getUrlRelative()

    open val urlTranslated: String
        get() = activity.getUrlTranslated()!!

    open val cityUrlTranslated: String?
        get() = activity.getCityUrlTranslated()

    open val countryUrlTranslated: String?
        get() = activity.getCountryUrlTranslated()

    open val imageSlugCity: String
        get() = activity.getImageSlugCity()!!

    open val imageSlugCountry: String
        get() = activity.getImageSlugCountry()!!

    open val description: String
        get() = activity.getDescription()!!

    open val minPrice: CorePriceModel
        get() = activity.getMinPrice()!!

    open val officialPrice: CorePriceModel
        get() = activity.getOfficialPrice()!!

    open val popularity: Int
        get() = activity.getPopularity()

    open val longitude: Double?
        get() = activity.getLongitude()

    open val latitude: Double?
        get() = activity.getLatitude()

    open val numReviews: Int
        get() = activity.getNumReviews()

    open val rating: Double
        get() = activity.getRating()

    open val ratingFormat: String?
        get() = activity.getRatingFormat()

    open val numPeople: Int
        get() = activity.getNumPeople()

    open val duration: Int
        get() = activity.getDuration()

    open val langId: Int
        get() = activity.getLangId()

    open val type: Int
        get() = activity.getType()

    open val promoText: String
        get() = activity.getPromoText()!!

    open val meetingPoint: String
        get() = activity.getMeetingPoint()!!

    open val categories: List<CoreCategoryModel>
        get() = activity.getCategories()!!

    open val firstDescription: String
        get() = activity.getFirstDescription()!!

    open val descriptionHtml: String
        get() = activity.getDescriptionHtml()!!

    open val detailsHtml: String
        get() = activity.getDetailsHtml()!!

    open val cancellationsHtml: String
        get() = activity.getCancellationsHtml()!!

    open val pricesHtml: String
        get() = activity.getPricesHtml()!!

    open val commentsHtml: String
        get() = activity.getCommentsHtml()!!

    open val providerInfoHtml: String
        get() = activity.getProviderInfoHtml()!!

    open val language: String
        get() = activity.getLanguage()!!

    open val images: List<CoreImageModel>
        get() = activity.getImages()!!
    /**
     * The setter writes straight into the wrapped activity, so the new date is seen by anything
     * holding that same activity instance. The getter throws when no date is set.
     */
    open var updatedAt: Date
        get() = activity.getUpdatedAt()!!
        set(date) {
            activity.setUpdatedAt(date)
        }

    open val latitudeSinRad: Double
        get() = activity.getLatitudeSinRad()

    open val latitudeCosRad: Double
        get() = activity.getLatitudeCosRad()

    open val longitudeSinRad: Double
        get() = activity.getLongitudeSinRad()

    open val longitudeCosRad: Double
        get() = activity.getLongitudeCosRad()

    open val isFreeCancellation: Boolean
        get() = activity.isFreeCancellation()

    open val currency: String?
        get() = activity.getCurrency()

    /**
     * Two models match only when their wrapped activities are equal and their favourite flags
     * agree. A favourited and an unfavourited copy of the same activity are not equal.
     */
    fun equals(favouriteActivity: LocalActivityModel): Boolean {
        return activity.equals(favouriteActivity.activity) && isFavourite == favouriteActivity.isFavourite
    }

    /**
     * Example output: "isFavourite: true, " followed by the activity's own string form.
     */
    override fun toString(): String {
        return "isFavourite: " + isFavourite + ", " + activity
    }
}
