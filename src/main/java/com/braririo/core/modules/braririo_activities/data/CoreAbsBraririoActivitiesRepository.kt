/*
 * Builds LiveData resources for travel activities by pairing database reads with API calls, and
 * schedules offline downloads for each stored city. API activities are enriched in place: they get
 * the current currency and language, an absolute URL, and the sine and cosine of their
 * coordinates. API results are merged with stored favourite entries, so an activity already saved
 * locally keeps its stored entry. Several source classes receive this repository as `this` and use
 * its DAOs and helpers. Subclasses supply buildAbsoluteUrl, and loadOfflineActivities keeps a
 * retry count that persists across calls.
 */
package com.braririo.core.modules.braririo_activities.data

import androidx.lifecycle.LiveData
import com.braririo.core.CoreManager
import com.braririo.core.app.commons.coreCurrencyUtils
import com.braririo.core.app.commons.coreDatabase
import com.braririo.core.app.commons.coreNormalEndPoint
import com.braririo.core.app.commons.coreUrlUtils
import com.braririo.core.app.data.api.CoreApiEndPoint
import com.braririo.core.app.data.api.responses.ApiResponse
import com.braririo.core.app.data.bound_resources.DbApiBoundResource
import com.braririo.core.app.data.repositories.CoreBaseRepository
import com.braririo.core.app.domain.models.CoreResource
import com.braririo.core.modules.categories.data.db.CategoryDao
import com.braririo.core.modules.cities.data.db.CityDao
import com.braririo.core.modules.cities.data.models.CoreCityModel
import com.braririo.core.modules.braririo_activities.data.api.models.CollectionResponseActivitiesModel
import com.braririo.core.modules.braririo_activities.data.db.CoreBraririoActivityDao
import com.braririo.core.modules.braririo_activities.data.models.CoreBraririoActivityModel
import com.braririo.core.modules.braririo_activities.data.models.CoreFavouriteActivityPopulationComparator
import com.braririo.core.modules.braririo_activities_categories.data.BraririoActivityCategoryDao
import com.braririo.core.modules.braririo_activities_filters.domain.CoreActivitiesFilteredPriceAndDurationMultipleCitiesRequest
import com.braririo.core.modules.braririo_activities_filters.domain.MinMaxPriceDurationActivityRequest
import com.braririo.core.modules.braririo_activities_offline.data.CoreDownloadActivitiesTask
import com.braririo.core.modules.favourites.data.LocalActivityModel
import com.braririo.core.modules.newsletter.data.api.models.CampaignRequestModel
import java.util.Collections
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.jvm.internal.Ref
import timber.log.Timber

/**
 * baseUrl defaults to coreUrlUtils.baseUrl. processActivity passes it to buildAbsoluteUrl, and
 * processActivityWithUrlAbsolute joins it directly.
 */
abstract class CoreAbsBraririoActivitiesRepository(
    private val baseUrl: String = coreUrlUtils.baseUrl
) : CoreBaseRepository() {

    /**
     * SUCCESS, ERROR and RETRY are the codes returned by loadOfflineActivities. EARTH_RADIUS is in
     * kilometres, so distanceFrom returns kilometres.
     */
    companion object {
        const val SUCCESS = 0
        const val ERROR = 1
        const val RETRY = 2

        private const val EARTH_RADIUS = 6371.0
    }

    /**
     * Counts every call to loadOfflineActivities, including successful ones. Nothing shown resets
     * it, so once it passes 3, any run that finds no cities returns ERROR.
     */
    private var retries: Int = 0
    internal val api: CoreApiEndPoint = coreNormalEndPoint
    val braririoActivityDao: CoreBraririoActivityDao = coreDatabase.braririoActivityDao
    internal val categoryDao: CategoryDao = coreDatabase.categoryDao
    internal val activityCategoryDao: BraririoActivityCategoryDao =
        coreDatabase.braririoActivityCategoryDao
    private val cityDao: CityDao = coreDatabase.cityDao

    fun getActivitiesByUrlAbsolute(campaignRequest: CampaignRequestModel): LiveData<CoreResource<List<LocalActivityModel>>> {
        // The anonymous subclass exists only so the source can be created and turned into
        // LiveData. Passing `this` gives the source access to this repository's members.
        return object : ActivitiesByUrlAbsoluteSource(this, campaignRequest, CoreManager.executors) {}
            .asLiveData()
    }

    open fun getActivityBySlug(url: String): LiveData<CoreResource<LocalActivityModel>> {
        return object : ActivityBySlugSource(this, url, CoreManager.executors) {}.asLiveData()
    }

    /**
     * Mutates and returns the same instance. cityName, latitude and longitude must be non-null,
     * otherwise the `!!` operators throw NullPointerException before any trig field is set.
     */
    internal fun processActivity(
        language: String,
        cityName: String?,
        activity: CoreBraririoActivityModel
    ): CoreBraririoActivityModel {

        activity.currency = CoreManager.currencyUtils.getCurrentCurrencyCode()
        activity.language = language
        activity.urlAbsolute = buildAbsoluteUrl(baseUrl, activity.urlRelative, language, cityName!!)

        // Coordinates are in degrees and are converted to radians before sin and cos. For example,
        // latitude 90 gives latitudeSinRad 1.0 and latitudeCosRad close to 0.
        val phi1 = Math.toRadians(activity.latitude!!)
        val lambda1 = Math.toRadians(activity.longitude!!)

        activity.latitudeSinRad = sin(phi1)
        activity.latitudeCosRad = cos(phi1)

        activity.longitudeSinRad = sin(lambda1)
        activity.longitudeCosRad = cos(lambda1)

        return activity
    }

    /**
     * A lenient variant of processActivity that needs no city and tolerates missing coordinates. A
     * null latitude or longitude leaves its trig fields as they were.
     */
    fun processActivityWithUrlAbsolute(
        language: String,
        activity: CoreBraririoActivityModel
    ): CoreBraririoActivityModel {

        activity.language = language
        activity.currency = coreCurrencyUtils.getCurrentCurrencyCode()
        // The language segment is added only when the relative URL does not already contain it.
        // With base B and language en, "tours/a" becomes "B/en/tours/a", while "/en/tours/a"
        // becomes "B/en/tours/a" without doubling the language.
        val baseUrlWithLang = when (activity.urlRelative.contains("/${language}/")) {
            true -> baseUrl
            else -> "$baseUrl/${language}"
        }

        activity.urlAbsolute = baseUrlWithLang + when (activity.urlRelative.startsWith("/")) {
            true -> activity.urlRelative
            else -> "/${activity.urlRelative}"
        }

        if (activity.latitude != null) {
            val phi1 = Math.toRadians(activity.latitude!!)
            activity.latitudeSinRad = sin(phi1)
            activity.latitudeCosRad = cos(phi1)
        }

        if (activity.longitude != null) {
            val lambda1 = Math.toRadians(activity.longitude!!)
            activity.longitudeSinRad = sin(lambda1)
            activity.longitudeCosRad = cos(lambda1)
        }

        return activity
    }

    /**
     * The database side loads favourite details for the current language across all given cities.
     * The API call uses only the first city, so an empty list throws NoSuchElementException when
     * the call is created.
     */
    fun getActivities(cities: List<String>): LiveData<CoreResource<List<LocalActivityModel>>> {
        return object :
            DbApiBoundResource<List<LocalActivityModel>, CollectionResponseActivitiesModel,
                    List<LocalActivityModel>>(CoreManager.executors) {

            /**
             * Holds the latest database snapshot captured by shouldFetch. Both transforms read it
             * to reuse stored entries instead of creating new ones.
             */
            private var activities: List<LocalActivityModel> = ArrayList()

            override fun loadFromDb(): LiveData<List<LocalActivityModel>> {
                return braririoActivityDao.getListFavouriteActivityDetails(
                    CoreManager.languageUtils.getCurrentLanguage(),
                    cities
                )
            }

            override fun transformResultFromDb(model: List<LocalActivityModel>): List<LocalActivityModel> {
                // Sorts the list it receives in place, so the list emitted by the DAO must be
                // mutable.
                Collections.sort(model, CoreFavouriteActivityPopulationComparator())
                return model
            }

            private var fetched = false

            /**
             * Fetches once (the saved answer lands in the observed table, so fetching on every
             * emission would repeat without end). Until this runs, activities is empty, and every
             * API item would be built as not favourite.
             */
            override fun shouldFetch(model: List<LocalActivityModel>?): Boolean {
                activities = model ?: emptyList()
                // also runs after the old value has been read. The first call returns true and
                // sets fetched, and every later call returns false.
                return !fetched.also { fetched = true }
            }

            override fun createApiCall(): LiveData<ApiResponse<CollectionResponseActivitiesModel>> {
                return api.getActivitiesByCity(CoreManager.languageUtils.getCurrentLanguage(), cities.first())
            }

            /**
             * Each API item produces exactly one entry. A case-insensitive name match reuses the
             * stored entry unchanged, keeping its favourite flag; the break means only the first
             * match counts. Any other item is wrapped as not favourite.
             */
            override fun transformResultFromApi(model: CollectionResponseActivitiesModel): List<LocalActivityModel> {
                val activitiesFromApi: MutableList<LocalActivityModel> = ArrayList()

                for (activity in model.results) {
                    processActivity(
                        CoreManager.languageUtils.getCurrentLanguage(),
                        cities.first(),
                        activity
                    )

                    var isContained = false
                    val iterator = activities.iterator()
                    while (iterator.hasNext()) {
                        val activityDb = iterator.next()
                        if (activity.name.equals(activityDb.activity.name, ignoreCase = true)) {
                            activitiesFromApi.add(activityDb)
                            isContained = true
                            break
                        }
                    }

                    if (!isContained) {
                        val activityDb = LocalActivityModel()
                        activityDb.activity = activity
                        activityDb.isFavourite = false
                        activitiesFromApi.add(activityDb)
                    }
                }
                Collections.sort(activitiesFromApi, CoreFavouriteActivityPopulationComparator())
                return activitiesFromApi
            }

            /**
             * Same matching as transformResultFromApi, but a matched stored activity is first
             * updated with the API fields through fillWithRestActivity. Because those objects come
             * from `activities`, the update also changes the cached snapshot.
             */
            override fun processResponseForDb(model: CollectionResponseActivitiesModel): List<LocalActivityModel> {
                val activitiesFromApi: MutableList<LocalActivityModel> = ArrayList()
                for (activity in model.results) {
                    processActivity(CoreManager.languageUtils.getCurrentLanguage(), cities[0], activity)
                    var isContained = false
                    val iterator = activities.iterator()
                    while (iterator.hasNext()) {
                        val activityDb = iterator.next()
                        if (activity.name.equals(activityDb.activity.name, ignoreCase = true)) {
                            activityDb.activity.fillWithRestActivity(activity)
                            activitiesFromApi.add(activityDb)
                            isContained = true
                            break
                        }
                    }

                    if (!isContained) {
                        val activityDb = LocalActivityModel()
                        activityDb.activity = activity
                        activityDb.isFavourite = false
                        activitiesFromApi.add(activityDb)
                    }
                }
                Collections.sort(activitiesFromApi, CoreFavouriteActivityPopulationComparator())
                return activitiesFromApi
            }

            /**
             * For name-matched items this inserts the stored activity refreshed with the API's
             * fields, so its HTML and updatedAt stay.
             */
            override fun saveCallResponse(model: List<LocalActivityModel>) {
                // Only the activity part of each pair is inserted. isFavourite belongs to
                // LocalActivityModel and is not written here.
                val activitiesToDb: MutableList<CoreBraririoActivityModel> = ArrayList()
                for (activityModel in model) {
                    activitiesToDb.add(activityModel.activity)
                }
                braririoActivityDao.insert(activitiesToDb)
            }

        }.asLiveData()
    }

    fun getMinMaxPriceAndDurationActivities(request: MinMaxPriceDurationActivityRequest): LiveData<CoreResource<CoreActivitiesFilteredPriceAndDurationMultipleCitiesRequest>> {
        return object :
            MinMaxPriceAndDurationActivitiesSource(this, request, CoreManager.executors) {}.asLiveData()
    }

    /**
     * Quotes each slug and joins them with a comma and a space, producing text for an SQL IN list.
     * For example, ["rome", "paris"] becomes "'rome', 'paris'", and an empty list gives "".
     */
    internal fun getQueryCitiesToIn(cities: List<String>): String {
        val userIdBuilder = StringBuilder()

        if (cities.isNotEmpty()) {
            for (citySlug in cities) {
                if (userIdBuilder.isNotEmpty()) {
                    userIdBuilder.append(", ")
                }
                userIdBuilder.append("'")
                userIdBuilder.append(citySlug)
                userIdBuilder.append("'")
            }
        }

        return userIdBuilder.toString()
    }

    fun getFavouriteActivitiesFiltered(
        request: CoreActivitiesFilteredPriceAndDurationMultipleCitiesRequest,
        internalSearch: Boolean
    ): LiveData<CoreResource<List<LocalActivityModel>>> {
        // These mutable holders start at 0.0. The source receives the holder objects themselves,
        // so any value written through them is seen by every holder of the same reference.
        val latitudeUser = Ref.DoubleRef()
        val longitudeUser = Ref.DoubleRef()
        return object : FavouriteActivitiesFilteredSource(
            this,
            request,
            latitudeUser,
            longitudeUser,
            internalSearch,
            CoreManager.executors
        ) {}.asLiveData()
    }

    /**
     * Keeps the favourites whose relative URL appears among the API activities. A null favourites
     * list gives null, and each lookup scans the whole URL list.
     */
    internal fun getFavouriteActivitiesEnabled(
        favouriteActivities: List<LocalActivityModel>?,
        activitiesFromApi: List<CoreBraririoActivityModel>
    ): List<LocalActivityModel>? {
        val alreadyAddedActivitiesUrl: List<String> = activitiesFromApi.map {
            it.urlRelative
        }

        return favouriteActivities?.filter {
            alreadyAddedActivitiesUrl.contains(it.activity.urlRelative)
        }
    }

    /**
     * The opposite check to getFavouriteActivitiesEnabled: it returns the activities of favourites
     * whose absolute URL is missing from the API list. It compares urlAbsolute, while the enabled
     * check compares urlRelative.
     */
    internal fun getActivitiesDisabled(
        favouriteActivities: List<LocalActivityModel>?,
        activitiesFromApi: List<LocalActivityModel>
    ): List<CoreBraririoActivityModel>? {
        val alreadyAddedActivitiesUrl: List<String> =
            activitiesFromApi.map { it.activity.urlAbsolute }

        return favouriteActivities?.map {
            it.activity
        }?.filter {
            !alreadyAddedActivitiesUrl.contains(it.urlAbsolute)
        }
    }

    /**
     * Same quoting as getQueryCitiesToIn but without the space: ["rome", "paris"] becomes
     * "'rome','paris'".
     */
    fun getCities(cities: List<String>): String {
        val builder = StringBuilder()

        cities.forEach { city ->
            when {
                builder.isEmpty() -> builder.append("'$city'")
                else -> builder.append(",'$city'")
            }
        }
        return builder.toString()
    }

    fun loadOfflineActivities(language: String): Int {
        // The counter is incremented before the check. If no cities are stored, calls one to three
        // return RETRY and the fourth returns ERROR.
        retries++
        return run {
            Timber.tag("loadOfflineActivities").d("retries - $retries")
            val cities = cityDao.getCities(language)
            when {
                // SUCCESS means one download task was queued per city on the network executor, not
                // that any download has finished.
                cities.isNotEmpty() -> {
                    for (city in cities) {
                        Timber.tag("loadOfflineActivities")
                            .d("language - $language ----- city - ${city.name}")
                        downloadActivities(language, city)
                    }
                    Timber.tag("loadOfflineActivities")
                        .i("BraririoActivitiesRepository end success run")
                    SUCCESS
                }
                retries <= 3 -> {
                    Timber.tag("loadOfflineActivities")
                        .i("BraririoActivitiesRepository end retry run")
                    RETRY
                }
                else -> {
                    Timber.tag("loadOfflineActivities")
                        .i("BraririoActivitiesRepository end error run")
                    ERROR
                }
            }

        }
    }

    private fun downloadActivities(language: String, city: CoreCityModel) {
        // Last non-empty path segment of the city url is the city slug
        val slugs = city.url.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        CoreManager.executors.networkIO().execute(
            CoreDownloadActivitiesTask(
                api,
                braririoActivityDao,
                categoryDao,
                activityCategoryDao,
                city.url,
                slugs[slugs.size - 1],
                language
            )
        )
    }

    /**
     * Unlike the loops in getActivities, this loop does not break. An API activity whose name
     * matches several favourites adds every one of them. Output follows the API order and is not
     * sorted.
     */
    internal fun processFavouriteActivities(
        favouriteActivities: List<LocalActivityModel>,
        activitiesFromApi: List<CoreBraririoActivityModel>
    ): List<LocalActivityModel> {
        val activitiesToShow = ArrayList<LocalActivityModel>()
        for (activityApi in activitiesFromApi) {
            var isContained = false
            for (activityDb in favouriteActivities) {
                if (activityApi.name.equals(activityDb.activity.name, ignoreCase = true)) {
                    activitiesToShow.add(activityDb)
                    isContained = true
                }
            }
            if (!isContained) {
                val activityModel = LocalActivityModel()
                activityModel.activity = activityApi
                activityModel.isFavourite = false
                activitiesToShow.add(activityModel)
            }
        }
        return activitiesToShow
    }

    /**
     * Within this class, it is called only from processActivity, always with a non-null city name.
     */
    abstract fun buildAbsoluteUrl(
        baseUrl: String,
        relativeUrl: String,
        language: String,
        cityName: String
    ): String

    // Haversine distance in kilometres
    private fun LocalActivityModel.distanceFrom(
        currentLatitude: Double,
        currentLongitude: Double
    ): Double {

        // A missing coordinate is treated as 0.0, so the distance is measured from that point on
        // the equator or prime meridian.
        val lat = latitude ?: 0.0
        val lng = longitude ?: 0.0

        val latDiff = Math.toRadians(currentLatitude - lat)
        val lngDiff = Math.toRadians(currentLongitude - lng)

        val a = sin(latDiff / 2).pow(2.0) + sin(lngDiff / 2).pow(2.0) *
                cos(Math.toRadians(lat)) * cos(Math.toRadians(currentLatitude))
        // a lies between 0 and 1, and c is the central angle in radians. For two points one degree
        // of latitude apart on the same meridian, a is about 7.615e-5 and c is about 0.017453,
        // giving about 111.19 km.
        val c = atan2(sqrt(a), sqrt(1 - a)) * 2
        return EARTH_RADIUS * c
    }
}
