/*
 * Builds a Gson once, on first read of gson: it writes dates with a numeric zone offset, keeps
 * null fields, handles only fields marked with Expose, and pretty-prints its output.
 * gsonWithoutGuidePageAdapter has the same settings without pretty printing, and each read builds
 * a new instance.
 */
package com.braririo.app.data

import com.braririo.modules.guide_pages.domain.models.CollectionPageModel
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * Provides the Gson instances used by the app.
 */
object GsonManager {

    private var GSON_INSTANCE: Gson? = null

    @Synchronized
    private fun init() {
        GSON_INSTANCE = GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
            .serializeNulls()
            .excludeFieldsWithoutExposeAnnotation()
            .setPrettyPrinting()
            .create()
    }

    private fun getListCollectionPageTypeAdapter(): Type {
        return object : TypeToken<List<CollectionPageModel?>?>() {}.type
    }

    val gson: Gson
        get() {
            if (GSON_INSTANCE == null) {
                init()
            }
            return GSON_INSTANCE!!
        }

    val gsonWithoutGuidePageAdapter: Gson
        get() {
                return GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .serializeNulls()
                .excludeFieldsWithoutExposeAnnotation()
                .create()
        }
}
