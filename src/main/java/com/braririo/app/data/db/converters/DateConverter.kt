package com.braririo.app.data.db.converters

import androidx.room.TypeConverter
import java.util.Date

/**
 * A date as milliseconds since the epoch. A null date is stored as 0 and 0 reads back as null.
 */
object DateConverter {

    @TypeConverter
    @JvmStatic
    fun toDate(timestamp: Long): Date? = if (timestamp == 0L) null else Date(timestamp)

    @TypeConverter
    @JvmStatic
    fun toTimestamp(date: Date?): Long = date?.time ?: 0L
}
