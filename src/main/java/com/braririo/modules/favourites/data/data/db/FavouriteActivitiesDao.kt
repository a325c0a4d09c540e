/*
 * Room queries over stored activities. Each query adds a computed favourite column that is 1 when
 * some favourite_activities.slug matches the activity's urlAbsolute under SQLite LIKE, and 0
 * otherwise. LIKE ignores ASCII letter case and treats % and _ in the slug as wildcards. GROUP BY
 * activities.id keeps one row per activity. Each query returns LiveData, which Room re-runs
 * whenever the tables it reads change.
 */
package com.braririo.modules.favourites.data.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.braririo.core.modules.favourites.data.LocalActivityModel

@Dao
interface FavouriteActivitiesDao {

    /**
     * Filters on the computed column, so only activities with a matching slug come back; LIKE 1
     * compares against the 0 or 1 that EXISTS yields.
     */
    @Query("SELECT activities.*, (SELECT EXISTS (SELECT 1 FROM favourite_activities WHERE activities.urlAbsolute LIKE favourite_activities.slug)) AS favourite FROM activities WHERE favourite LIKE 1 GROUP BY activities.id")
    fun getOnlyFavouriteActivities(): LiveData<List<LocalActivityModel>>

    @Query("SELECT activities.*, (SELECT EXISTS (SELECT 1 FROM favourite_activities WHERE activities.urlAbsolute LIKE favourite_activities.slug)) AS favourite FROM activities GROUP BY activities.id")
    fun getFavouriteActivities(): LiveData<List<LocalActivityModel>>

    /**
     * Rows come sorted by rating, highest first. Language is matched with LIKE, so "EN" and "en"
     * select the same rows.
     */
    @Query("SELECT activities.*, (SELECT EXISTS (SELECT 1 FROM favourite_activities WHERE activities.urlAbsolute LIKE favourite_activities.slug)) AS favourite FROM activities WHERE activities.cityUrlTranslated IN (:cityUrlsTranslated) AND activities.language LIKE :language GROUP BY activities.id ORDER BY rating DESC")
    fun getListFavouriteActivityDetails(language: String, cityUrlsTranslated: List<String>): LiveData<List<LocalActivityModel>>

    @Query("SELECT activities.*, (SELECT EXISTS (SELECT 1 FROM favourite_activities WHERE activities.urlAbsolute LIKE favourite_activities.slug)) AS favourite FROM activities WHERE activities.urlAbsolute IN (:urlAbsolutes) GROUP BY activities.id ")
    fun getFavouriteActivitiesByUrls(urlAbsolutes: List<String>): LiveData<List<LocalActivityModel>>

    /**
     * Looks up the row with the given urlAbsolute, takes its urlTranslated, and returns every
     * activity sharing that value in the requested language. The favourite subquery reads only the
     * given url's row, never the returned row, so all returned rows carry the same flag.
     */
    @Query("SELECT activities.*, (SELECT EXISTS (SELECT 1 FROM favourite_activities WHERE (SELECT activities.urlAbsolute FROM activities WHERE activities.urlAbsolute LIKE :urlAbsolute) LIKE favourite_activities.slug)) AS favourite FROM activities WHERE activities.urlTranslated LIKE (SELECT activities.urlTranslated FROM activities WHERE activities.urlAbsolute LIKE :urlAbsolute) AND activities.language LIKE :language GROUP BY activities.id ")
    fun getTranslatedFavouriteActivityByUrlAbsolute(language: String, urlAbsolute: String): LiveData<List<LocalActivityModel>>
}
