/*
 * Reads and writes FavoriteLocationsResult JSON, whose only member, locations, is optional and is
 * handled by a Moshi adapter for lists of FavoriteLocation. fromJson records in a bit mask whether
 * that member was present. If it was, fromJson calls the normal constructor. If it was not, it
 * calls the Kotlin default-argument constructor through reflection, so the declared default of
 * null applies.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class FavoriteLocationsResultJsonAdapter(moshi: Moshi) : JsonAdapter<FavoriteLocationsResult>() {

  private val options: JsonReader.Options = JsonReader.Options.of("locations")
  private val listAdapter: JsonAdapter<List<FavoriteLocation>?> =
      moshi.adapter<List<FavoriteLocation>?>(Types.newParameterizedType(List::class.java,
      FavoriteLocation::class.java), emptySet(), "locations")

  @Volatile
  private var constructorRef: Constructor<FavoriteLocationsResult>? = null

  override fun fromJson(reader: JsonReader): FavoriteLocationsResult {
    var locations: List<FavoriteLocation>? = null
    // With every bit set, every parameter takes its default value; reading locations clears bit 0,
    // which turns -1 into -2.
    var mask0 = -1
    reader.beginObject()
    
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          locations = listAdapter.fromJson(reader)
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
    // A value of -2 means locations was present, possibly as JSON null, so whatever was read is
    // passed on unchanged.
    return if (mask0 == -0x2) {
      FavoriteLocationsResult(
          locations = locations
          )
    } else {
      val localConstructorRef = this.constructorRef
      val constructorRef = localConstructorRef ?:
          FavoriteLocationsResult::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER).also{
          this.constructorRef = it
        }
      constructorRef.newInstance(
          locations,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: FavoriteLocationsResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("locations")
    listAdapter.toJson(writer, value_.locations)
    writer.endObject()
  }

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("FavoriteLocationsResult").append(')')
    }
}
