/*
 * Room type converter that stores a Calendar as its epoch-millisecond timestamp and builds a
 * Calendar in the default time zone from that number.
 */
package com.braririo.app.data.db.converters

import androidx.room.TypeConverter
import java.util.Calendar

object CalendarConverter {

    @TypeConverter
    fun toDate(timestamp: Long?): Calendar {
        return Calendar.getInstance().apply { timeInMillis = timestamp!! }
    }

    @TypeConverter
    fun toTimestamp(calendar: Calendar?): Long? {
        return calendar?.timeInMillis
    }
}
