/*
 * Room DAO over the bookings table. Rows are written with REPLACE and removed either all at once
 * or on one side of a date. Live reads split at the given day into pending (date >= day) and past
 * (date < day), for every city or for one cityUrl. All reads sort by date, then time, ascending.
 */
package com.braririo.core.modules.bookings.bookings_by_city.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.braririo.core.modules.bookings.old_data.models.CoreBookingModel
import org.joda.time.LocalDate

@Dao
interface CoreBookingDao {

    /**
     * A row that clashes with a stored key replaces it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBookings(bookings: List<CoreBookingModel>)

    @Query("DELETE FROM bookings")
    fun deleteAll()

    /**
     * Together with deleteUntilDate this splits the table exactly at date. A booking on date
     * itself is removed here and kept by deleteUntilDate.
     */
    @Query("DELETE FROM bookings WHERE date >= :date")
    fun deleteFromDate(date: LocalDate)

    @Query("DELETE FROM bookings WHERE date < :date")
    fun deleteUntilDate(date: LocalDate)

    @Query("SELECT bookings.* FROM bookings WHERE date >= :todayDate AND cityUrl = :cityUrl ORDER BY date ASC, time ASC")
    fun getPendingBookings(todayDate: LocalDate, cityUrl: String): LiveData<List<CoreBookingModel>>

    @Query("SELECT bookings.* FROM bookings WHERE date >= :todayDate ORDER BY date ASC, time ASC")
    fun getPendingBookings(todayDate: LocalDate): LiveData<List<CoreBookingModel>>

    /**
     * Past bookings also come oldest first, since the order is ascending like the pending queries.
     */
    @Query("SELECT bookings.* FROM bookings WHERE date < :todayDate AND cityUrl = :cityUrl ORDER BY date ASC, time ASC")
    fun getPastBookings(todayDate: LocalDate, cityUrl: String): LiveData<List<CoreBookingModel>>

    @Query("SELECT bookings.* FROM bookings WHERE date < :todayDate ORDER BY date ASC, time ASC")
    fun getPastBookings(todayDate: LocalDate): LiveData<List<CoreBookingModel>>
}
