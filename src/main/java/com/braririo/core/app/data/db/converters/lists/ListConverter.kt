/*
 * Stores a list as JSON text in one column and reads it back with Gson.
 */
package com.braririo.core.app.data.db.converters.lists

import com.braririo.core.app.data.db.converters.CoreBaseConverter
import com.google.gson.reflect.TypeToken
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable

open class ListConverter<T> : CoreBaseConverter<T>() {

    /**
     * A null list and an empty list both become the empty string, which toList turns back into an
     * empty list.
     */
    fun toString(list: List<T>?): String =
            if (list.isNullOrEmpty()) "" else gson.toJson(list)

    fun toList(text: String?): List<T> = when {
        text.isNullOrEmpty() -> emptyList()
        else -> gson.fromJson<List<T>>(text, listType())
    }

    private fun listType(): Type {
        var cls: Class<*>? = javaClass
        // Climbs to the class that directly extends ListConverter and takes its type argument, so
        // X : ListConverter<Int>() parses as List<Int>; with no concrete argument, the erased T is
        // used instead.
        while (cls != null && cls.superclass != ListConverter::class.java) cls = cls.superclass
        val element = (cls?.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.get(0)
        return if (element == null || element is TypeVariable<*>) object : TypeToken<List<T>>() {}.type
        else TypeToken.getParameterized(List::class.java, element).type
    }
}
