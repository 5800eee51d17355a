/*
 * Converts Coupon objects to and from JSON with seven keys. fromJson collects the values in any
 * order and rejects nulls in the four required fields. It tracks which of the three optional keys
 * appeared in a bit mask. That mask decides between the direct constructor and the reflective
 * default-argument constructor. toJson writes every key back through the adapter chosen for its
 * type at construction.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CouponJsonAdapter(moshi: Moshi) : JsonAdapter<Coupon>() {
  /**
   * The order of these names fixes the indices matched in fromJson: 0 is id and 6 is termsUrl.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id","title","description","pointsRequired",
      "partnerCompany","teaserImage","termsUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
      java.lang.String::class.java, emptySet(), "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
      Integer::class.javaPrimitiveType!!, emptySet(), "pointsRequired")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
      java.lang.String::class.java, emptySet(), "partnerCompany")

  private val byteArrayAdapter: JsonAdapter<ByteArray?> = moshi.adapter<ByteArray?>(
      ByteArray::class.java, emptySet(), "teaserImage")

  @Volatile
  private var constructorRef: Constructor<Coupon>? = null

  /**
   * The capacity of 28 is exact: 21 characters for the prefix, 6 for the class name and one for
   * the parenthesis.
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Coupon").append(')') }

  override fun fromJson(reader: JsonReader): Coupon {
    reader.beginObject()
    var id: String? = null
    var title: String? = null
    var description: String? = null
    var pointsRequired: Int? = null
    var partnerCompany: String? = null
    var teaserImage: ByteArray? = null
    var termsUrl: String? = null
    // Bits 4, 5 and 6 stand for partnerCompany, teaserImage and termsUrl. Each is cleared when its
    // key is read, so 0xffffff8f means all three appeared.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // Required fields reject a JSON null at once, but an absent one is caught only after
          // endObject, by missingProperty.
          id = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          title = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("title", "title", reader)
        }
        2 -> {
          description = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("description", "description", reader)
        }
        3 -> {
          pointsRequired = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("pointsRequired", "pointsRequired", reader)
        }
        4 -> {
          // Nullable fields accept a JSON null. Clearing the bit records that the key appeared
          // even when its value is null, so no default replaces it.
          partnerCompany = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          teaserImage = byteArrayAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          termsUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
      }
    }
    reader.endObject()
    // For example, JSON that has partnerCompany but neither of the other optional keys leaves
    // mask0 at 0xffffffef. That fails this test, so the reflective path runs with bits 5 and 6
    // still set.
    if (mask0 == 0xffffff8f.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Coupon(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          title = title ?: throw Util.missingProperty("title", "title", reader),
          description = description ?: throw Util.missingProperty("description", "description", reader),
          pointsRequired = pointsRequired ?: throw Util.missingProperty("pointsRequired", "pointsRequired", reader),
          partnerCompany = partnerCompany,
          teaserImage = teaserImage,
          termsUrl = termsUrl
      )
    } else {
      // The constructor is looked up once and kept in the volatile field. Threads racing on the
      // first call may each look it up and store an equivalent one.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          Coupon::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, Int::class.javaPrimitiveType, String::class.java,
              ByteArray::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the declared parameter order, then the mask, then null for the marker
      // parameter.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          title ?: throw Util.missingProperty("title", "title", reader),
          description ?: throw Util.missingProperty("description", "description", reader),
          pointsRequired ?: throw Util.missingProperty("pointsRequired", "pointsRequired", reader),
          partnerCompany,
          teaserImage,
          termsUrl,
          mask0,
          null
      )
    }
  }

  /**
   * Writes all seven keys in the same order as options, delegating each value to its typed
   * adapter.
   */
  override fun toJson(writer: JsonWriter, value_: Coupon?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("pointsRequired")
    intAdapter.toJson(writer, value_.pointsRequired)
    writer.name("partnerCompany")
    nullableStringAdapter.toJson(writer, value_.partnerCompany)
    writer.name("teaserImage")
    byteArrayAdapter.toJson(writer, value_.teaserImage)
    writer.name("termsUrl")
    nullableStringAdapter.toJson(writer, value_.termsUrl)
    writer.endObject()
  }
}
