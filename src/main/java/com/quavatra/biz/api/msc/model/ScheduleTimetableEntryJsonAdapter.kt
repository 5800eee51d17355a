/*
 * Converts ScheduleTimetableEntry to and from JSON objects for Moshi, with one member per
 * constructor parameter. toJson writes every key in a fixed order through delegate adapters
 * fetched once from the Moshi instance. fromJson matches keys against the options table, reads
 * each value with the same delegates and records in a bit mask which keys appeared. If every key
 * appeared, the primary constructor is called. Otherwise Kotlin's defaults constructor is invoked
 * by reflection so missing parameters take their defaults; it is looked up once and cached in a
 * volatile field shared by all calls.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ScheduleTimetableEntryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ScheduleTimetableEntry>() {
  /**
   * selectName returns a position in this list, so its order must match the when branches in
   * fromJson: "arrivalTime" is 0 and "wheelchairAccessible" is 8.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("arrivalTime",
      "departureTime", "journeyPointId", "platform", "serviceDestination", "serviceDirection",
      "serviceOrigin", "situations", "wheelchairAccessible")

  private val nullableStopTimeAdapter: JsonAdapter<StopTime?> =
      moshi.adapter(StopTime::class.java, emptySet(), "arrivalTime")

  /**
   * This single delegate serves journeyPointId, platform, serviceDestination and serviceOrigin.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "journeyPointId")

  private val nullableServiceDirectionDirectionAdapter: JsonAdapter<ServiceDirectionDirection?> =
      moshi.adapter(ServiceDirectionDirection::class.java, emptySet(), "serviceDirection")

  /**
   * Types.newParameterizedType builds List<Situation>, so each element is read and written through
   * the Situation adapter.
   */
  private val nullableListOfSituationAdapter: JsonAdapter<List<Situation>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Situation::class.java), emptySet(),
      "situations")

  /**
   * javaObjectType asks for boxed Boolean, so JSON null becomes null rather than an error.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "wheelchairAccessible")

  /**
   * Written only on the first read that lacks a key; Volatile makes the cached constructor visible
   * across threads, and a race merely repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ScheduleTimetableEntry>? = null

  override fun toJson(writer: JsonWriter, value_: ScheduleTimetableEntry?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All nine keys are written even when their value is null; whether null members reach the
    // output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("arrivalTime")
    nullableStopTimeAdapter.toJson(writer, value_.arrivalTime)
    writer.name("departureTime")
    nullableStopTimeAdapter.toJson(writer, value_.departureTime)
    writer.name("journeyPointId")
    nullableStringAdapter.toJson(writer, value_.journeyPointId)
    writer.name("platform")
    nullableStringAdapter.toJson(writer, value_.platform)
    writer.name("serviceDestination")
    nullableStringAdapter.toJson(writer, value_.serviceDestination)
    writer.name("serviceDirection")
    nullableServiceDirectionDirectionAdapter.toJson(writer, value_.serviceDirection)
    writer.name("serviceOrigin")
    nullableStringAdapter.toJson(writer, value_.serviceOrigin)
    writer.name("situations")
    nullableListOfSituationAdapter.toJson(writer, value_.situations)
    writer.name("wheelchairAccessible")
    nullableBooleanAdapter.toJson(writer, value_.wheelchairAccessible)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): ScheduleTimetableEntry {
    var arrivalTime: StopTime? = null
    var departureTime: StopTime? = null
    var journeyPointId: String? = null
    var platform: String? = null
    var serviceDestination: String? = null
    var serviceDirection: ServiceDirectionDirection? = null
    var serviceOrigin: String? = null
    var situations: List<Situation>? = null
    var wheelchairAccessible: Boolean? = null
    // Starts with all 32 bits set; reading option n clears bit n, so a bit still set after the
    // loop marks a missing key.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice is read twice, and the later value wins.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null still clears the bit, so that parameter counts as supplied
          // rather than defaulted.
          arrivalTime = nullableStopTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          departureTime = nullableStopTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          journeyPointId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          platform = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          serviceDestination = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          serviceDirection = nullableServiceDirectionDirectionAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          serviceOrigin = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          situations = nullableListOfSituationAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          wheelchairAccessible = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
      }
    }
    reader.endObject()
    // With all nine keys present, bits 0 to 8 are clear, giving 0xfffffe00; a body holding only
    // "platform" clears just bit 3, giving 0xfffffff7, and takes the reflective branch.
    if (mask0 == 0xfffffe00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ScheduleTimetableEntry(
          arrivalTime,
          departureTime,
          journeyPointId,
          platform,
          serviceDestination,
          serviceDirection,
          serviceOrigin,
          situations,
          wheelchairAccessible
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST") val localConstructor = this.constructorRef ?:
          ScheduleTimetableEntry::class.java.getDeclaredConstructor(StopTime::class.java,
          StopTime::class.java, String::class.java, String::class.java, String::class.java,
          ServiceDirectionDirection::class.java, String::class.java, List::class.java,
          Boolean::class.javaObjectType, Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // The mask tells this constructor which parameters take their defaults, and the final null
      // fills the marker slot; adding a field needs a new options entry, a new bit and its type in
      // the lookup above.
      return localConstructor.newInstance(
          arrivalTime,
          departureTime,
          journeyPointId,
          platform,
          serviceDestination,
          serviceDirection,
          serviceOrigin,
          situations,
          wheelchairAccessible,
          mask0,
          null
      )
    }
  }

  override fun toString(): String {
    // The capacity is exact: 21 characters of prefix, 22 for the class name and 1 for the closing
    // parenthesis.
    return buildString(44) {
      append("GeneratedJsonAdapter(").append("ScheduleTimetableEntry").append(')')
    }
  }
}
