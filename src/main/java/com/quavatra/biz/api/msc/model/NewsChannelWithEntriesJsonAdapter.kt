/*
 * Converts NewsChannelWithEntries to and from JSON with Moshi, handing each property to a per-type
 * delegate adapter resolved once in the constructor. fromJson matches keys by index against
 * options and rejects explicit nulls for id, title and categories. It records in the bitmask mask0
 * which optional properties appeared. When every optional key was seen it calls the primary
 * constructor directly; otherwise it calls the Kotlin default-argument constructor through
 * reflection, so absent properties take their declared defaults. toJson writes every property
 * under the same key names that options lists.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util


import java.lang.reflect.Constructor

class NewsChannelWithEntriesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NewsChannelWithEntries>() {
  /**
   * Names are matched by position: selectName returns the index into this list, and fromJson
   * branches on that index. Reordering here therefore means renumbering those branches and the
   * mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id", "title", "categories", "energyMonitors", "torreTixId", "feedbackId", "header",
      "headerFileReference", "icon", "iconFileReference", "iconColor", "logo", "logoFileReference",
      "mainColor")

  /**
   * One adapter serves both id and title; the last argument only names the property in error
   * messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val listOfNewsCategoryResultAdapter: JsonAdapter<List<NewsCategoryResult>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NewsCategoryResult::class.java), emptySet(), "categories")

  private val nullableListOfDeprecatedGalsaLiaBaseAdapter:
      JsonAdapter<List<DeprecatedGalsaLiaBase>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      DeprecatedGalsaLiaBase::class.java), emptySet(), "energyMonitors")

  /**
   * Used for all seven optional string properties, whose results are stored as read, nulls
   * included.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "torreTixId")

  private val nullableByteArrayAdapter: JsonAdapter<ByteArray?> = moshi.adapter(ByteArray::class.java,
      emptySet(), "header")

  /**
   * Holds the reflective constructor after its first lookup on the default path, and Volatile
   * makes a value stored by one thread visible to others.
   */
  @Volatile
  private var constructor: Constructor<NewsChannelWithEntries>? = null

  /**
   * Capacity 44 is exactly the length of the fixed text.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(NewsChannelWithEntries)") }

  override fun fromJson(reader: JsonReader): NewsChannelWithEntries {
    var id: String? = null
    var title: String? = null
    var categories: List<NewsCategoryResult>? = null
    var energyMonitors: List<DeprecatedGalsaLiaBase>? = null
    var torreTixId: String? = null
    var feedbackId: String? = null
    var header: ByteArray? = null
    var headerFileReference: String? = null
    var icon: ByteArray? = null
    var iconFileReference: String? = null
    var iconColor: String? = null
    var logo: ByteArray? = null
    var logoFileReference: String? = null
    var mainColor: String? = null
    // Starts with all 32 bits set, and each optional property found clears the bit numbered by its
    // options index, so a bit still set later means that property takes its default.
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
          // A JSON null for a required property fails here with unexpectedNull, while an absent
          // key is caught after the loop with missingProperty.
          id = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          title = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("title", "title", reader)
        }
        2 -> {
          categories = listOfNewsCategoryResultAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("categories", "categories", reader)
        }
        3 -> {
          // An explicit null is kept as null and still clears the bit, so it counts as supplied
          // rather than defaulted.
          energyMonitors = nullableListOfDeprecatedGalsaLiaBaseAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          torreTixId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          feedbackId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          header = nullableByteArrayAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          headerFileReference = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          icon = nullableByteArrayAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          iconFileReference = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          iconColor = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          logo = nullableByteArrayAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
          logoFileReference = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> {
          mainColor = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 13).inv()
        }
      }
    }
    reader.endObject()
    // All optional properties were read, so no defaults are needed
    if (mask0 == 0xFFFFC007.toInt()) {
      // 0xFFFFC007 is the start value with bits 3 through 13 cleared, one for each optional
      // property. If every key except iconColor appears, bit 10 stays set and mask0 is 0xFFFFC407,
      // so the reflective branch runs and iconColor gets its default.
      @Suppress("UNCHECKED_CAST")
      return NewsChannelWithEntries(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        categories = categories ?: throw Util.missingProperty("categories", "categories", reader),
        energyMonitors = energyMonitors,
        torreTixId = torreTixId,
        feedbackId = feedbackId,
        header = header,
        headerFileReference = headerFileReference,
        icon = icon,
        iconFileReference = iconFileReference,
        iconColor = iconColor,
        logo = logo,
        logoFileReference = logoFileReference,
        mainColor = mainColor
      )
    } else {
      // The default-argument constructor takes the fourteen properties, then the int mask and a
      // marker, and this parameter list must match the primary constructor's types in order.
      val localConstructor: Constructor<NewsChannelWithEntries> = this.constructor ?:
          NewsChannelWithEntries::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, List::class.java,
          List::class.java, String::class.java, String::class.java,
          ByteArray::class.java, String::class.java, ByteArray::class.java,
          String::class.java, String::class.java, ByteArray::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructor = it
      }
      // Required properties are still checked here, because their bits are never cleared. mask0
      // tells the constructor which optional arguments to replace with defaults, and the trailing
      // null fills the marker slot.
      return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        title ?: throw Util.missingProperty("title", "title", reader),
        categories ?: throw Util.missingProperty("categories", "categories", reader),
        energyMonitors,
        torreTixId,
        feedbackId,
        header,
        headerFileReference,
        icon,
        iconFileReference,
        iconColor,
        logo,
        logoFileReference,
        mainColor,
        mask0,
        null
      )
    }
  }

  /**
   * Writes all fourteen keys in a fixed order, including keys whose values are null; the writer's
   * serializeNulls setting decides whether those nulls are emitted or dropped.
   */
  override fun toJson(writer: JsonWriter, value_: NewsChannelWithEntries?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("categories")
    listOfNewsCategoryResultAdapter.toJson(writer, value_.categories)
    writer.name("energyMonitors")
    nullableListOfDeprecatedGalsaLiaBaseAdapter.toJson(writer, value_.energyMonitors)
    writer.name("torreTixId")
    nullableStringAdapter.toJson(writer, value_.torreTixId)
    writer.name("feedbackId")
    nullableStringAdapter.toJson(writer, value_.feedbackId)
    writer.name("header")
    nullableByteArrayAdapter.toJson(writer, value_.header)
    writer.name("headerFileReference")
    nullableStringAdapter.toJson(writer, value_.headerFileReference)
    writer.name("icon")
    nullableByteArrayAdapter.toJson(writer, value_.icon)
    writer.name("iconFileReference")
    nullableStringAdapter.toJson(writer, value_.iconFileReference)
    writer.name("iconColor")
    nullableStringAdapter.toJson(writer, value_.iconColor)
    writer.name("logo")
    nullableByteArrayAdapter.toJson(writer, value_.logo)
    writer.name("logoFileReference")
    nullableStringAdapter.toJson(writer, value_.logoFileReference)
    writer.name("mainColor")
    nullableStringAdapter.toJson(writer, value_.mainColor)
    writer.endObject()
  }
}
