/*
 * JourneyStopJsonAdapter converts JourneyStop to and from a JSON object through Moshi, with one
 * delegate adapter for each property type. toJson writes all five keys in a fixed order. fromJson
 * matches keys by their index in options and records in a bitmask which defaulted parameters
 * appeared. When all of them appeared it calls the constructor directly. Otherwise it calls,
 * through reflection, a constructor that takes the mask, so Kotlin fills in the defaults for the
 * missing parameters, and the lookup is cached in constructorRef.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JourneyStopJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JourneyStop>() {
  /**
   * selectName returns the position in this list, so the order 0 to 4 must stay in step with the
   * branches of the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "arrivalTime",
      "departureTime", "platform", "situations")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  /**
   * One StopTime adapter serves both arrivalTime and departureTime, because the two share a type.
   */
  private val stopTimeAdapter: JsonAdapter<StopTime?> = moshi.adapter(StopTime::class.java,
      emptySet(), "arrivalTime")

  private val platformAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "platform")

  private val situationsAdapter: JsonAdapter<List<Situation>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Situation::class.java), emptySet(), "situations")

  /**
   * The constructor is looked up once, on the first JSON that lacks some defaulted key; if two
   * threads race, both do the same lookup and store an equal result.
   */
  @Volatile
  private var constructorRef: Constructor<JourneyStop>? = null

  override fun toJson(writer: JsonWriter, `value`: JourneyStop?) {
    if (`value` == null) {
      // Null is rejected here; callers that need to write null must use nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nameAdapter.toJson(writer, `value`.name)
    writer.name("arrivalTime")
    stopTimeAdapter.toJson(writer, `value`.arrivalTime)
    writer.name("departureTime")
    stopTimeAdapter.toJson(writer, `value`.departureTime)
    writer.name("platform")
    platformAdapter.toJson(writer, `value`.platform)
    writer.name("situations")
    situationsAdapter.toJson(writer, `value`.situations)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): JourneyStop {
    reader.beginObject()
    var name: String? = null
    var arrivalTime: StopTime? = null
    var departureTime: StopTime? = null
    var platform: String? = null
    var situations: List<Situation>? = null
    // The mask starts with all bits set. A bit is cleared when its key appears: bit 1 arrivalTime,
    // bit 2 departureTime, bit 3 platform, bit 4 situations. Bit 0 is name, which has no default
    // and is never cleared.
    var mask: Int = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped with their values, so extra fields in the JSON do not fail
          // parsing.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null for name throws unexpectedNull at once, while an absent name is caught
        // after the loop by missingProperty.
        0 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> {
          // An explicit JSON null is accepted and still clears the bit, so the constructor
          // receives null rather than the default value.
          arrivalTime = stopTimeAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          departureTime = stopTimeAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> {
          platform = platformAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
        4 -> {
          situations = situationsAdapter.fromJson(reader)
          mask = mask and 16.inv()
        }
      }
    }
    reader.endObject()
    // 0xffffffe1 is -1 with bits 1 to 4 cleared, so the direct path runs only when all four
    // optional keys appeared. For example, JSON without "platform" leaves bit 3 set, which gives
    // 0xffffffe9 and takes the reflective path.
    if (mask == 0xffffffe1.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return JourneyStop(
          name = name ?: throw Util.missingProperty("name", "name", reader),
          arrivalTime = arrivalTime,
          departureTime = departureTime,
          platform = platform,
          situations = situations)
    }
    // The looked-up signature is the five properties followed by the int mask and the marker type,
    // in the same order as the arguments to newInstance below.
    val localConstructor: Constructor<JourneyStop> = this.constructorRef ?:
        JourneyStop::class.java.getDeclaredConstructor(String::class.java,
        StopTime::class.java, StopTime::class.java, String::class.java, List::class.java,
        Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Set bits in mask tell the constructor which parameters to replace with their defaults, and
    // the trailing null fills the marker slot.
    return localConstructor.newInstance(
        name ?: throw Util.missingProperty("name", "name", reader),
        arrivalTime,
        departureTime,
        platform,
        situations,
        mask,
        null)
  }

  /**
   * The capacity of 33 is the exact length of "GeneratedJsonAdapter(JourneyStop)": 21 characters,
   * plus 11, plus 1.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("JourneyStop").append(')') }
}
