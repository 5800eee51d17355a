/*
 * Converts BookingProcessResults to and from a JSON object with two optional members, products and
 * challenge, each handled by a nested Moshi adapter. fromJson records in a bit mask which members
 * appeared. If both appeared it calls the Kotlin constructor directly. Otherwise it calls the
 * synthetic defaults constructor, so the class's own default values fill the gaps.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class BookingProcessResultsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BookingProcessResults>() {
  private val options: JsonReader.Options = JsonReader.Options.of("products", "challenge")

  private val immutableListOfBookingProcessResultAdapter: JsonAdapter<List<BookingProcessResult>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BookingProcessResult::class.java),
      emptySet(), "products")

  private val bookingProcessResultsChallengeAdapter: JsonAdapter<BookingProcessResultsChallenge?> =
        moshi.adapter(BookingProcessResultsChallenge::class.java, emptySet(), "challenge")

  @Volatile
  private var constructorRef: Constructor<BookingProcessResults>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("BookingProcessResults").append(')') }

  override fun fromJson(reader: JsonReader): BookingProcessResults {
    var products: List<BookingProcessResult>? = null
    var challenge: BookingProcessResultsChallenge? = null
    // Starts with every bit set, and reading products clears bit 0 while reading challenge clears
    // bit 1, even when the JSON value is null. For example, if only products is present the mask
    // becomes -1 and 0xfffffffe, which equals 0xfffffffe.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // products
          products = immutableListOfBookingProcessResultAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // challenge
          challenge = bookingProcessResultsChallengeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both low bits were cleared, so both keys were present and no parameter
    // needs its default.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      BookingProcessResults(
                products = products,
                challenge = challenge
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor lazily
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<BookingProcessResults> =
          this.constructorRef ?: BookingProcessResults::class.java.getDeclaredConstructor(List::class.java,
          BookingProcessResultsChallenge::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Arguments follow the synthetic signature: the two values, then the mask whose set bits
      // select defaults, then null for the marker parameter.
      localConstructor.newInstance(products, challenge, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: BookingProcessResults?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("products")
    immutableListOfBookingProcessResultAdapter.toJson(writer, value_.products)
    writer.name("challenge")
    bookingProcessResultsChallengeAdapter.toJson(writer, value_.challenge)
    writer.endObject()
  }
}
