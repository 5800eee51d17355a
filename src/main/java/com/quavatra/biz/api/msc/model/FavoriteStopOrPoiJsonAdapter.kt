/*
 * Reads and writes FavoriteStopOrPoi JSON with a required locationId string and an optional
 * transitServices list. fromJson collects both members in any order and uses mask0 to record
 * whether transitServices appeared. If it did, the direct constructor is used; if not, the
 * reflective default-argument constructor, cached in constructorRef, is used instead. toJson
 * always writes both names, locationId first.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class FavoriteStopOrPoiJsonAdapter(moshi: Moshi) : JsonAdapter<FavoriteStopOrPoi>() {

  private val options: JsonReader.Options = JsonReader.Options.of("locationId", "transitServices")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "locationId")
  private val listAdapter: JsonAdapter<List<String>?> =
      moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "transitServices")

  @Volatile
  private var constructorRef: Constructor<FavoriteStopOrPoi>? = null

  override fun fromJson(reader: JsonReader): FavoriteStopOrPoi {
    var locationId: String? = null
    var transitServices: List<String>? = null
    // Bit 0 belongs to locationId and bit 1 to transitServices. Only bit 1 is ever cleared,
    // because locationId has no default and is checked separately.
    var mask0 = -1
    reader.beginObject()
    
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          locationId = stringAdapter.fromJson(reader) ?: throw  com.squareup.moshi.internal.Util.unexpectedNull("locationId", "locationId",
                reader)
        }
        1 -> {
          transitServices = listAdapter.fromJson(reader)
          // Clearing bit 1 turns -1 into -3, which is the value tested after endObject.
          mask0 = mask0 and -0x3
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-locationId check appears in both branches, so an object without that key throws
    // whichever constructor would have been chosen.
    return if (mask0 == -0x3) {
      FavoriteStopOrPoi(
          locationId = locationId ?: throw  com.squareup.moshi.internal.Util.missingProperty("locationId", "locationId", reader),
          transitServices = transitServices
          )
    } else {
      // The field is read once into a local variable. If two threads race, each looks up the
      // constructor and the last write stays cached.
      val localConstructorRef = this.constructorRef
      val constructorRef = localConstructorRef ?:
          FavoriteStopOrPoi::class.java.getDeclaredConstructor(String::class.java, List::class.java,
              Int::class.javaPrimitiveType, com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER).also{
          this.constructorRef = it
        }
      constructorRef.newInstance(
          locationId ?: throw  com.squareup.moshi.internal.Util.missingProperty("locationId", "locationId", reader),
          transitServices,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: FavoriteStopOrPoi?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("locationId")
    stringAdapter.toJson(writer, value_.locationId)
    writer.name("transitServices")
    listAdapter.toJson(writer, value_.transitServices)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("FavoriteStopOrPoi").append(')')
    }
}
