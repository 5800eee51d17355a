/*
 * Reads and writes SpendingBar as a JSON object with five keys. Int, Float and Boolean adapters
 * are fetched once from the Moshi instance, and month and year share the Int adapter. Reading
 * matches keys against the option list, ignores unknown keys and, after the object closes,
 * requires every field except allowanceHeight. Writing emits all five keys in declaration order.
 * No range check is made on month, year or the heights, so any value the adapters accept passes
 * through.
 */
package com.quavatra.android.fluidhub.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@Suppress("ClassName", "DEPRECATION", "unused")
class SpendingBarJsonAdapter(moshi: Moshi
) : JsonAdapter<SpendingBar>() {

    /**
     * Shared by month and year; both are read through this adapter with no range check.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.java, emptySet<Annotation>(), "month")

    private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.java, emptySet<Annotation>(), "height")

    /**
     * Built from the boxed Float type because allowanceHeight may be null, while floatAdapter
     * above serves the required height.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet<Annotation>(), "allowanceHeight")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.java, emptySet<Annotation>(), "limitReached")

    /**
     * Option indexes 0 to 4 follow this order and pick the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("month", "year", "height",
                                                                   "allowanceHeight", "limitReached")

    override fun toString(): String = "GeneratedJsonAdapter(" + "SpendingBar" + ")"

    override fun fromJson(reader: JsonReader): SpendingBar  {
      // Each local starts as null so an absent key can be detected after the loop; the Int, Float
      // and Boolean locals are nullable for that reason.
      var var_month: Int? = null
      var var_year: Int? = null
      var var_height: Float? = null
      var var_allowanceHeight: Float? = null
      var var_limitReached: Boolean? = null
 
      reader.beginObject()
      while (reader.hasNext()) {
        // Unknown keys hit the -1 branch and are skipped with their values; a repeated key keeps
        // its last value.
        when (reader.selectName(options)) {
          0 -> {
            var_month = intAdapter.fromJson(reader)
            if (var_month == null) {
              throw unexpectedNull("month", "month", reader)
            }
          }
          1 -> {
            var_year = intAdapter.fromJson(reader)
            if (var_year == null) {
              throw unexpectedNull("year", "year", reader)
            }
          }
          2 -> {
            var_height = floatAdapter.fromJson(reader)
            if (var_height == null) {
              throw unexpectedNull("height", "height", reader)
            }
          }
          // allowanceHeight is the only optional field: a null value or an absent key leaves it
          // null without error.
          3 -> var_allowanceHeight = nullableFloatAdapter.fromJson(reader)
          4 -> {
            var_limitReached = booleanAdapter.fromJson(reader)
            if (var_limitReached == null) {
              throw unexpectedNull("limitReached", "limitReached", reader)
            }
          }
          -1 -> {
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()

      // allowanceHeight is not checked here; for example, an object with month 3, some year,
      // height 0.5 and limitReached false, but no allowanceHeight, builds a bar with
      // allowanceHeight null.
      if (var_month == null) throw missingProperty("month", "month", reader)
      if (var_year == null) throw missingProperty("year", "year", reader)
      if (var_height == null) throw missingProperty("height", "height", reader)
      if (var_limitReached == null) throw missingProperty("limitReached", "limitReached", reader)
      return SpendingBar(
        month = var_month,
        year = var_year,
        height = var_height,
        allowanceHeight = var_allowanceHeight,
        limitReached = var_limitReached
      )
    }

    /**
     * Writes only non-null bars; the allowanceHeight key is named even when its value is null.
     */
    override fun toJson(writer: JsonWriter, value_: SpendingBar?): Unit {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("month")
      intAdapter.toJson(writer, value_.month)
      writer.name("year")
      intAdapter.toJson(writer, value_.year)
      writer.name("height")
      floatAdapter.toJson(writer, value_.height)
      writer.name("allowanceHeight")
      nullableFloatAdapter.toJson(writer, value_.allowanceHeight)
      writer.name("limitReached")
      booleanAdapter.toJson(writer, value_.limitReached)

      writer.endObject()
    }
  }
