/*
 * Generic Room converter between List<T> and JSON text, using CoreManager's Gson; subclasses fix
 * T, and the element type is read back from the subclass's generic superclass by reflection.
 */
package com.braririo.app.data.db.converters

import androidx.room.TypeConverter
import com.braririo.core.CoreManager
import com.google.gson.reflect.TypeToken
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

open class ListConverter<T> : BaseConverter() {

    @TypeConverter
    fun toString(list: List<T>?): String? {
        return if (list != null) {
            CoreManager.gson.toJson(list)
        } else null
    }

    @TypeConverter
    fun toList(string: String?): List<T> {
        var list = arrayListOf<T>()

        if (string != null && string.isNotEmpty()) {
            // Parsing uses the type from listType; null or "" keeps the empty list.
            list = CoreManager.gson.fromJson(string, listType())
        }

        return list
    }

    /**
     * Works out the List type Gson should build for this converter.
     */
    private fun listType(): Type {
        val superType = javaClass.genericSuperclass
        // Example: for class FooConverter : ListConverter<Foo>(), the superclass is
        // ListConverter<Foo>, so this returns List<Foo>. A class one more level down sees
        // FooConverter as its superclass and falls through to the line below.
        if (superType is ParameterizedType && superType.rawType == ListConverter::class.java) {
            return TypeToken.getParameterized(List::class.java, superType.actualTypeArguments[0]).type
        }
        // This fallback carries only the type variable T, not a concrete element class.
        return object : TypeToken<List<T>>() {}.type
    }
}
