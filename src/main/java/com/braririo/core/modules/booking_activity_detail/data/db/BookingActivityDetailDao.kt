/*
 * Room access to cached booking details. insert replaces a row with the same key and returns its
 * row id, and deleteAll empties the table. The lookup by id and pin is LiveData that emits null
 * when no row matches and emits again after table changes.
 */
package com.braririo.core.modules.booking_activity_detail.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.braririo.core.modules.booking_activity_detail.data.model.CoreBookingActivityDetailModel

@Dao
interface BookingActivityDetailDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(bookingActivityDetailModel: CoreBookingActivityDetailModel): Long

    @Query("DELETE FROM bookings_activities_details")
    fun deleteAll()

    @Query("SELECT * FROM bookings_activities_details WHERE id=:bookingId AND pin=:pin")
    fun getBookingActivityDetail(bookingId: Long, pin: Long): LiveData<CoreBookingActivityDetailModel>
}
