/*
 * Adapts a core activity model into a domain object with non-null, typed accessors, plus two
 * values held locally: a distance and a favorite flag. Every read delegates to the wrapped
 * instance. The urlAbsolute and language setters write straight into that same core object, so the
 * change is seen by anyone else holding it. The has-checks let callers test optional content
 * before calling getters that would throw when it is absent.
 */
package com.braririo.modules.braririo_activities.domain.models

import com.braririo.app.data.models.BaseModel
import com.braririo.core.modules.braririo_activities.data.models.CoreBraririoActivityModel
import com.braririo.modules.braririo_activities.data.models.CategoryModel
import com.braririo.modules.braririo_activities.data.models.ImageModel
import com.braririo.modules.braririo_activities.data.models.PriceModel

/**
 * Wraps braririoActivity, which must be set before any member other than distanceAcos and
 * isFavorite is used. Every accessor dereferences it with !! and throws NullPointerException while
 * it is null.
 */
class BraririoActivityExtendedModel : BaseModel() {
    /**
     * Null until a caller assigns it, and no constructor argument fills it, so assignment must
     * come before any delegated accessor is called.
     */
    var braririoActivity: CoreBraririoActivityModel? = null

    /**
     * Starts at 0.0 and keeps that value until a caller assigns it, since nothing in this class
     * computes or reads it.
     */
    var distanceAcos = 0.0

    var isFavorite: Boolean = false

    // region GETTERS y SETTERS

    var urlAbsolute: String?
        get() = braririoActivity!!.urlAbsolute
        set(urlAbsolute) {
            // Kotlin's toString on a null String? returns the text "null", so assigning null
            // stores that four-letter string rather than clearing the field.
            braririoActivity!!.urlAbsolute = urlAbsolute.toString()
        }

    fun getUrlRelative(): String? {
        return braririoActivity!!.urlRelative
    }

    fun getName(): String {
        // Each String getter also applies !! to the field itself, so a set activity that lacks
        // that field throws NullPointerException. Only getUrlRelative, urlAbsolute and language
        // pass null through.
        return braririoActivity!!.name!!
    }

    fun getSearchKeywords(): String {
        return braririoActivity!!.searchKeywords!!
    }

    fun getUrlTranslated(): String {
        return braririoActivity!!.urlTranslated!!
    }

    fun getCityUrlTranslated(): String {
        return braririoActivity!!.cityUrlTranslated!!
    }

    fun getCountryUrlTranslated(): String {
        return braririoActivity!!.countryUrlTranslated!!
    }

    fun getImageSlugCity(): String {
        return braririoActivity!!.imageSlugCity!!
    }

    fun getImageSlugCountry(): String {
        return braririoActivity!!.imageSlugCountry!!
    }

    fun getDescription(): String {
        return braririoActivity!!.description!!
    }

    fun getMinPrice(): PriceModel {
        // The value is cast to PriceModel? before !!. A null price throws NullPointerException,
        // and a non-null value of another type throws ClassCastException.
        return (braririoActivity!!.minPrice as PriceModel?)!!
    }

    fun getOfficialPrice(): PriceModel {
        return (braririoActivity!!.officialPrice as PriceModel?)!!
    }

    /**
     * Int and Double fields such as popularity, rating and duration are returned without !!, so
     * only a null wrapped activity can make these throw.
     */
    fun getPopularity(): Int {
        return braririoActivity!!.popularity
    }

    @Suppress("UNCHECKED_CAST")
    fun getImages(): List<ImageModel> {
        // The unchecked cast does not inspect the elements. A list holding other types passes here
        // and fails only when an element is used as an ImageModel.
        return braririoActivity!!.images!! as List<ImageModel>
    }

    fun getLongitude(): Double {
        return braririoActivity!!.longitude!!
    }

    fun getLatitude(): Double {
        return braririoActivity!!.latitude!!
    }

    fun getNumReviews(): Int {
        return braririoActivity!!.numReviews
    }

    fun getRating(): Double {
        return braririoActivity!!.rating
    }

    fun getRatingFormat(): String {
        return braririoActivity!!.ratingFormat!!
    }

    fun getNumPeople(): Int {
        return braririoActivity!!.numPeople
    }

    fun getDuration(): Int {
        return braririoActivity!!.duration
    }

    fun getLangId(): Int {
        return braririoActivity!!.langId
    }

    fun getPromoText(): String {
        return braririoActivity!!.promoText!!
    }

    fun getMeetingPoint(): String {
        return braririoActivity!!.meetingPoint!!
    }

    @Suppress("UNCHECKED_CAST")
    fun getCategories(): List<CategoryModel> {
        return braririoActivity!!.categories!! as List<CategoryModel>
    }

    fun getFirstDescription(): String {
        return braririoActivity!!.firstDescription!!
    }

    fun getDescriptionHtml(): String {
        return braririoActivity!!.descriptionHtml!!
    }

    fun getDetailsHtml(): String {
        return braririoActivity!!.detailsHtml!!
    }

    fun getCancellationsHtml(): String {
        return braririoActivity!!.cancellationsHtml!!
    }

    fun getPricesHtml(): String {
        return braririoActivity!!.pricesHtml!!
    }

    fun getCommentsHtml(): String {
        return braririoActivity!!.commentsHtml!!
    }

    var language: String?
        get() = braririoActivity!!.language
        set(language) {
            braririoActivity!!.language = language
        }

    fun getType(): Int {
        return braririoActivity!!.langId
    }

    // endregion

    fun hasImages(): Boolean {
        // Returns false for both a null list and an empty list instead of throwing, so callers can
        // check it before calling getImages, which throws on null.
        return braririoActivity!!.images != null && !braririoActivity!!.images!!.isEmpty()
    }

    fun hasDescriptionHtml(): Boolean {
        return braririoActivity!!.hasDescriptionHtml()
    }

    fun hasDetailsHtml(): Boolean {
        return braririoActivity!!.hasDetailsHtml()
    }

    fun hasPricesHtml(): Boolean {
        return braririoActivity!!.hasPricesHtml()
    }

    fun hasCancellationsHtml(): Boolean {
        return braririoActivity!!.hasCancellationsHtml()
    }

    fun hasCommentsHtml(): Boolean {
        return braririoActivity!!.hasCommentsHtml()
    }

    fun hasMeetingPoint(): Boolean {
        return braririoActivity!!.hasLocation()
    }
}
