/*
 * A DataStore backed by one SharedPreferences file. Every value is stored as a JSON string from
 * CoreManager's Gson and decoded back into the class the caller asks for. A single editor, created
 * in init, handles every write, and each write commits synchronously. For example, put(key, null)
 * stores the text "null"; get then decodes it back to null, while contains(key) is true.
 */
package com.braririo.app.data.cache

import android.content.Context
import android.content.SharedPreferences
import com.braririo.core.CoreManager
import java.lang.reflect.Type

class SharedPrefDataStore(context: Context, fileName: String, mode: Int) : DataStore {
    private val sharedPreferences: SharedPreferences
    private val editor: SharedPreferences.Editor

    override fun put(key: String, model: Any?): Boolean {
        val value = CoreManager.getGson().toJson(model)
        editor.putString(key, value)
        editor.commit()
        // Returns true without checking the result of commit.
        return true
    }

    override fun get(key: String, className: Class<*>): Any? {
        // An absent key returns null directly instead of being decoded.
        val value = sharedPreferences.getString(key, null)
        return if (value != null) {
            CoreManager.getGson().fromJson<Any>(value, className as Type)
        } else {
            null
        }
    }

    override fun delete(key: String) {
        editor.remove(key)
        editor.commit()
    }

    override fun clear() {
        // This removes every key in this file, not only those written here.
        editor.clear()
        editor.commit()
    }

    override fun contains(key: String): Boolean {
        return sharedPreferences.contains(key)
    }

    companion object {
        /**
         * 0 - for private mode
         */
        const val PRIVATE_MODE = 0
    }

    init {
        sharedPreferences = context.getSharedPreferences(fileName, mode)
        editor = sharedPreferences.edit()
    }
}
