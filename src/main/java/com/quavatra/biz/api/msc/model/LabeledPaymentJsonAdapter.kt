/*
 * LabeledPaymentJsonAdapter maps LabeledPayment to and from a JSON object with the keys label,
 * price, date and state, using a delegate adapter for each type, including OffsetDateTime and the
 * nested State type. label is required. The other three feed a bitmask of which keys appeared.
 * When all of them are present fromJson calls the constructor directly. Otherwise it calls a
 * reflective constructor, cached in constructorRef, that fills in Kotlin defaults for the keys
 * that were absent.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class LabeledPaymentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LabeledPayment>() {
  private val options: JsonReader.Options = JsonReader.Options.of("label", "price",
      "date", "state")

  private val labelAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "label")

  private val priceAdapter: JsonAdapter<Price> = moshi.adapter(Price::class.java, emptySet(), "price")

  /**
   * The OffsetDateTime adapter is taken from the Moshi instance, so that instance must have one
   * registered; if it does not, moshi.adapter fails when this adapter is built.
   */
  private val dateAdapter: JsonAdapter<OffsetDateTime> = moshi.adapter(OffsetDateTime::class.java,
      emptySet(), "date")

  private val stateAdapter: JsonAdapter<LabeledPayment.State> =
      moshi.adapter(LabeledPayment.State::class.java, emptySet(), "state")

  /**
   * The constructor is looked up lazily on the first incomplete input and reused afterwards; a
   * race between threads only repeats the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<LabeledPayment>? = null

  override fun toJson(writer: JsonWriter, `value`: LabeledPayment?) {
    if (`value` == null) {
      // Null is rejected; callers must wrap the adapter in nullSafe() to write null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    labelAdapter.toJson(writer, `value`.label)
    writer.name("price")
    priceAdapter.toJson(writer, `value`.price)
    writer.name("date")
    dateAdapter.toJson(writer, `value`.date)
    writer.name("state")
    stateAdapter.toJson(writer, `value`.state)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): LabeledPayment {
    reader.beginObject()
    var label: String? = null
    var price: Price? = null
    var date: OffsetDateTime? = null
    var state: LabeledPayment.State? = null
    // The mask starts as -1. Present keys clear bit 1 for price, bit 2 for date and bit 3 for
    // state; bit 0 belongs to label, which is never cleared.
    var mask: Int = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null label throws here, while an absent label throws missingProperty after
        // the loop.
        0 -> label = labelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
            reader)
        1 -> {
          // A JSON null for price is kept as null and still marks the key as present, so no
          // default replaces it.
          price = priceAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          date = dateAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> {
          state = stateAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffff1 is -1 with bits 1 to 3 cleared, so all three optional keys appeared. For example,
    // input lacking "date" gives 0xfffffff5 and goes down the reflective path.
    if (mask == 0xfffffff1.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return LabeledPayment(
          label = label ?: throw Util.missingProperty("label", "label", reader),
          price = price,
          date = date,
          state = state)
    }
    // The signature is the four properties, then the int mask, then the marker type, matching the
    // arguments to newInstance.
    val localConstructor: Constructor<LabeledPayment> = this.constructorRef ?:
        LabeledPayment::class.java.getDeclaredConstructor(String::class.java,
        Price::class.java, OffsetDateTime::class.java,
        LabeledPayment.State::class.java, Integer.TYPE,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The mask tells the constructor which parameters to default, and the final null fills the
    // marker parameter.
    return localConstructor.newInstance(
        label ?: throw Util.missingProperty("label", "label", reader),
        price,
        date,
        state,
        mask,
        null)
  }

  /**
   * 36 is the exact length of "GeneratedJsonAdapter(LabeledPayment)": 21 plus 14 plus 1.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("LabeledPayment").append(')') }
}
