/*
 * Serves city data from the local database and fills it from the destinations API when a query
 * comes back empty. getCity and getCitiesByNameTranslated each build a DbApiBoundResource: its
 * shouldFetch decides from the cached value, its API result is resolved through processCity, and
 * its saveCallResponse inserts through the shared dao. getCitiesByLanguageAndCountry reads the
 * database only. processCity scans every country's city list for a name matching a URL segment and
 * enriches the match with country, URL, trigonometric and language fields. The current language
 * keys both the database queries and the API requests.
 */
package com.braririo.core.modules.cities.data.repositories

import androidx.lifecycle.LiveData

import com.braririo.core.CoreManager
import com.braririo.core.app.commons.coreApi
import com.braririo.core.app.commons.coreDatabase
import com.braririo.core.app.commons.coreLanguageUtils
import com.braririo.core.app.commons.coreNormalEndPoint
import com.braririo.core.app.commons.coreUrlUtils
import com.braririo.core.app.data.api.responses.ApiResponse
import com.braririo.core.app.data.bound_resources.DbApiBoundResource
import com.braririo.core.app.data.bound_resources.DbBoundResource
import com.braririo.core.app.data.repositories.CoreBaseRepository
import com.braririo.core.app.domain.models.CoreResource
import com.braririo.core.modules.cities.data.api.models.CitiesByCountryRequest
import com.braririo.core.modules.cities.data.db.CityDao
import com.braririo.core.modules.cities.data.models.CoreCityModel
import com.braririo.core.modules.destinations.data.api.models.DestinationsResponseModel
import com.braririo.kosmo.equalsWithoutAccent
import kotlin.math.cos
import kotlin.math.sin

open class CoreCityRepository : CoreBaseRepository() {
    /**
     * Shared by every bound resource built here and assigned once from coreDatabase in init.
     */
    val dao: CityDao

    init {
        dao = coreDatabase.cityDao
    }

    fun getCity(urlAbsoluteDestination: String): LiveData<CoreResource<CoreCityModel>> {
        return object :
            DbApiBoundResource<CoreCityModel, DestinationsResponseModel, CoreCityModel>(
                CoreManager.executors
            ) {
            /**
             * Set by shouldFetch when the database already holds the city; processCity falls back
             * to it when no API city matches.
             */
            var city: CoreCityModel? = null
            /**
             * Computed in createApiCall and lateinit, so transformResultFromApi and
             * processResponseForDb must run only after createApiCall.
             */
            lateinit var destination: String


            override fun loadFromDb(): LiveData<CoreCityModel> {
                return dao.getTranslatedCity(
                    urlAbsoluteDestination,
                    coreLanguageUtils.currentLanguage
                ) as LiveData<CoreCityModel>
            }

            /**
             * A non-null cached city suppresses the network call and is remembered in city.
             */
            override fun shouldFetch(model: CoreCityModel?): Boolean {
                var shouldFetch = true

                if (model != null) {
                    city = model
                    shouldFetch = false
                }

                return shouldFetch
            }

            override fun createApiCall(): LiveData<ApiResponse<DestinationsResponseModel>> {
                // Drops one trailing slash so the split below does not end on an empty segment,
                // e.g. ".../spain/madrid/" becomes ".../spain/madrid".
                destination = if (urlAbsoluteDestination.endsWith("/")) {
                    urlAbsoluteDestination.substring(0, urlAbsoluteDestination.length - 1)
                } else {
                    urlAbsoluteDestination
                }
                // Keeps only the last path segment, e.g. "madrid", which processCity compares
                // against city names; the request below fetches all destinations for the language,
                // not just this one.
                destination =
                    destination.split("/").dropLastWhile { it.isEmpty() }.toTypedArray()[destination.split(
                        "/"
                    ).dropLastWhile { it.isEmpty() }.toTypedArray().size - 1]
                return coreNormalEndPoint.getDestinations(CoreManager.languageUtils.currentLanguage)
            }

            /**
             * Both API paths resolve the city through the same processCity call, so the returned
             * and saved values match.
             */
            override fun transformResultFromApi(model: DestinationsResponseModel): CoreCityModel? {
                return processCity(destination, city, model)
            }

            override fun processResponseForDb(model: DestinationsResponseModel): CoreCityModel? {
                return processCity(destination, city, model)
            }

            override fun saveCallResponse(model: CoreCityModel) {
                // Insert failures are recorded with crash reporting, along with the model's text,
                // instead of propagating to the caller.
                try {
                    dao.insert(model)
                } catch (e: Exception) {
                    CoreManager.crashlytics.setCustomKey("city", model.toString())
                    CoreManager.crashlytics.recordException(e)
                }

            }

            override fun transformResultFromDb(model: CoreCityModel): CoreCityModel? {
                return model
            }
        }.asLiveData()
    }

    /**
     * Database only: no API call is made, so an empty result stays empty.
     */
    fun getCitiesByLanguageAndCountry(citiesByCountryRequest: CitiesByCountryRequest): LiveData<CoreResource<List<CoreCityModel>>> {
        return object :
            DbBoundResource<List<CoreCityModel>, List<CoreCityModel>>(CoreManager.executors) {
            override fun loadRequestDataFromDb(): LiveData<List<CoreCityModel>> {
                return dao.getCitiesByLanguageAndCountryFix(
                    citiesByCountryRequest.language,
                    citiesByCountryRequest.countryUrlAbsolute,
                    citiesByCountryRequest.countryUrlRelativeWithSlash
                )
            }


            override fun transformResultFromDb(model: List<CoreCityModel>): List<CoreCityModel> {
                return model
            }
        }.asLiveData()
    }


    fun getCitiesByNameTranslated(cities: Map<String, String>): LiveData<CoreResource<List<CoreCityModel>>> {
        return object :
            DbApiBoundResource<List<CoreCityModel>, DestinationsResponseModel, List<CoreCityModel>>(
                CoreManager.executors
            ) {
            private var city: CoreCityModel? = null
            private var destination: String? = null

            override fun processResponseForDb(model: DestinationsResponseModel): List<CoreCityModel> {
                return transformCity(model)

            }

            override fun saveCallResponse(model: List<CoreCityModel>) {
                try {
                    dao.insert(model)
                } catch (exception: Exception) {
                    CoreManager.crashlytics.setCustomKey("city", model.toString())
                    CoreManager.crashlytics.recordException(exception)
                }

            }

            /**
             * A non-empty list skips the API call and keeps its first element in city; a null or
             * empty list triggers a fetch.
             */
            override fun shouldFetch(model: List<CoreCityModel>?): Boolean {
                var shouldFetch = true

                if (model != null && model.isNotEmpty()) {
                    city = model[0]
                    shouldFetch = false
                }

                return shouldFetch
            }

            override fun transformResultFromApi(model: DestinationsResponseModel): List<CoreCityModel> {
                return transformCity(model)
            }

            override fun transformResultFromDb(model: List<CoreCityModel>): List<CoreCityModel>? {
                return model
            }

            override fun loadFromDb(): LiveData<List<CoreCityModel>> {

                // The map's keys become the list of names for the query.
                val names = ArrayList(cities.keys)

                return dao.getCitiesByNameTranslated(names, CoreManager.languageUtils.currentLanguage)
            }

            /**
             * Uses coreApi.coreApiEndPoint, unlike getCity, which calls coreNormalEndPoint.
             */
            override fun createApiCall(): LiveData<ApiResponse<DestinationsResponseModel>> {
                return coreApi.coreApiEndPoint.getDestinations(CoreManager.languageUtils.currentLanguage)
            }

            /**
             * Wraps processCity's result in a list of at most one city; processCity runs only when
             * both the stored city and destination are set, otherwise the list is empty.
             */
            private fun transformCity(model: DestinationsResponseModel): List<CoreCityModel> {
                var city: CoreCityModel?=null
                val destination = this.destination
                if (this.city != null && destination != null) {
                    city = processCity(destination, city, model)
                }

                return if (city != null) listOf(city) else emptyList()
            }
        }.asLiveData()
    }

    protected fun processCity(
        destination: String,
        currentCity: CoreCityModel?,
        destinations: DestinationsResponseModel
    ): CoreCityModel? {
        // Starts from currentCity, so when no name matches, the caller's existing city is returned
        // unchanged.
        var foundCity = currentCity


        // The loop does not stop at the first match: every matching city is enriched, and if
        // several match, the last one is returned.
        for (countrycd in destinations.countries) {

            if (countrycd.cities == null) {
                continue
            }

            for (city in countrycd.cities) {

                if (city.name != null && equalsDestinationToCity(destination, city.name!!)) {

                    // The response object itself is mutated and returned, with country fields
                    // copied from its parent entry.
                    foundCity = city
                    city.countryName = countrycd.name
                    city.countryUrl = countrycd.url
                    city.countryUrlTranslated = countrycd.urlTranslated

                    val urlRelative = city.url
                    // Builds the absolute URL only when url does not already contain urlTarget,
                    // e.g. base "base", language "en" and url "/spain/madrid" give
                    // "base/en/spain/madrid"; otherwise urlAbsolute keeps its value from the
                    // response.
                    if (!city.url.contains(coreUrlUtils.urlTarget)) {
                        city.urlAbsolute =
                            coreUrlUtils.removeEndSlash(coreUrlUtils.urlTarget) + "/" + coreLanguageUtils.currentLanguage + city.url
                    }

                    // The relative URL without its leading slash, e.g. "/spain/madrid" becomes
                    // "spain/madrid".
                    city.urlPartial = coreUrlUtils.removeStartSlash(urlRelative)

                    // Stores the sine and cosine of latitude and longitude in radians on the city;
                    // e.g. latitude 30 gives a sine of 0.5.
                    val lat = Math.toRadians(city.latitude)
                    val lon = Math.toRadians(city.longitude)

                    city.latitudeSinRad = sin(lat)
                    city.latitudeCosRad = cos(lat)
                    city.longitudeSinRad = sin(lon)
                    city.longitudeCosRad = cos(lon)
                    city.language = coreLanguageUtils.currentLanguage
                    city.imageSlugCountry = countrycd.imageSlugCountry
                }
            }
        }

        // Reported only when no city matched and currentCity was also null; null is still
        // returned.
        if (foundCity == null) {
            CoreManager.crashlytics.setCustomKey("destination", destination)
            CoreManager.crashlytics.setCustomKey(
                "currentCity is null",
                (currentCity == null).toString()
            )
            CoreManager.crashlytics.recordException(Exception("currentCity cannot be null"))
        }

        return foundCity
    }

    /**
     * Spaces become hyphens so a name like "San Sebastian" can match a hyphenated URL segment such
     * as "San-Sebastian"; the comparison is made with equalsWithoutAccent and the flag true.
     */
    private fun equalsDestinationToCity(destination: String, cityName: String): Boolean {
        val cityNameParsed = cityName.replace(" ", "-")
        return destination.equalsWithoutAccent(cityNameParsed, true)
    }
}
