/*
 * Converts CouponsResult to and from JSON with the keys page and coupons. It takes the adapter for
 * Page from Moshi and builds a List<Coupon> adapter from a parameterized type. fromJson requires
 * page and treats coupons as optional, tracking whether it appeared in a bit mask. The mask picks
 * between the direct constructor and a cached reflective one that applies defaults. toJson writes
 * both keys in turn.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CouponsResultJsonAdapter(moshi: Moshi) : JsonAdapter<CouponsResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("page", "coupons")

  private val pageAdapter: JsonAdapter<Page> = moshi.adapter<Page>(
      Page::class.java, emptySet(), "page")

  /**
   * Built for java.util.List parameterized with Coupon, so each element goes through whatever
   * adapter Moshi provides for Coupon.
   */
  private val couponListAdapter: JsonAdapter<List<Coupon>?> =
      moshi.adapter<List<Coupon>?>(Types.newParameterizedType(MutableList::class.java, Coupon::class.java),
      emptySet(), "coupons")

  @Volatile
  private var constructorRef: Constructor<CouponsResult>? = null

  /**
   * 35 characters exactly: 21 for the prefix, 13 for the class name and one for the parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("CouponsResult").append(')') }

  override fun fromJson(reader: JsonReader): CouponsResult {
    reader.beginObject()
    var page: Page? = null
    var coupons: List<Coupon>? = null
    // Only bit 1 is used, and it is cleared when coupons is read. If that key is absent, mask0
    // stays -1 and the reflective constructor applies the default.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          page = pageAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("page", "page", reader)
        }
        1 -> {
          coupons = couponListAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CouponsResult(
          page = page ?: throw Util.missingProperty("page", "page", reader),
          coupons = coupons
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          CouponsResult::class.java.getDeclaredConstructor(Page::class.java, MutableList::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          page ?: throw Util.missingProperty("page", "page", reader),
          coupons,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CouponsResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("page")
    pageAdapter.toJson(writer, value_.page)
    writer.name("coupons")
    couponListAdapter.toJson(writer, value_.coupons)
    writer.endObject()
  }
}
