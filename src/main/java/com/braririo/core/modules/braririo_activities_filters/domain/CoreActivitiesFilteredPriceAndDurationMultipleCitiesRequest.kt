/*
 * Carries the filter state for an activities search across several cities: cities, location, sort
 * order, price and duration ranges, currency and checked categories. Each range keeps a selected
 * value and a Show bound. The has* checks report a filter only when the selected value is defined
 * and differs from its bound, and resetData copies the bounds back. toString builds the text that
 * callers compare to detect a repeated search.
 */
package com.braririo.core.modules.braririo_activities_filters.domain

import androidx.annotation.IntDef
import com.braririo.core.CoreManager
import com.braririo.core.app.data.models.CoreBaseModel
import com.braririo.core.modules.categories.data.CoreCategoryModel
import com.braririo.core.modules.cities.data.models.CoreCityModel
import com.braririo.core.modules.location.data.CoreLocationModel

open class CoreActivitiesFilteredPriceAndDurationMultipleCitiesRequest : CoreBaseModel() {

    companion object {

        /**
         * This is the sentinel for an unset price or duration, and the has* range checks treat it
         * as no filter.
         */
        const val UNDEFINED = -9
    }

    /**
     * It can only be written through setCity. Both URL helpers dereference it with !!, so they
     * throw NullPointerException until it is set.
     */
    var cities: List<CoreCityModel>? = null
        private set
    var lastLocation: CoreLocationModel? = null
    @OrderBy
    var orderBy = 0
    var minPrice = 0.toDouble()
    var maxPrice = 0.toDouble()
    var minPriceShow = 0.toDouble()
    var maxPriceShow = 0.toDouble()
    var minDuration = 0
    var maxDuration = 0
    var minDurationShow = 0
    var maxDurationShow = 0
    var currency: String? = null
    var categories: List<CoreCategoryModel>? = null
    private var categoriesChecked: MutableList<CoreCategoryModel>? = null
    var email = "anonymous"
    fun setCity(cities: List<CoreCityModel>) {
        this.cities = cities
    }

    fun getCategoriesChecked(): List<CoreCategoryModel> {
        return categoriesChecked ?: listOf()
    }

    /**
     * Stores the passed list itself, so later toggles also change the caller's list.
     */
    fun setCategoriesChecked(categoriesChecked: MutableList<CoreCategoryModel>) {
        this.categoriesChecked = categoriesChecked
    }

    fun getUrlImageCities(): MutableList<String> =
        cities!!.map { it.imageSlugCity ?: "" }.toMutableList()

    fun getUrlPartialCities(): MutableList<String> {
        return cities!!.let { listCities ->
            listCities.map {
                // Uses urlPartial when it is set and does not contain the base URL. Otherwise it
                // strips base URL + language + "/" from url, so base URL + language + "/tours"
                // becomes "tours".
                if (it.urlPartial.isNotEmpty() && !it.urlPartial.contains(CoreManager.urlUtils.baseUrl.toString())) {
                    it.urlPartial
                } else {
                    it.url.replace(
                        "${CoreManager.urlUtils.baseUrl}${CoreManager.languageUtils.getCurrentLanguage()}/",
                        ""
                    )
                }
            }.toMutableList()

        }
    }


    fun hasLocation(): Boolean {
        return lastLocation != null
    }

    fun hasMinPrice(): Boolean {
        // For example, minPriceShow 10 with minPrice 25 gives true, while minPrice 10 or -9 gives
        // false.
        return minPrice != UNDEFINED.toDouble() && minPriceShow != minPrice
    }

    fun hasMaxPrice(): Boolean {
        return maxPrice != UNDEFINED.toDouble() && maxPriceShow != maxPrice
    }

    fun hasMinDuration(): Boolean {
        return minDuration != UNDEFINED && minDuration != minDurationShow
    }

    fun hasMaxDuration(): Boolean {
        return maxDuration != UNDEFINED && maxDuration != maxDurationShow
    }

    fun hasCategoriesChecked(): Boolean {
        return categoriesChecked != null && categoriesChecked?.isNotEmpty() ?: false
    }

    fun toggleCategoryChecked(category: CoreCategoryModel, isChecked: Boolean) {
        // The list is created on first use. The contains checks keep each category at most once
        // and make repeat calls no-ops, relying on CoreCategoryModel equality.
        if (categoriesChecked == null) {
            categoriesChecked = mutableListOf()
        }

        if (isChecked && !categoriesChecked!!.contains(category)) {
            categoriesChecked!!.add(category)
        }
        if (!isChecked && categoriesChecked!!.contains(category)) {
            categoriesChecked!!.remove(category)
        }
    }

    fun resetData(currency: String) {
        this.currency = currency

        minDuration = minDurationShow
        maxDuration = maxDurationShow
        minPrice = minPriceShow
        maxPrice = maxPriceShow

        // Checked categories become an empty list rather than null, so the category getters report
        // none checked.
        categoriesChecked = mutableListOf()
    }

    /**
     * Because this IntDef has source retention, lint limits orderBy to these five constants. The
     * default 0 is POPULARITY.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(
        OrderBy.POPULARITY,
        OrderBy.RATING,
        OrderBy.PRICE_ASC,
        OrderBy.DISTANCE_ASC,
        OrderBy.CREATED_ASC
    )
    annotation class OrderBy {

        companion object {

            const val POPULARITY = 0
            const val RATING = 1
            const val PRICE_ASC = 2
            const val DISTANCE_ASC = 3
            const val CREATED_ASC = 4
        }
    }

    override fun toString(): String {
        // Names are joined with no separator, so cities Rome and Oslo give RomeOslo. Currency,
        // email and the Show bounds are left out of the text.
        return """
            ${cities?.run { map { it.name }.fold("") { name, nameOfActualItem ->  "$name$nameOfActualItem" } } ?: ""},
            ${orderBy},
            ${minPrice},
            ${maxPrice},
            ${minDuration},
            ${maxDuration},
            ${lastLocation}
            ${categories?.run { map { it.name }.fold("") { name, nameOfActualItem ->  "$name$nameOfActualItem" } } ?: ""}
            ${categoriesChecked?.run { map { it.name }.fold("") { name, nameOfActualItem ->  "$name$nameOfActualItem" } } ?: ""}
        """.trimIndent()
    }
}
