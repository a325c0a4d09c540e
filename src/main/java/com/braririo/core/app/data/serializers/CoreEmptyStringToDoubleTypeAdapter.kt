/*
 * Gson adapter for Double that reads an empty string as zero and writes a null value as JSON null.
 */
package com.braririo.core.app.data.serializers

import com.google.gson.JsonSyntaxException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class CoreEmptyStringToDoubleTypeAdapter : TypeAdapter<Double>() {

  override fun write(jsonWriter: JsonWriter, number: Double?) {
    if (number == null) {
      jsonWriter.nullValue()
      return
    }
    jsonWriter.value(number)
  }

  override fun read(jsonReader: JsonReader): Double {
    return try {
      // nextString also accepts number tokens and returns their text, so 2.5 and "2.5" both read
      // 2.5.
      val stringValue = jsonReader.nextString()
      if ("" == stringValue) {
        0.0
      } else {
        // Text that is not a number, such as "abc", throws NumberFormatException, which is
        // rethrown below as JsonSyntaxException.
        stringValue.toDouble()
      }
    } catch (e: IllegalStateException) {
      // Tokens that are neither strings nor numbers read as zero
      jsonReader.skipValue()
      // A JSON null falls here too and reads 0.0 rather than null.
      0.0
    } catch (e: Exception) {
      throw JsonSyntaxException(e)
    }
  }

}
