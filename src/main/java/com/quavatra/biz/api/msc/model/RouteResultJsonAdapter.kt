/*
 * Converts RouteResult to and from a JSON object with "trips", "missingTspResults" and
 * "routeRequestReference", and hands each value to a Moshi adapter. fromJson treats trips as
 * required and throws when it is absent or null. Each of the two optional keys clears a bit in a
 * mask when read. Unless both were read, the object is built through the reflected
 * default-argument constructor so the missing ones take their defaults. toJson always writes all
 * three names in the same order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class RouteResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RouteResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("trips", "missingTspResults",
      "routeRequestReference")

  private val tripsAdapter: JsonAdapter<List<Trip>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Trip::class.java), emptySet(),
      "trips")

  private val missingTspResultsAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "missingTspResults")

  private val routeRequestReferenceAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "routeRequestReference")

  @Volatile
  private var constructorCache: Constructor<RouteResult>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(RouteResult)"

  public override fun fromJson(reader: JsonReader): RouteResult {
    var trips: List<Trip>? = null
    var missingTspResults: List<String>? = null
    var routeRequestReference: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for trips is rejected here, while a missing trips key is caught after the
          // loop by missingProperty. Trips clears no mask bit because it has no default.
          trips = tripsAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("trips", "trips", reader)
        }
        1 -> {
          missingTspResults = missingTspResultsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          routeRequestReference = routeRequestReferenceAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff9 has only bits 1 and 2 cleared, meaning both optional keys were read; bit 0 stays
    // set because trips never touches it. For example, reading only trips and missingTspResults
    // leaves 0xfffffffd, so the reflective path runs and routeRequestReference gets its default.
    if (mask0 == 0xfffffff9.toInt()) {
      return RouteResult(
        trips = trips ?: throw Util.missingProperty("trips", "trips", reader),
        missingTspResults = missingTspResults,
        routeRequestReference = routeRequestReference
      )
    }
    val localConstructor = constructorCache ?:
        RouteResult::class.java.getDeclaredConstructor(
        List::class.java,
        List::class.java,
        String::class.java,
        Int::class.javaPrimitiveType, 
        Util.DEFAULT_CONSTRUCTOR_MARKER ).also {
      constructorCache = it
    }
    return localConstructor.newInstance(
      trips ?: throw Util.missingProperty("trips", "trips", reader),
      missingTspResults,
      routeRequestReference,
      mask0,
     null
    )
  }

  /**
   * Throws on a null value instead of writing a JSON null. Nulls in the optional properties are
   * passed on, and whether their names appear depends on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: RouteResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("trips")
    tripsAdapter.toJson(writer, value_.trips)
    writer.name("missingTspResults")
    missingTspResultsAdapter.toJson(writer, value_.missingTspResults)
    writer.name("routeRequestReference")
    routeRequestReferenceAdapter.toJson(writer, value_.routeRequestReference)
    writer.endObject()
  }
}
