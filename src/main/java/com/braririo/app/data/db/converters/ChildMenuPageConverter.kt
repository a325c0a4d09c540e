/*
 * Room type converter that turns a list of MenuGuidePageModel into JSON and back, using
 * GsonManager's Gson kept in its own field rather than through BaseConverter.
 */
package com.braririo.app.data.db.converters

import androidx.room.TypeConverter
import com.braririo.app.data.GsonManager
import com.braririo.modules.guide_pages.domain.models.MenuGuidePageModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ChildMenuPageConverter {

    private var gson: Gson = GsonManager.gson

    init {
        gson = GsonManager.gson
    }

    @TypeConverter
    fun toString(list: List<MenuGuidePageModel>?) = list?.let { gson.toJson(list) }

    @TypeConverter
    fun toList(string: String?): List<MenuGuidePageModel> {
        // Comparing with true makes null count as empty, so null or "" gives a new empty list
        // instead of calling Gson.
        return if (string?.isNotEmpty() == true)
            gson.fromJson(string, object : TypeToken<List<MenuGuidePageModel>>() {}.type) else arrayListOf()
    }
}
