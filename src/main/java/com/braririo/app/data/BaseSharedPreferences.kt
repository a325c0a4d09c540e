/*
 * Base class for typed preference stores that keep one model type as JSON under string keys. On
 * construction it takes the application context, opens a SharedPrefDataStore on a file named after
 * the package plus fileName, and reads the model class from the subclass's generic argument.
 * Subclasses decode stored values with get and write them with put. The init order matters:
 * context must be set first, because getFileName reads it.
 */
package com.braririo.app.data

import com.braririo.app.CityGuidesApplication
import com.braririo.app.data.cache.SharedPrefDataStore
import com.braririo.app.data.models.BaseModel
import java.lang.reflect.ParameterizedType

open class BaseSharedPreferences<T : BaseModel?>(private val fileName: String, mode: Int) {

    private val context: CityGuidesApplication
    private val sharedPreferencesDataStore: SharedPrefDataStore
    private val classType: Class<T>

    private fun getFileName(): String {
        // For example, package "org.sample" and fileName "user" give the file "org.sample.user".
        return context.packageName + "." + fileName
    }

    private fun initSharedPreferencesDataStore(mode: Int): SharedPrefDataStore {
        return SharedPrefDataStore(context, getFileName(), mode)
    }

    /**
     * Resolves the model class from the generic argument of the concrete subclass.
     */
    private fun obtainClassType(): Class<T> {
        // This cast needs a concrete subclass that names a class as its type argument; otherwise
        // it throws ClassCastException.
        val type = javaClass.genericSuperclass as ParameterizedType
        return type.actualTypeArguments[0] as Class<T>
    }

    protected operator fun get(key: String): T {
        // An absent key yields null, which the nullable bound on T allows.
        return sharedPreferencesDataStore.get(key, classType) as T
    }

    protected fun put(key: String, any: Any?): Boolean {
        return sharedPreferencesDataStore.put(key, any)
    }

    companion object {
        const val MODE = 0
    }

    init {
        context = CityGuidesApplication.application
        sharedPreferencesDataStore = initSharedPreferencesDataStore(mode)
        classType = obtainClassType()
    }
}
