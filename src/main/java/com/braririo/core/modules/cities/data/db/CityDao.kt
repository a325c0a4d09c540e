/*
 * Room DAO for the City table. Writes replace any row with the same primary key, the city url.
 * Reads filter by language and return either LiveData, which Room refreshes when the table
 * changes, or a list fetched on the calling thread.
 */
package com.braririo.core.modules.cities.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.braririo.core.modules.cities.data.models.CoreCityModel

@Dao
interface CityDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(city: CoreCityModel)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(cities: List<CoreCityModel>)

    /**
     * Only upserts: cities missing from the list stay in the table.
     */
    fun replaceCities(cities: List<CoreCityModel>) = insert(cities)

    @Query("SELECT * FROM City WHERE language == :language")
    fun getCitiesLiveData(language: String): LiveData<List<CoreCityModel>>

    @Query("SELECT * FROM City WHERE language == :language")
    fun getCities(language: String): List<CoreCityModel>

    /**
     * countryUrl must equal the absolute form, while countryUrlTranslated may hold either form, as
     * built by CitiesByCountryRequest.
     */
    @Query("SELECT * FROM City WHERE countryUrl == :countryUrlAbsolute AND (countryUrlTranslated == :countryUrlRelativeWithSlash OR countryUrlTranslated == :countryUrlAbsolute) AND language == :language")
    fun getCitiesByLanguageAndCountryFix(
        language: String,
        countryUrlAbsolute: String,
        countryUrlRelativeWithSlash: String
    ): LiveData<List<CoreCityModel>>

    /**
     * url may be the full translated URL or only the last segment kept in urlPartial; the LiveData
     * holds null when no row matches.
     */
    @Query("SELECT * FROM City WHERE (urlTranslated == :url OR urlPartial == :url) AND language == :language")
    fun getTranslatedCity(url: String, language: String): LiveData<CoreCityModel?>

    /**
     * Matches the name column despite the parameter name; an empty list matches no rows.
     */
    @Query("SELECT * FROM City WHERE name in (:namesTranslated) AND language == :language")
    fun getCitiesByNameTranslated(
        namesTranslated: List<String>,
        language: String
    ): LiveData<List<CoreCityModel>>

}
