/*
 * Reads and writes Weather as a two-key JSON object. The condition goes through the enum adapter
 * and the temperature through Moshi's float adapter. Unknown keys are skipped, and a repeated key
 * keeps its last value. Both properties are required: a JSON null throws when read, and an absent
 * key throws once the object is closed.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class WeatherJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Weather>() {
  /**
   * Indexes 0 and 1 of this table are the branch labels in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("condition", "temperature")

  private val conditionAdapter: JsonAdapter<WeatherConditionEnum> = moshi.adapter<WeatherConditionEnum>(WeatherConditionEnum::class.java, emptySet(), "condition")

  /**
   * In Kotlin, Float::class.java is the primitive float class.
   */
  private val temperatureAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.java, emptySet(), "temperature")

  public override fun toString(): String = buildString(29) { append("GeneratedJsonAdapter(Weather)") }

  public override fun fromJson(reader: JsonReader): Weather {
    var condition: WeatherConditionEnum? = null
    var temperature: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          condition = conditionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("condition", "condition",
              reader)
        }
        1 -> {
          temperature = temperatureAdapter.fromJson(reader) ?: throw Util.unexpectedNull("temperature", "temperature",
              reader)
        }
        else -> continue
      }
    }
    reader.endObject()
    return Weather(
        condition = condition ?: throw Util.missingProperty("condition", "condition", reader),
        temperature = temperature ?: throw Util.missingProperty("temperature", "temperature", reader)
    )
  }

  /**
   * Throws on null; wrap with nullSafe() to write a nullable Weather.
   */
  public override fun toJson(writer: JsonWriter, value_: Weather?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("condition")
    conditionAdapter.toJson(writer, value_.condition)
    writer.name("temperature")
    temperatureAdapter.toJson(writer, value_.temperature)
    writer.endObject()
  }
}
