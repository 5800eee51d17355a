/*
 * Converts NewsChannel objects to and from JSON for Moshi, passing each field's value to an
 * adapter that the Moshi instance supplies when the adapter is constructed. Reading matches keys
 * against a fixed name table, fills one local per field and records in a bit mask which optional
 * fields appeared. After the object ends, it checks the three required fields and builds the
 * instance with the plain constructor, or through a cached reflective defaults constructor when
 * some optional field was absent. Writing emits all fourteen keys in the table's order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class NewsChannelJsonAdapter(moshi: Moshi) : JsonAdapter<NewsChannel>() {
  /**
   * The index of a name here is what selectName returns, so both the when branches in fromJson and
   * the mask bit each branch clears depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "title",
      "categories",
      "energyMonitors",
      "torreTixId",
      "feedbackId",
      "header",
      "headerFileReference",
      "icon",
      "iconFileReference",
      "iconColor",
      "logo",
      "logoFileReference",
      "mainColor")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val categoriesAdapter: JsonAdapter<List<NewsCategory>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NewsCategory::class.java), emptySet(),
      "categories")

  /**
   * The type parameter is nullable, so unlike categories, a JSON null here is kept instead of
   * rejected.
   */
  private val energyMonitorsAdapter: JsonAdapter<List<DeprecatedGalsaLiaBase>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DeprecatedGalsaLiaBase::class.java),
      emptySet(), "energyMonitors")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "torreTixId")

  private val nullableByteArrayAdapter: JsonAdapter<ByteArray?> =
      moshi.adapter(ByteArray::class.java, emptySet(), "header")

  /**
   * Holds the defaults constructor after the first lookup so later reads skip the reflective
   * search. It is volatile so that a value stored by one thread is visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<NewsChannel>? = null

  /**
   * The reader must be positioned at the start of a JSON object. A required field given as JSON
   * null fails at once with unexpectedNull. A required field that is absent fails only after the
   * whole object has been read, with missingProperty.
   */
  override fun fromJson(reader: JsonReader): NewsChannel {
    // Starts with all 32 bits set, and each optional field that is seen clears bit n, where n is
    // its constructor parameter position. Bits 0 to 2 belong to the required fields and are never
    // cleared. A field sent as JSON null still clears its bit, so null is passed instead of the
    // default.
    var mask = -1
    var id: String? = null
    var title: String? = null
    var categories: List<NewsCategory>? = null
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

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Both the name and the value of an unknown key are consumed so that the loop stays
          // aligned on the next key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        2 -> categories = categoriesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categories",
            "categories", reader)
        3 -> {
          energyMonitors = energyMonitorsAdapter.fromJson(reader)
          // 0xfffffff7 clears only bit 3 (value 8). Each later branch clears the next higher bit,
          // up to bit 13 for mainColor.
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          torreTixId = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          feedbackId = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          header = nullableByteArrayAdapter.fromJson(reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          headerFileReference = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffff7f.toInt()
        }
        8 -> {
          icon = nullableByteArrayAdapter.fromJson(reader)
          mask = mask and 0xfffffeff.toInt()
        }
        9 -> {
          iconFileReference = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffdff.toInt()
        }
        10 -> {
          iconColor = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffbff.toInt()
        }
        11 -> {
          logo = nullableByteArrayAdapter.fromJson(reader)
          mask = mask and 0xfffff7ff.toInt()
        }
        12 -> {
          logoFileReference = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffefff.toInt()
        }
        13 -> {
          mainColor = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffdfff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffc007 is -1 with bits 3 to 13 cleared, meaning all eleven optional keys appeared. For
    // example, JSON holding only id, title and categories leaves the mask at -1, so the else
    // branch runs and NewsChannel's defaults fill every optional parameter.
    if (mask == 0xffffc007.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return NewsChannel(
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
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<NewsChannel> = this.constructorRef ?:
          NewsChannel::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              List::class.java, List::class.java, String::class.java, String::class.java,
              ByteArray::class.java, String::class.java, ByteArray::class.java, String::class.java,
              String::class.java, ByteArray::class.java, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                  this.constructorRef = it
              }
      // The last two arguments are the mask, which tells the synthetic constructor which
      // parameters to replace with defaults, and null for the marker parameter that only sets its
      // signature apart.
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
          mask,
          null
      )
    }
  }

  /**
   * Every property is passed to its adapter, including null ones. Whether a null appears in the
   * output depends on the writer's serializeNulls setting. A null value_ is rejected instead of
   * being written.
   */
  override fun toJson(writer: JsonWriter, value_: NewsChannel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("categories")
    categoriesAdapter.toJson(writer, value_.categories)
    writer.name("energyMonitors")
    energyMonitorsAdapter.toJson(writer, value_.energyMonitors)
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

  /**
   * 33 is the exact length of the result: 21 characters for the prefix, 11 for NewsChannel and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("NewsChannel").append(')') }
}
