/*
 * Gson deserializer that turns a JSON array into a booking calendar. Each array item is an object
 * keyed by year; each year holds an array of objects keyed by month, and each month holds an array
 * of day objects. The result nests sorted maps from year to month to date to a list of strings,
 * next to an ascending list of the millisecond value of every date read.
 */
package com.braririo.core.modules.bookings.modify_booking.data

import com.braririo.core.CoreManager
import com.braririo.core.app.commons.date.CoreDateUtilsImpl
import com.braririo.core.modules.bookings.modify_booking.data.api_models.DayModifyBookingModel
import com.braririo.core.modules.bookings.modify_booking.data.models.CoreBookingCalendarModel
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.SortedMap
import org.joda.time.LocalDate

class CoreCalendarModifyBookingGsonAdapter : JsonDeserializer<CoreBookingCalendarModel> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): CoreBookingCalendarModel {

        val dateUtils = CoreDateUtilsImpl()

        // Runtime type handed to the shared Gson instance so that each day element is parsed as a
        // DayModifyBookingModel.
        val typeToken = object : TypeToken<DayModifyBookingModel>() {}.type

        val yearsList: SortedMap<Int, SortedMap<Int, SortedMap<LocalDate, List<String>>>> = sortedMapOf()
        val datesListUnsorted = arrayListOf<Long>()

        // When json is null or not an array, the loops are skipped and the result holds an empty
        // map and an empty list.
        if (json is JsonArray) {
            for (year in json) {

                //years
                for (mutableEntrySet in year.asJsonObject.entrySet()) {

                    val yearStringSelected = mutableEntrySet.key
                    val yearListJson = mutableEntrySet.value
                    val monthsList = mutableMapOf<Int, SortedMap<LocalDate, List<String>>>()

                    //months
                    for (month in yearListJson.asJsonArray) {
                        for (monthString in month.asJsonObject.entrySet()) {

                            val monthId = monthString.key
                            val valuesListJson = monthString.value
                            val daysList = mutableMapOf<LocalDate, List<String>>()

                            //days
                            for (day in valuesListJson.asJsonArray) {

                                // Parses one day with the shared CoreManager.gson rather than the
                                // context passed in.
                                val dayModelResponse = CoreManager.gson.fromJson(day, typeToken) as DayModifyBookingModel

                                val (localDate, hoursList) = dayModelResponse

                                datesListUnsorted.add(dateUtils.getMillis(localDate))

                                // If a month repeats a date, the later day replaces the earlier
                                // hours here, while both millisecond values stay in
                                // datesListUnsorted.
                                daysList[localDate] = hoursList

                            }//end days for

                            // The month key must be numeric, or toInt throws
                            // NumberFormatException. For example, {"2020":[{"3":[day]}]} stores
                            // the day under yearsList[2020][3].
                            monthsList[monthId.toInt()] = daysList.toSortedMap()

                        }//end months for
                    }

                    // A year key that appears twice replaces the months stored for it earlier.
                    yearsList[yearStringSelected.toInt()] = monthsList.toSortedMap()

                }//end years for

            }
        }

        // Sorts the dates in ascending order, so the oldest date comes first.
        val dataSorted = datesListUnsorted.sorted()

        return CoreBookingCalendarModel(yearsList.toSortedMap(), dataSorted)
    }
}
