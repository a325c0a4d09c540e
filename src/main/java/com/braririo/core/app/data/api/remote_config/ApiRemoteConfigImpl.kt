/*
 * Each lookup runs on CoreManager's network-IO executor. fetchValue asks the API over one shared
 * OkHttpClient; only when that yields nothing does loadDefaults parse the whole XML resource into
 * a map. The chosen JSON value is turned into the requested class with CoreManager.gson. Fetch
 * failures are logged as warnings and fall through to the defaults. Failures in parsing the
 * defaults or converting the value are recorded and become an error resource.
 */
package com.braririo.core.app.data.api.remote_config

import androidx.annotation.XmlRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.braririo.core.CoreManager
import com.braririo.core.app.commons.url.CoreUrls
import com.braririo.core.app.data.remote_config.RemoteConfig
import com.braririo.core.app.domain.models.CoreResource
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import okhttp3.Request
import org.xmlpull.v1.XmlPullParser

/**
 * Remote values served by the app's API (api/app/remote-config/{key}, answering {"value": ...});
 * where the API has none or can't be reached, the value comes from the defaults shipped with the
 * app in an XML resource of <entry><key/><value/></entry> pairs. Each getValue emits one final
 * CoreResource: success with the value read as the given class, or error.
 */
class ApiRemoteConfigImpl @JvmOverloads constructor(@XmlRes private val defaultsRes: Int = 0) : RemoteConfig {

    override fun <T> getValue(key: String, clazz: Class<T>): LiveData<CoreResource<T>> {
        val liveData = MutableLiveData<CoreResource<T>>()
        CoreManager.executors.networkIO().execute {
            val resource: CoreResource<T> = try {
                // The API value wins. The defaults are parsed afresh on every miss, and a key
                // absent from both ends as an error resource.
                val value = fetchValue(key) ?: loadDefaults()[key]
                if (value == null) CoreResource.error("No remote value for $key")
                else CoreResource.success(CoreManager.gson.fromJson(value, clazz))
            } catch (e: Exception) {
                CoreManager.crashlytics.recordException(e)
                CoreResource.error(e.message)
            }
            // postValue is needed because this block runs on a worker thread, not the main thread.
            liveData.postValue(resource)
        }
        return liveData
    }

    private fun fetchValue(key: String): JsonElement? {
        return try {
            // The key is appended as it stands, so it must already be a valid path segment.
            val request = Request.Builder().url(CoreUrls.BASE_API_URL.value + "remote-config/" + key).build()
            client.newCall(request).execute().use { response ->
                val body = response.body()?.string()
                // A non-2xx status or an empty body counts as no value, and so does a missing or
                // JSON-null "value" field.
                if (!response.isSuccessful || body.isNullOrEmpty()) null
                else JsonParser().parse(body).asJsonObject.get("value")?.takeUnless { it.isJsonNull }
            }
        } catch (e: Exception) {
            CoreManager.logger.w(e)
            null
        }
    }

    private fun loadDefaults(): Map<String, JsonElement> {
        val defaults = HashMap<String, JsonElement>()
        // With no resource id (0) the map stays empty, so a failed fetch ends in an error.
        if (defaultsRes == 0) return defaults
        val parser = CoreManager.contextLambda().resources.getXml(defaultsRes)
        var tag: String? = null
        var key: String? = null
        try {
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                when (parser.eventType) {
                    // The open tag tells each TEXT event whether it is a key or a value. END_TAG
                    // clears it, so whitespace between entries is ignored.
                    XmlPullParser.START_TAG -> tag = parser.name
                    XmlPullParser.END_TAG -> tag = null
                    // Each value pairs with the nearest preceding key, and a value that comes
                    // before any key is dropped.
                    XmlPullParser.TEXT -> when (tag) {
                        "key" -> key = parser.text.trim()
                        "value" -> key?.let { defaults[it] = JsonParser().parse(parser.text.trim()) }
                    }
                }
            }
        } finally {
            // The parser is closed even when a value fails to parse as JSON.
            parser.close()
        }
        return defaults
    }

    companion object {
        /**
         * One client shared by every instance.
         */
        private val client = OkHttpClient()
    }
}
