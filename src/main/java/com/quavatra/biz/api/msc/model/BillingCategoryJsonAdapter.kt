/*
 * Converts BillingCategory to and from JSON for Moshi. fromJson walks the object once, matching
 * each key to an index in options and keeping each value in a local. For each optional field it
 * sees, it also clears one bit in mask0. At the end it calls the primary constructor if every
 * optional key appeared, and otherwise calls the Kotlin defaults constructor, which it finds by
 * reflection and caches in constructorRef. toJson writes all eight keys in declaration order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class BillingCategoryJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BillingCategory>() {
  /**
   * Each name's position here is the index that selectName returns, so this order must match the
   * numbered branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "code",
      "title",
      "languageCode",
      "currency",
      "allowanceRecurring",
      "description",
      "icon",
      "tsps",
  )

  /**
   * One adapter is shared by the three required string fields: code, title and languageCode.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
      String::class.java,
      emptySet(),
      "code",
  )

  private val currencyAdapter: JsonAdapter<Currency> = moshi.adapter<Currency>(
      Currency::class.java,
      emptySet(),
      "currency",
  )

  /**
   * It uses the boxed Boolean type so that a JSON null can be returned for the optional flag.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(
      Boolean::class.javaObjectType,
      emptySet(),
      "allowanceRecurring",
  )

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
      String::class.java,
      emptySet(),
      "description",
  )

  private val nullableByteArrayAdapter: JsonAdapter<ByteArray?> = moshi.adapter<ByteArray?>(
      ByteArray::class.java,
      emptySet(),
      "icon",
  )

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "tsps")

  @Volatile
  private var constructorRef: Constructor<BillingCategory>? = null

  /**
   * The capacity of 37 equals the length of the built text: 21 characters for the prefix, 15 for
   * the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("BillingCategory").append(')')
    }

  override fun fromJson(reader: JsonReader): BillingCategory {
    var code: String? = null
    var title: String? = null
    var languageCode: String? = null
    var currency: Currency? = null
    var allowanceRecurring: Boolean? = null
    var description: String? = null
    var icon: ByteArray? = null
    var tsps: List<String>? = null
    // Starts with all 32 bits set. Bits 4 to 7 stand for allowanceRecurring, description, icon and
    // tsps, and are cleared when their key appears. Bits 0 to 3, for the required fields, are
    // never touched.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their values, so extra fields in the input do
          // not make parsing fail.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          code = stringAdapter.fromJson(reader)
          // A required field given as JSON null fails here, at once. A required field that is
          // missing fails only after the whole object has been read.
          if (code == null) {
              throw Util.unexpectedNull("code", "code", reader)
          }
        }
        1 -> {
          title = stringAdapter.fromJson(reader)
          if (title == null) {
              throw Util.unexpectedNull("title", "title", reader)
          }
        }
        2 -> {
          languageCode = stringAdapter.fromJson(reader)
          if (languageCode == null) {
              throw Util.unexpectedNull("languageCode", "languageCode", reader)
          }
        }
        3 -> {
          currency = currencyAdapter.fromJson(reader)
          if (currency == null) {
              throw Util.unexpectedNull("currency", "currency", reader)
          }
        }
        4 -> {
          allowanceRecurring = booleanAdapter.fromJson(reader)
          // Clears bit 4 even when the value read is null, so an explicit null counts as present
          // and is passed on rather than replaced by the default.
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          icon = nullableByteArrayAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          tsps = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
      }
    }
    reader.endObject()
    // Example: when all four optional keys appear, bits 4 to 7 of -1 are cleared, giving
    // 0xffffff0f. If tsps is absent, bit 7 stays set and the value is 0xffffff8f, which takes the
    // reflective branch.
    if (mask0 == 0xffffff0f.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return BillingCategory(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        languageCode = languageCode ?: throw Util.missingProperty("languageCode", "languageCode",
            reader),
        currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
        allowanceRecurring = allowanceRecurring,
        description = description,
        icon = icon,
        tsps = tsps,
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
      val localConstructor: Constructor<BillingCategory> = this.constructorRef ?:
          BillingCategory::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Currency::class.java, Boolean::class.javaObjectType,
          String::class.java, ByteArray::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Each set bit in mask0 tells the defaults constructor to use the declared default for that
      // parameter instead of the null passed in. The trailing null fills the marker parameter.
      return localConstructor.newInstance(
          code ?: throw Util.missingProperty("code", "code", reader),
          title ?: throw Util.missingProperty("title", "title", reader),
          languageCode ?: throw Util.missingProperty("languageCode", "languageCode", reader),
          currency ?: throw Util.missingProperty("currency", "currency", reader),
          allowanceRecurring,
          description,
          icon,
          tsps,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter,
      value_: BillingCategory?) {
      // Nulls have to be intercepted by a nullSafe wrapper before they reach this method.
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      // Writes the keys in constructor order, including optional fields whose value is null; this
      // adapter does not drop them.
      writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("languageCode")
    stringAdapter.toJson(writer, value_.languageCode)
    writer.name("currency")
    currencyAdapter.toJson(writer, value_.currency)
    writer.name("allowanceRecurring")
    booleanAdapter.toJson(writer, value_.allowanceRecurring)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("icon")
    nullableByteArrayAdapter.toJson(writer, value_.icon)
    writer.name("tsps")
    nullableListOfStringAdapter.toJson(writer, value_.tsps)
    writer.endObject()
  }
}
