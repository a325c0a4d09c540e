/*
 * Room DAO over two tables holding one row a year, one for pending and one for past booking
 * groups. Reads return LiveData: pending from a year onward, earliest first, and past up to a
 * year, latest first. Each table is written with REPLACE and is cleared separately.
 */
package com.braririo.core.modules.bookings_grouped.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.braririo.core.modules.bookings.old_data.models.CoreBookingGroupedPastModel
import com.braririo.core.modules.bookings.old_data.models.CoreBookingGroupedPendingModel

@Dao
interface CoreBookingGroupedDao {

    /** The years from [year] on, earliest first. */
    @Query("SELECT * FROM bookings_grouped_pending WHERE year >= :year ORDER BY year ASC")
    fun getBookingsGroupedPending(year: Int): LiveData<List<CoreBookingGroupedPendingModel>>

    /** The years up to [year], latest first. */
    @Query("SELECT * FROM bookings_grouped_past WHERE year <= :year ORDER BY year DESC")
    fun getBookingsGroupedPast(year: Int): LiveData<List<CoreBookingGroupedPastModel>>

    /**
     * A row that clashes with a stored key replaces it, so re-inserting a year overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBookingGroupedPending(bookings: List<CoreBookingGroupedPendingModel>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBookingGroupedPast(bookings: List<CoreBookingGroupedPastModel>)

    /**
     * Clears every pending year. The past table is untouched.
     */
    @Query("DELETE FROM bookings_grouped_pending")
    fun deleteAllPending()

    @Query("DELETE FROM bookings_grouped_past")
    fun deleteAllPast()
}
