/*
 * Converts CostCenter objects to and from JSON objects with the keys id, name and discontinueDate.
 * fromJson reads the keys in any order into local variables and skips unknown ones. It then builds
 * the object with the plain constructor, or, when discontinueDate was absent, with Kotlin's
 * synthetic default-argument constructor, which it finds by reflection and caches in
 * constructorRef. toJson writes the three keys back in a fixed order. One string adapter serves
 * both id and name.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class CostCenterJsonAdapter(moshi: Moshi) : JsonAdapter<CostCenter>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "discontinueDate")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
      java.lang.String::class.java, emptySet(), "id")

  private val dateTimeAdapter: JsonAdapter<OffsetDateTime?> =
      moshi.adapter<OffsetDateTime?>(OffsetDateTime::class.java, emptySet(), "discontinueDate")

  @Volatile
  private var constructorRef: Constructor<CostCenter>? = null

  /**
   * The capacity of 32 fits the result exactly: 21 characters for the prefix, 10 for the class
   * name and one for the closing parenthesis.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("CostCenter").append(')') }

  override fun fromJson(reader: JsonReader): CostCenter {
    reader.beginObject()
    var id: String? = null
    var name: String? = null
    var discontinueDate: OffsetDateTime? = null
    // Every bit starts set, and reading discontinueDate clears bit 2. A value of -5 (0xfffffffb)
    // therefore means the key was present, and -1 means it was absent and its default must be
    // used.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for id throws here, while an absent key is reported only after endObject.
          // A repeated key simply overwrites the earlier value.
          id = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("name", "name", reader)
        }
        2 -> {
          discontinueDate = dateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CostCenter(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          name = name ?: throw Util.missingProperty("name", "name", reader),
          discontinueDate = discontinueDate
      )
    } else {
      // Bits still set in mask0 tell this constructor which parameters to replace with their
      // defaults, and the trailing null fills the marker slot.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          CostCenter::class.java.getDeclaredConstructor(String::class.java, String::class.java, OffsetDateTime::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          name ?: throw Util.missingProperty("name", "name", reader),
          discontinueDate,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CostCenter?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("discontinueDate")
    dateTimeAdapter.toJson(writer, value_.discontinueDate)
    writer.endObject()
  }
}
