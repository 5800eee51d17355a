/*
 * Reads and writes SeasonEnd as a JSON object with "day" and "month" members through one boxed Int
 * delegate. fromJson clears bit 0 or bit 1 of a mask as each key is read. When both keys appeared
 * it calls the primary constructor; otherwise it uses the defaults constructor, found by
 * reflection and cached.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SeasonEndJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SeasonEnd>() {
  private val options: JsonReader.Options = JsonReader.Options.of("day", "month")

  /**
   * The boxed Int type lets JSON null map to null, and the same delegate serves both keys.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "day")

  /**
   * Set on the first partial read and reused afterwards; Volatile makes it visible to other
   * threads.
   */
  @Volatile
  private var constructorRef: Constructor<SeasonEnd>? = null

  override fun toJson(writer: JsonWriter, value_: SeasonEnd?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("day")
    nullableIntAdapter.toJson(writer, value_.day)
    writer.name("month")
    nullableIntAdapter.toJson(writer, value_.month)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): SeasonEnd {
    var day: Int? = null
    var month: Int? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          day = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          month = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // Both keys clear bits 0 and 1 of -1, giving 0xfffffffc; an object with only "day" leaves
    // 0xfffffffe, so month falls back to its null default on the reflective path.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SeasonEnd(
          day,
          month
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST") val localConstructor = this.constructorRef ?:
          SeasonEnd::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      return localConstructor.newInstance(
          day,
          month,
          mask0,
          null
      )
    }
  }

  override fun toString(): String {
    // 31 is the exact length: 21 characters of prefix, 9 for "SeasonEnd" and 1 for the
    // parenthesis.
    return buildString(31) {
      append("GeneratedJsonAdapter(").append("SeasonEnd").append(')')
    }
  }
}
