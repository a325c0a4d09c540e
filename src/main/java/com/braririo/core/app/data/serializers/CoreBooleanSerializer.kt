/*
 * Converts Kotlin booleans to and from JSON for Gson, accepting the number 1 as true.
 */
package com.braririo.core.app.data.serializers

import com.braririo.kosmo.lowerCase
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class CoreBooleanSerializer : JsonSerializer<Boolean>, JsonDeserializer<Boolean> {

  override fun serialize(arg: Boolean?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
    // A null value is written as false.
    return JsonPrimitive(arg == true)
  }

  override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Boolean {
    // Compares the element's JSON text, so the literal true and the number 1 give true, while 1.0,
    // 0, false and the quoted string "1" give false.
    return json.toString().lowerCase() == "true" || json.toString() == "1"
  }

}
