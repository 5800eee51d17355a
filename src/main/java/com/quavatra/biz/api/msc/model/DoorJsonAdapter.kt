/*
 * Converts Door to and from a JSON object with the keys identifier, name and doorContext, and
 * delegates the nested object to the DoorContext adapter from the same Moshi. fromJson requires
 * identifier and name to be present and non-null, and it tracks in mask0 whether doorContext
 * appeared. If it did, Door is built through its primary constructor. Otherwise the Kotlin
 * synthetic defaults constructor is looked up by reflection, cached in constructor, and told
 * through the mask to use the declared default for doorContext.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import app.model.AppHelpers

class DoorJsonAdapter(moshi: Moshi) : JsonAdapter<Door>() {

  private val options: JsonReader.Options = JsonReader.Options.of("identifier", "name",
      "doorContext")

  /**
   * This String adapter is reused for name as well as identifier.
   */
  private val identifierAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "identifier")

  private val doorContextAdapter: JsonAdapter<DoorContext> = moshi.adapter(DoorContext::class.java,
      emptySet(), "doorContext")

  /**
   * Volatile makes a constructor cached by one thread visible to other threads; concurrent first
   * calls may each do the lookup and store the result.
   */
  @Volatile
  private var constructor: Constructor<Door>? = null

  override fun toJson(writer: JsonWriter, value: Door?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("identifier")
    identifierAdapter.toJson(writer, value.identifier)
    writer.name("name")
    identifierAdapter.toJson(writer, value.name)
    writer.name("doorContext")
    doorContextAdapter.toJson(writer, value.doorContext)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): Door {
    var identifier: String? = null
    var name: String? = null
    var doorContext: DoorContext? = null
    // All bits start set, and bit 2 (value 4) stands for doorContext; it is cleared when that key
    // is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> { reader.skipName()
            reader.skipValue() }
        0 -> {
          identifier = identifierAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "identifier", "identifier", reader)
        }
        1 -> {
          name = identifierAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }
        2 -> {
          // Unlike the other two keys, a null result here is stored without throwing.
          doorContext = doorContextAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffffb is -1 with only bit 2 cleared, which means doorContext was present in the input.
    if (mask0 == 0xfffffffb.toInt()) {
      // Every parameter with a default was present, so the primary constructor can be called directly
      if (identifier == null) {
        throw Util.missingProperty("identifier", "identifier", reader)
      }
      if (name == null) {
        throw Util.missingProperty("name", "name", reader)
      }
      return Door(
              identifier = identifier,
              name = name,
              doorContext = doorContext
          )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      var localConstructor: Constructor<Door>? = this.constructor
      // The lookup happens before the required-key checks below, so it runs and is cached even
      // when the input then fails for a missing identifier or name.
      if (localConstructor == null) {
        localConstructor =
            Door::class.java.getDeclaredConstructor(String::class.java,
            String::class.java,
            DoorContext::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructor = localConstructor
      }
      if (identifier == null) {
        throw Util.missingProperty("identifier", "identifier", reader)
      }
      if (name == null) {
        throw Util.missingProperty("name", "name", reader)
      }
      // The mask tells the synthetic constructor which parameters to default; with mask0 still -1,
      // doorContext takes its declared default. The final null fills the marker parameter.
      return localConstructor.newInstance(identifier, name, doorContext, mask0, null)
    }
  }

  /**
   * The capacity 26 equals the length of "GeneratedJsonAdapter(Door)".
   */
  override fun toString(): String = AppHelpers.concatWithCapacity(26, "GeneratedJsonAdapter(Door)",
      "toString(...)")
}
