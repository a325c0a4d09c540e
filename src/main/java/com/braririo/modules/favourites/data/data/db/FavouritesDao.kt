/*
 * Adds the row counts of favourite_activities and favourite_pages into one LiveData number,
 * refreshed when either table changes.
 */
package com.braririo.modules.favourites.data.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query

@Dao
interface FavouritesDao {

    @Query("SELECT SUM((SELECT COUNT(*) FROM favourite_activities) +(SELECT COUNT(*) FROM favourite_pages))")
    fun getTotalFavourites(): LiveData<Int>
}
