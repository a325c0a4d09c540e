/*
 * Reshapes response bodies before use. treatSearch takes a JSON array whose first three elements
 * are objects holding, in turn, destinations, then totalActivities and activities, then
 * alternateLangActivities. It merges those four keys into one object. Type names the response
 * kinds that treatAs dispatches on.
 */
package com.braririo.core.app.commons.url

import org.json.JSONArray
import org.json.JSONObject

class SpecialTreatments {
    companion object {
        private const val destinations = "destinations"
        private const val totalActivities = "totalActivities"
        private const val activities = "activities"
        private const val alternateLangActivities = "alternateLangActivities"

        /**
         * Other keys in the three objects, and any array elements after the third, are dropped.
         * For example,
         * [{"destinations":[]},{"totalActivities":0,"activities":[]},{"alternateLangActivities":[]}]
         * becomes one object with those four keys.
         */
        fun treatSearch(value: String): String {
            var result = value
            try {
                // Invalid JSON, fewer than three elements, a non-object element or a missing key
                // all throw. The exception is caught below, and the original value is returned.
                val searchObject = JSONArray(value)
                val newObject = JSONObject()
                val firstObject = searchObject.getJSONObject(0)
                val secondObject = searchObject.getJSONObject(1)
                val thirdObject = searchObject.getJSONObject(2)

                newObject.put(destinations, firstObject.get(destinations))
                newObject.put(totalActivities, secondObject.get(totalActivities))
                newObject.put(activities, secondObject.get(activities))
                newObject.put(alternateLangActivities, thirdObject.get(alternateLangActivities))

                result = newObject.toString()
            } catch (e: Exception) {
                // not in the expected search format: the value is returned unchanged
            }
            return result
        }
    }

    /**
     * Each entry sets only its leading parameters, and the rest keep the underscore default.
     * ANY_LIST's valuePattern is an array opening followed by a newline.
     */
    enum class Type(
        val urlPattern: String = "_______________________________________________",
        val valuePattern: String = "_______________________________________________",
        val contentTypePattern: String = "_______________________________________________"
    ) {
        SEARCH_SHORT("/ajaxsearch/"),
        /**
         * "/ajaxsearchall/" does not contain "/ajaxsearch/", so the two URL patterns never overlap
         * as substrings.
         */
        SEARCH_ALL("/ajaxsearchall/"),
        ANY_LIST("", "[\n")
    }
}
