/*
 * LabeledPaymentParentJsonAdapter maps LabeledPaymentParent to and from a JSON object with the
 * keys date and state, both of which have defaults. Because no property is required, fromJson
 * never throws missingProperty. It only chooses between the direct constructor and a cached
 * reflective one that applies defaults for absent keys.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class LabeledPaymentParentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LabeledPaymentParent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("date", "state")

  private val dateAdapter: JsonAdapter<OffsetDateTime> = moshi.adapter(OffsetDateTime::class.java,
      emptySet(), "date")

  /**
   * The nested State type gets its own delegate from the Moshi instance.
   */
  private val stateAdapter: JsonAdapter<LabeledPaymentParent.State> = moshi.adapter(LabeledPaymentParent.State::class.java,
      emptySet(), "state")

  /**
   * The reflective constructor is cached after its first lookup, and concurrent first calls just
   * repeat the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<LabeledPaymentParent>? = null

  override fun toJson(writer: JsonWriter, `value`: LabeledPaymentParent?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("date")
    dateAdapter.toJson(writer, `value`.date)
    writer.name("state")
    stateAdapter.toJson(writer, `value`.state)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): LabeledPaymentParent {
    reader.beginObject()
    var date: OffsetDateTime? = null
    var state: LabeledPaymentParent.State? = null
    // Unlike the other adapters, bit 0 is date and bit 1 is state here, because no required
    // property comes before them.
    var mask: Int = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null is stored and still clears the bit, so the constructor default
          // is not used for it.
          date = dateAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          state = stateAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with bits 0 and 1 cleared, so both keys appeared. An empty object {} leaves
    // the mask at -1, and the reflective constructor then defaults both properties.
    if (mask == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return LabeledPaymentParent(
          date = date,
          state = state)
    }
    val localConstructor: Constructor<LabeledPaymentParent> = this.constructorRef ?:
        LabeledPaymentParent::class.java.getDeclaredConstructor(OffsetDateTime::class.java,
        LabeledPaymentParent.State::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // The arguments follow the looked-up signature: date, state, the mask and a null marker.
    return localConstructor.newInstance(
        date,
        state,
        mask,
        null)
  }

  /**
   * 42 is the exact length of "GeneratedJsonAdapter(LabeledPaymentParent)": 21 plus 20 plus 1.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("LabeledPaymentParent").append(')') }
}
