/*
 * Room access to the guide_pages and favourite_pages tables. Some reads return rows as stored.
 * Others add a computed favourite column, 1 when favourite_pages holds the page's slug and 0
 * otherwise, which fills FavouritePageModel and LocationPageModel. LiveData reads re-run when the
 * tables change. allWithoutLiveData and getGuidePageWithFavouriteState run at once on the calling
 * thread, and Room by default rejects them on the main thread.
 */
package com.braririo.modules.guide_pages.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.braririo.modules.guide_pages.domain.models.GuidePageModel
import com.braririo.modules.nearby.domain.LocationPageModel
import com.braririo.modules.what_to_see.data.db.FavouritePageDbModel
import com.braririo.modules.what_to_see.domain.FavouritePageModel

@Dao
interface GuidePageDao {

    /**
     * REPLACE: inserting a page whose primary key already exists overwrites the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg model: GuidePageModel)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFavouritePage(model: FavouritePageDbModel)

    /**
     * Room deletes the row whose primary key equals the given model's; other fields are not
     * compared.
     */
    @Delete
    fun deleteFavouritePage(model: FavouritePageDbModel)

    /**
     * Only pages in the given language are removed, so cached pages in other languages stay.
     */
    @Query("DELETE FROM guide_pages WHERE guide_pages.language LIKE :language")
    fun deleteAllGuidePages(language: String)

    /**
     * Matches favourites by slug with LIKE, unlike the = used by the queries below, and returns
     * them ordered by title.
     */
    @Query("SELECT guide_pages.*, (SELECT EXISTS (SELECT 1 FROM favourite_pages WHERE guide_pages.slug LIKE favourite_pages.slug)) AS favourite FROM guide_pages WHERE favourite LIKE 1 ORDER BY title")
    fun getOnlyFavouriteGuidePages(): LiveData<List<FavouritePageModel>>

    @Query("SELECT * FROM guide_pages")
    fun all(): LiveData<List<GuidePageModel>>

    @Query("SELECT * FROM guide_pages")
    fun allWithoutLiveData(): List<GuidePageModel>

    @Query("SELECT * FROM guide_pages WHERE slug = :slug")
    fun getGuidePage(slug: String): LiveData<GuidePageModel>

    /**
     * The keyword is used with LIKE exactly as passed. Without % wildcards it only matches a whole
     * title or keywords value, ignoring ASCII case.
     */
    @Query("SELECT * FROM guide_pages WHERE language LIKE :language AND (title LIKE :keyword OR keywords LIKE :keyword)")
    fun filterBy(language: String, keyword: String): LiveData<List<GuidePageModel>>

    /**
     * Synchronous. WhatToSeePageRepository calls it on its disk executor, once per menu option.
     */
    @Query("SELECT guide_pages.*,  (SELECT EXISTS (SELECT 1 FROM favourite_pages WHERE guide_pages.slug = favourite_pages.slug)) AS favourite  FROM guide_pages WHERE guide_pages.slug = :slug")
    fun getGuidePageWithFavouriteState(slug: String): FavouritePageModel

    /**
     * The favourite check tests the slug argument itself, not the row's slug, so the flag is the
     * same for whatever row is returned.
     */
    @Query("SELECT guide_pages.*, (SELECT EXISTS (SELECT 1 FROM favourite_pages WHERE favourite_pages.slug = :slug)) AS favourite FROM guide_pages WHERE slug = :slug")
    fun getFavouriteGuidePageBySlug(slug: String): LiveData<FavouritePageModel>

    /**
     * A page counts as located only when both coordinates are non-null and non-zero, so a page
     * lying exactly on latitude 0 or longitude 0 is left out.
     */
    @Query("SELECT guide_pages.*, (SELECT EXISTS (SELECT 1 FROM favourite_pages WHERE guide_pages.slug = favourite_pages.slug)) AS favourite FROM guide_pages WHERE language = :language AND guide_pages.latitude NOT NULL AND guide_pages.latitude != 0 AND guide_pages.longitude NOT NULL AND guide_pages.longitude != 0")
    fun getFavouriteGuidePagesWithLocation(language: String): LiveData<List<FavouritePageModel>>

    @Query("SELECT guide_pages.*, (SELECT EXISTS (SELECT 1 FROM favourite_pages WHERE guide_pages.slug = favourite_pages.slug)) AS favourite FROM guide_pages WHERE language = :language AND guide_pages.latitude NOT NULL AND guide_pages.latitude != 0 AND guide_pages.longitude NOT NULL AND guide_pages.longitude != 0 AND guide_pages.categoryNumber = :categoryNumber")
    fun getFavouriteGuidePagesWithLocationByCategory(language: String, categoryNumber: Int): LiveData<List<FavouritePageModel>>

    /**
     * distanceAcos is the cosine of the central angle, using stored sin/cos columns: sinφ1·sinφ2 +
     * cosφ1·cosφ2·cos(Δλ), with cos(Δλ) expanded into the longitude terms. For a page at the
     * user's own point it equals sin²φ + cos²φ = 1, its maximum; an antipodal page gives −1.
     * Sorting DESC therefore lists the nearest pages first.
     */
    @Query("SELECT *, (SELECT EXISTS (SELECT 1 FROM favourite_pages WHERE guide_pages.slug = favourite_pages.slug)) AS favourite, (latitudeSinRad * :currentLatitudeRadSin + latitudeCosRad * :currentLatitudeRadCos * (longitudeSinRad * :currentLongitudeRadSin + longitudeCosRad * :currentLongitudeRadCos)) AS \"distanceAcos\" FROM guide_pages WHERE language LIKE :currentLanguage AND latitude != 0 AND longitude != 0 ORDER BY distanceAcos DESC")
    fun getNearbyPages(
        currentLanguage: String,
        currentLatitudeRadSin: Double,
        currentLatitudeRadCos: Double,
        currentLongitudeRadSin: Double,
        currentLongitudeRadCos: Double
    ): LiveData<List<LocationPageModel>>
}
