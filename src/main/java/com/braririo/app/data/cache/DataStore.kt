package com.braririo.app.data.cache

/**
 * A key-value store of models, kept as JSON.
 */
interface DataStore {
    fun put(key: String, model: Any?): Boolean
    fun get(key: String, className: Class<*>): Any?
    fun delete(key: String)
    fun clear()
    fun contains(key: String): Boolean
}
