/*
 * Declares the three operations Room implements for bookings_transfer_details: an insert that
 * replaces a conflicting row, a delete of every row, and a live lookup of one booking by id and
 * random pin.
 */
package com.braririo.core.modules.booking_transfer_detail.data

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface BookingTransferDetailDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(bookingTransferDetail: BookingTransferDetailModel)

    @Query("DELETE FROM bookings_transfer_details")
    fun deleteAll()

    @Query("SELECT * FROM bookings_transfer_details WHERE id = :id AND randomPin = :randomPin")
    fun getBookingTransferDetail(id: Long, randomPin: Long): LiveData<BookingTransferDetailModel>
}
