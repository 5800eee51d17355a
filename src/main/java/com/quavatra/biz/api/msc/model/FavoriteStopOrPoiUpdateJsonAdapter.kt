/*
 * Reads and writes FavoriteStopOrPoiUpdate JSON, whose only member, transitServices, is optional.
 * When that member appears, fromJson clears bit 0 of mask0 and calls the plain constructor. When
 * it is absent, fromJson calls the default-argument constructor by reflection with the unchanged
 * mask, so the declared default applies. The reflective constructor is looked up once and kept in
 * constructorRef.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class FavoriteStopOrPoiUpdateJsonAdapter(moshi: Moshi) : JsonAdapter<FavoriteStopOrPoiUpdate>() {

  private val options: JsonReader.Options = JsonReader.Options.of("transitServices")
  private val listAdapter: JsonAdapter<List<String>?> =
      moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "transitServices")

  @Volatile
  private var constructorRef: Constructor<FavoriteStopOrPoiUpdate>? = null

  override fun fromJson(reader: JsonReader): FavoriteStopOrPoiUpdate {
    var transitServices: List<String>? = null
    // Starting at -1 marks every parameter as defaulted; a present transitServices changes the
    // mask to -2.
    var mask0 = -1
    reader.beginObject()
    
    while (reader.hasNext()) {
      // selectName returns -1 for names not in options. Those names are skipped together with
      // their values, so extra members are ignored.
      when (reader.selectName(options)) {
        0 -> {
          transitServices = listAdapter.fromJson(reader)
          mask0 = mask0 and -0x2
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (mask0 == -0x2) {
      FavoriteStopOrPoiUpdate(
          transitServices = transitServices
          )
    } else {
      val localConstructorRef = this.constructorRef
      val constructorRef = localConstructorRef ?:
          FavoriteStopOrPoiUpdate::class.java.getDeclaredConstructor(List::class.java,
              Int::class.javaPrimitiveType, com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER).also{
          this.constructorRef = it
        }
      constructorRef.newInstance(
          transitServices,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: FavoriteStopOrPoiUpdate?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("transitServices")
    listAdapter.toJson(writer, value_.transitServices)
    writer.endObject()
  }

  /**
   * The capacity of 45 is the exact length of the text: 21 characters for the prefix, 23 for the
   * class name and 1 for the closing bracket.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("FavoriteStopOrPoiUpdate").append(')')
    }
}
