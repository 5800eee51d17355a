/*
 * Converts PaymentMethod to and from a JSON object with the keys reference, type, bankDetails,
 * cardDetails and payPalDetails, handing each value to a child adapter obtained from the supplied
 * Moshi instance. fromJson collects the fields into locals and records in mask0 which of the three
 * detail fields appeared. It then builds the object either through the normal constructor or
 * through a cached reflective constructor that lets the class fill in defaults. toJson writes all
 * five keys in a fixed order, and the only mutable state is the lazily cached constructor.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class PaymentMethodJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PaymentMethod>() {
  /**
   * The position of each name here is what selectName returns, so the when branches 0 to 4 depend
   * on this order; reordering names without the branches would route values into the wrong field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reference", "type",
      "bankDetails", "cardDetails", "payPalDetails")

  private val referenceAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "reference")

  private val typeAdapter: JsonAdapter<PaymentMethod.Type> =
      moshi.adapter(PaymentMethod.Type::class.java, emptySet(), "type")

  private val bankDetailsAdapter: JsonAdapter<PaymentMethodBankDetails?> =
      moshi.adapter(PaymentMethodBankDetails::class.java, emptySet(), "bankDetails")

  private val cardDetailsAdapter: JsonAdapter<PaymentMethodCardDetails?> =
      moshi.adapter(PaymentMethodCardDetails::class.java, emptySet(), "cardDetails")

  private val payPalDetailsAdapter: JsonAdapter<PaymentMethodPayPalDetails?> =
      moshi.adapter(PaymentMethodPayPalDetails::class.java, emptySet(), "payPalDetails")

  /**
   * Looked up the first time an object lacks a detail key, then reused; volatile so other threads
   * see the stored value, and two concurrent first calls just look it up twice.
   */
  @Volatile
  private var constructorRef: Constructor<PaymentMethod>? = null

  /**
   * Capacity 35 is the exact length of the resulting string.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("PaymentMethod").append(')') }

  public override fun fromJson(reader: JsonReader): PaymentMethod {
    var reference: String? = null
    var type: PaymentMethod.Type? = null
    var bankDetails: PaymentMethodBankDetails? = null
    var cardDetails: PaymentMethodCardDetails? = null
    var payPalDetails: PaymentMethodPayPalDetails? = null
    // Starts with every bit set; clearing bit n marks constructor parameter n as supplied, and
    // only bits 2, 3 and 4 are ever cleared, one per optional detail field.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field fails here through unexpectedNull, while an
        // absent key is caught after the loop through missingProperty; a repeated key simply
        // overwrites the earlier value.
        0 -> reference = referenceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reference",
            "reference", reader)
        1 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        2 -> {
          bankDetails = bankDetailsAdapter.fromJson(reader)
          // 0xfffffffb is -1 with bit 2 (value 4) cleared; a JSON null still counts as present, so
          // null is passed instead of the default.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          cardDetails = cardDetailsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          payPalDetails = payPalDetailsAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe3 is -1 with bits 2, 3 and 4 cleared (4 + 8 + 16 = 28), so this branch runs only
    // when all three detail keys appeared; if cardDetails was absent, mask0 ends as 0xffffffeb and
    // the reflective path runs.
    if (mask0 == 0xffffffe3.toInt()) {
      // All parameters with reflection defaults are present.
      return PaymentMethod(
        reference = reference ?: throw Util.missingProperty("reference", "reference", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        bankDetails = bankDetails,
        cardDetails = cardDetails,
        payPalDetails = payPalDetails
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PaymentMethod> = this.constructorRef ?:
          PaymentMethod::class.java.getDeclaredConstructor(String::class.java,
          PaymentMethod.Type::class.java,
          PaymentMethodBankDetails::class.java,
          PaymentMethodCardDetails::class.java,
          PaymentMethodPayPalDetails::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the defaults constructor which parameters still carry a set bit and so take
      // their declared defaults; the trailing null fills the marker parameter, and a missing
      // reference or type throws before any instance is created.
      return localConstructor.newInstance(
          reference ?: throw Util.missingProperty("reference", "reference", reader),
          type ?: throw Util.missingProperty("type", "type", reader),
          bankDetails,
          cardDetails,
          payPalDetails,
          mask0,
          null
      )
    }
  }

  /**
   * Null input is rejected rather than written; callers that need null output wrap this adapter
   * with nullSafe(). Null detail values go to their adapters as they are, so whether those keys
   * appear depends on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value: PaymentMethod?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reference")
    referenceAdapter.toJson(writer, value.reference)
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.name("bankDetails")
    bankDetailsAdapter.toJson(writer, value.bankDetails)
    writer.name("cardDetails")
    cardDetailsAdapter.toJson(writer, value.cardDetails)
    writer.name("payPalDetails")
    payPalDetailsAdapter.toJson(writer, value.payPalDetails)
    writer.endObject()
  }
}
