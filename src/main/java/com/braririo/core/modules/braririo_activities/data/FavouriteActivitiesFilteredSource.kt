/*
 * Supplies a filtered, sorted list of activities, each flagged as favourite or not, for a set of
 * cities. It reads the list from the local database and, unless internalSearch is set, refreshes
 * it from the network through DbApiBoundResource. loadFromDb builds raw SQL from the request's
 * categories, price, duration and sort order. shouldFetch keeps the rows it receives in
 * favouriteActivities, and processResponseForDb and transformResultFromApi match incoming API
 * activities to those rows by name, reusing the stored objects for matches. saveCallResponse
 * writes the merged list with its categories, and transformResultFromApi repeats the SQL filters
 * and ordering in memory, using the coordinates loadFromDb stored in the shared Ref holders.
 */
package com.braririo.core.modules.braririo_activities.data

import androidx.lifecycle.LiveData
import androidx.sqlite.db.SimpleSQLiteQuery
import com.braririo.core.CoreManager
import com.braririo.core.app.data.api.responses.ApiResponse
import com.braririo.core.app.data.bound_resources.DbApiBoundResource
import com.braririo.core.app.data.executors.AppExecutors
import com.braririo.core.modules.categories.data.CoreCategoryModel
import com.braririo.core.modules.braririo_activities.data.api.models.CollectionResponseActivitiesModel
import com.braririo.core.modules.braririo_activities.data.models.CoreBraririoActivityModel
import com.braririo.core.modules.braririo_activities_categories.data.models.CoreActivityCategoryModel
import com.braririo.core.modules.braririo_activities_filters.domain.CoreActivitiesFilteredPriceAndDurationMultipleCitiesRequest
import com.braririo.core.modules.braririo_activities_filters.domain.CoreActivitiesFilteredPriceAndDurationMultipleCitiesRequest.OrderBy
import com.braririo.core.modules.favourites.data.LocalActivityModel
import com.braririo.core.modules.braririo_activities.data.models.FavouriteActivityDistanceAscComparator
import com.braririo.core.modules.favourites.data.db.CoreFavouriteActivityDbModel
import com.braririo.kosmo.lowerCase
import kotlin.jvm.internal.Ref
import kotlin.math.cos
import kotlin.math.sin
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import java.util.Locale

/**
 * currentLatitude and currentLongitude are mutable holders shared with the caller: loadFromDb
 * writes them and the distance sort in transformResultFromApi reads them.
 */
open class FavouriteActivitiesFilteredSource(private val repository: CoreAbsBraririoActivitiesRepository,
                                          private val request: CoreActivitiesFilteredPriceAndDurationMultipleCitiesRequest,
                                          private val currentLatitude:Ref.DoubleRef,
                                          private val currentLongitude:Ref.DoubleRef,
                                          private val internalSearch:Boolean,
                                          executors: AppExecutors):
        DbApiBoundResource<List<LocalActivityModel>, CollectionResponseActivitiesModel,List<LocalActivityModel>>(executors) {


    /**
     * Filled only by shouldFetch and never cleared, so the name matching in processResponseForDb
     * and transformResultFromApi sees only rows that shouldFetch has already received.
     */
    private val favouriteActivities = mutableListOf<LocalActivityModel>()

    override fun loadFromDb(): LiveData<List<LocalActivityModel>> {

        // Stays empty unless sorting by distance, so the SELECT list has no distanceAcos column in
        // any other case.
        var containerDistanceOrder = ""
        // Order by distance
        if(request.orderBy == OrderBy.DISTANCE_ASC) {
            // A missing lastLocation falls back to 0.0 for both the stored coordinate and the
            // trigonometric terms.
            currentLatitude.element = request.lastLocation?.latitude ?: 0.0
            val latitudeRad = Math.toRadians(request.lastLocation?.latitude ?: 0.0)
            val sinLatitude = sin(latitudeRad)
            val cosLatitude = cos(latitudeRad)

            currentLongitude.element = request.lastLocation?.longitude ?: 0.0
            val longitudeRad = Math.toRadians(request.lastLocation?.longitude ?: 0.0)
            val sinLongitude = sin(longitudeRad)
            val cosLongitude = cos(longitudeRad)

            // The expression is sinA·sinB + cosA·cosB·cos(lonA − lonB), written as sin·sin +
            // cos·cos of each longitude; that is the cosine of the angular distance, so a larger
            // value means a nearer activity. Example: at latitude 0 and longitude 0 the factors
            // are 0, 1, 0, 1, so the expression reduces to latitudeCosRad * longitudeCosRad.
            // Locale.ENGLISH makes %f print a dot as the decimal separator, which SQL requires.
            containerDistanceOrder = String.format(Locale.ENGLISH,
                    ", (latitudeSinRad * %f + latitudeCosRad * %f * (longitudeSinRad * %f + longitudeCosRad * %f)) as \"distanceAcos\"",
                    sinLatitude, cosLatitude, sinLongitude, cosLongitude)
        }

        // The favourite column is 1 when any favourite_activities slug matches the activity's
        // urlAbsolute under LIKE, and 0 otherwise.
        var query = "SELECT activities.*, (SELECT EXISTS (SELECT 1 FROM favourite_activities WHERE activities.urlAbsolute LIKE favourite_activities.slug)) AS favourite ${containerDistanceOrder}FROM activities "
        // The placeholders are bound in list order, so the category arguments must come before the
        // language argument, matching their order in the query text.
        val args = mutableListOf<Any?>()
        val priceColumn = "activities.${priceColumnName()}"

        // Join with the checked categories
        if (request.hasCategoriesChecked()) {
            // Activities with no row in activities_categories are dropped by this inner join.
            query += "INNER JOIN activities_categories ON activities.urlAbsolute = activities_categories.activityUrl "

            var categories = ""

            for (category in request.getCategoriesChecked()) {
                if (categories.isNotEmpty()) {
                    categories += ","
                }

                categories += "?"
                // Each bound value has the form categoryId_language, the same form
                // saveCallResponse gives the category ids it stores. Example: checked categories 3
                // and 7 in "en" produce "?,?" bound to "3_en" and "7_en".
                args.add("${category.categoryId}_${CoreManager.languageUtils.currentLanguage}")
            }

            // The IN filter is appended to the ON condition of the join rather than to the WHERE
            // clause.
            query += " AND activities_categories.categoryIdLanguage IN ($categories) "
        }

        query += "WHERE activities.imageSlugCity IN (${repository.getCities(request.getUrlImageCities())}) AND activities.language LIKE ?"
        args.add(CoreManager.languageUtils.currentLanguage)

        // Price bounds are written into the SQL as literals and are inclusive. Example: with only
        // minPrice 10 and currency "EUR", the clause is "activities.minPrice_eur >= 10".
        if (request.hasMinPrice() || request.hasMaxPrice()) {
            query += " AND "
            query += if (request.hasMinPrice() && request.hasMaxPrice()) {
                "$priceColumn BETWEEN ${request.minPrice} AND ${request.maxPrice}"
            }else if (request.hasMinPrice() && !request.hasMaxPrice()) {
                "$priceColumn >= ${request.minPrice}"
            }else {
                "$priceColumn <= ${request.maxPrice}"
            }
        }

        // Duration bounds follow the same pattern as price: BETWEEN when both are set, otherwise a
        // single inclusive comparison.
        if (request.hasMinDuration() || request.hasMaxDuration()) {
            query += " AND "
            query += if (request.hasMinDuration() && request.hasMaxDuration()) {
                "activities.duration BETWEEN ${request.minDuration} AND ${request.maxDuration}"
            }else if (request.hasMinDuration() && !request.hasMaxDuration()) {
                "activities.duration >= ${request.minDuration}"
            }else {
                "activities.duration <= ${request.maxDuration}"
            }
        }

        // Grouping by id collapses the repeated rows an activity gets when it matches several
        // checked categories in the join.
        query += " GROUP BY activities.id"

        when (request.orderBy) {
            OrderBy.POPULARITY -> query += " ORDER BY activities.popularity DESC"
            OrderBy.RATING -> query += " ORDER BY rating DESC"
            OrderBy.PRICE_ASC -> query += " ORDER BY ${priceColumnName()} ASC"
            // DESC because distanceAcos grows as distance shrinks, so the nearest activities come
            // first.
            OrderBy.DISTANCE_ASC -> query += " ORDER BY distanceAcos DESC"
            // Sorts rows with a non-empty promoText ahead of the others.
            4 -> query += " ORDER BY (promoText <> '') DESC"
        }

        // Breaks ties of the preceding ORDER BY key by name.
        query += ", activities.name ASC"

        val sortQuery = SimpleSQLiteQuery(query, args.toTypedArray())

        return repository.braririoActivityDao.getFavouriteActivitiesFiltered(sortQuery)
    }

    /**
     * Builds the per-currency price column name by lowercasing the currency and dropping
     * non-alphanumeric characters. Example: "EUR" becomes minPrice_eur.
     */
    private fun priceColumnName(): String {
        val currency = (request.currency ?: "").lowercase(Locale.ROOT).filter { it.isLetterOrDigit() }
        return "minPrice_$currency"
    }

    /**
     * Records the database rows for later name matching, then fetches from the API unless
     * internalSearch is set, whatever the database returned.
     */
    override fun shouldFetch(model: List<LocalActivityModel>?): Boolean {

        if (model != null) {

            if (model.isNotEmpty()) {
                favouriteActivities.addAll(model)
            }

        }

        return !internalSearch
    }

    override fun createApiCall(): LiveData<ApiResponse<CollectionResponseActivitiesModel>> {
        // Uses the last "/"-separated segment of the first city's urlAbsolute as the city name.
        // Example: "cities/rome" gives "rome".
        val name = request.cities!!.first().urlAbsolute.split("/")[request.cities!!.first().urlAbsolute.split("/").size-1]
        return repository.api.getActivitiesByCity(CoreManager.languageUtils.currentLanguage,name)
    }

    /**
     * For each API activity, the first stored row with a case-insensitive name match is updated in
     * place and reused, keeping its favourite state. Activities with no match are wrapped as
     * non-favourites. Both kinds get updatedAt set to today's date in UTC.
     */
    override fun processResponseForDb(model: CollectionResponseActivitiesModel): List<LocalActivityModel> {
        //Export to local model
        val list = mutableListOf<LocalActivityModel>()

        for(activity in model.results) {

            // Each activity passes through repository.processActivity with the current language
            // and the first partial city before it is matched.
            repository.processActivity(CoreManager.languageUtils.currentLanguage,request.getUrlPartialCities()[0],activity)

            var found = false

            for (favourite in favouriteActivities) {

                if(activity.name.equals(favourite.activity.name, true)) {
                    found = true
                    favourite.updateExceptHtml(activity)
                    favourite.updatedAt = LocalDate(DateTimeZone.UTC).toDate()
                    list.add(favourite)
                    break
                }

            }

            if(!found) {
                activity.updatedAt = LocalDate(DateTimeZone.UTC).toDate()
                val comingActivityModel = LocalActivityModel()
                comingActivityModel.activity = activity
                comingActivityModel.isFavourite = false
                list.add(comingActivityModel)
            }

        }

        return list
    }

    /**
     * Flattens the merged list into activity, category and activity-category rows, inserts them in
     * that order, and then removes the rows that getActivitiesDisabled returns.
     */
    override fun saveCallResponse(activitiesApi: List<LocalActivityModel>) {

        val activities = mutableListOf<CoreBraririoActivityModel>()
        val categories = mutableListOf<CoreCategoryModel>()
        val activitiesCategories = mutableListOf<CoreActivityCategoryModel>()

        for(activity in activitiesApi) {
            activities.add(activity.activity)

            activity.categories.forEach {
                // The id uses the same categoryId_language form that loadFromDb binds when
                // filtering by checked categories, with the language lowercased.
                it.id = "${it.categoryId}_${activity.language.lowerCase()}"
                it.language = activity.language
                activitiesCategories.add(CoreActivityCategoryModel(activity.urlAbsolute, it.id))
            }

            categories.addAll(activity.categories)
        }

        repository.braririoActivityDao.insert(activities)
        repository.categoryDao.insertCategories(categories)
        repository.activityCategoryDao.insert(activitiesCategories)

        val disabledFavourites = repository.getActivitiesDisabled(favouriteActivities,activitiesApi)

        val disabledActivities = repository.getActivitiesDisabled(favouriteActivities,activitiesApi)

        // A null result from getActivitiesDisabled is treated as an empty list, so nothing is
        // deleted.
        repository.braririoActivityDao.deleteActivities(disabledActivities ?: listOf())
        // Favourite rows are identified by URL, current language, activity id and the request's
        // email.
        repository.braririoActivityDao.deleteFavouriteActivities((disabledFavourites ?: listOf()).map { CoreFavouriteActivityDbModel(it.urlAbsolute, CoreManager.languageUtils.currentLanguage,it.id,request.email) })

    }

    /**
     * Database rows are returned unchanged because the SQL in loadFromDb has already filtered and
     * ordered them.
     */
    override fun transformResultFromDb(model: List<LocalActivityModel>): List<LocalActivityModel> {
        return model
    }


    /**
     * Repeats the SQL filtering and ordering in memory on the API result, matching it against only
     * the favourites that getFavouriteActivitiesEnabled keeps.
     */
    override fun transformResultFromApi(model: CollectionResponseActivitiesModel): List<LocalActivityModel> {

        val favouriteActivitiesEnabled = repository.getFavouriteActivitiesEnabled(favouriteActivities, model.results)

        val allActivities = mutableListOf<LocalActivityModel>()
        for(activity in model.results) {

            repository.processActivity(CoreManager.languageUtils.currentLanguage,request.getUrlPartialCities()[0],activity)

            var found = false

            for (favourite in favouriteActivitiesEnabled!!) {

                if(activity.name.equals(favourite.activity.name, true)) {
                    found = true
                    favourite.updateExceptHtml(activity)
                    favourite.updatedAt = LocalDate(DateTimeZone.UTC).toDate()
                    allActivities.add(favourite)
                    break
                }

            }

            if(!found) {
                activity.updatedAt = LocalDate(DateTimeZone.UTC).toDate()
                val comingActivityModel = LocalActivityModel()
                comingActivityModel.activity = activity
                comingActivityModel.isFavourite = false
                allActivities.add(comingActivityModel)
            }
        }

        val filteredByCategories = mutableListOf<LocalActivityModel>()
        // An activity passes if it has any checked category; the break stops it from being added
        // once per matching category.
        if (request.hasCategoriesChecked()) {
            for (baseActivity in allActivities) {
                for (category in request.getCategoriesChecked()) {
                    val containsCategory:Boolean = baseActivity.categories.any { it.categoryId == category.categoryId }
                    if (containsCategory) {
                        filteredByCategories.add(baseActivity)
                        break
                    }
                }
            }
        }else {
            filteredByCategories.addAll(allActivities)
        }

        val filteredByPrice = mutableListOf<LocalActivityModel>()
        // The bounds are inclusive, as BETWEEN is in SQL. Example: with min 10 and max 50, an
        // activity priced 50 in the request currency is kept.
        if (request.hasMinPrice() || request.hasMaxPrice()) {

            filteredByCategories.forEach { baseActivity ->

                if (request.hasMinPrice() && request.hasMaxPrice()) {
                    if (baseActivity.minPrice.getPriceByCurrencyCode(request.currency ?: "") >= request.minPrice
                                    &&
                            baseActivity.minPrice.getPriceByCurrencyCode(request.currency ?: "") <= request.maxPrice) {
                        filteredByPrice.add(baseActivity)
                    }
                }else if (request.hasMinPrice() && !request.hasMaxPrice()) {
                    if (baseActivity.minPrice.getPriceByCurrencyCode(request.currency ?: "") >= request.minPrice) {
                        filteredByPrice.add(baseActivity)
                    }
                }else if (!request.hasMinPrice() && request.hasMaxPrice()) {
                    if (baseActivity.minPrice.getPriceByCurrencyCode(request.currency ?: "") <= request.maxPrice) {
                        filteredByPrice.add(baseActivity)
                    }
                }
            }
        }else {
            filteredByPrice.addAll(filteredByCategories)
        }

        val filteredByDuration = mutableListOf<LocalActivityModel>()
        // Duration bounds are inclusive and applied to the price-filtered list.
        if (request.hasMinDuration() || request.hasMaxDuration()) {
            filteredByPrice.forEach { baseActivity ->

                if (request.hasMinDuration() && request.hasMaxDuration()) {
                    if (baseActivity.duration >= request.minDuration
                                    &&
                            baseActivity.duration <= request.maxDuration) {
                        filteredByDuration.add(baseActivity)
                    }
                }else if (request.hasMinDuration() && !request.hasMaxDuration()) {
                    if (baseActivity.duration >= request.minDuration) {
                        filteredByDuration.add(baseActivity)
                    }
                }else if (!request.hasMinDuration() && request.hasMaxDuration()) {
                    if (baseActivity.duration <= request.maxDuration) {
                        filteredByDuration.add(baseActivity)
                    }
                }
            }
        }else {
            filteredByDuration.addAll(filteredByPrice)
        }

        // 0: popularity, 1: rating, 2: min price, 3: distance, 4: offers
        return when(request.orderBy) {
            OrderBy.POPULARITY -> filteredByDuration.sortedWith(compareByDescending<LocalActivityModel> { it.popularity }.thenBy { it.name })
            OrderBy.RATING -> filteredByDuration.sortedWith(compareByDescending<LocalActivityModel> { it.rating }.thenBy { it.name })
            OrderBy.PRICE_ASC -> filteredByDuration.sortedWith(compareBy<LocalActivityModel> { it.minPrice.getPriceByCurrencyCode(request.currency ?: "") }.thenBy { it.name })
            // The comparator gets the coordinates that loadFromDb stored in the Ref holders, so
            // loadFromDb must run first for them to reflect lastLocation.
            OrderBy.DISTANCE_ASC -> filteredByDuration.sortedWith(FavouriteActivityDistanceAscComparator(currentLatitude.element, currentLongitude.element).thenBy { it.name })
            // Activities with a non-empty promoText come first, since true sorts after false and
            // the order is descending.
            4 -> filteredByDuration.sortedWith(compareByDescending<LocalActivityModel> { it.promoText.isNotEmpty() }.thenBy { it.name })
            else -> filteredByDuration.sortedWith(compareBy<LocalActivityModel>({ it.urlRelative }, { 0 }))
        }.toMutableList()
    }

}
