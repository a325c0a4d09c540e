/*
 * Gson adapter for Int that reads an empty string as zero and writes a null value as JSON null.
 */
package com.braririo.core.app.data.serializers

import com.google.gson.JsonSyntaxException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class CoreEmptyStringToIntegerTypeAdapter : TypeAdapter<Int>() {

  override fun write(jsonWriter: JsonWriter, number: Int?) {
    if (number == null) {
      jsonWriter.nullValue()
      return
    }
    jsonWriter.value(number)
  }

  override fun read(jsonReader: JsonReader): Int {
    return try {
      // Number tokens come back as text, so 7 and "7" both read 7.
      val stringValue = jsonReader.nextString()
      if ("" == stringValue) {
        0
      } else {
        // toInt rejects decimals and values outside the Int range: "7.5" or "3000000000" throw
        // NumberFormatException, which is rethrown as JsonSyntaxException.
        stringValue.toInt()
      }
    } catch (e: IllegalStateException) {
      // Tokens that are neither strings nor numbers are skipped and read as zero
      jsonReader.skipValue()
      // A JSON null falls here too and reads 0 rather than null.
      0
    } catch (e: Exception) {
      throw JsonSyntaxException(e)
    }
  }

}
