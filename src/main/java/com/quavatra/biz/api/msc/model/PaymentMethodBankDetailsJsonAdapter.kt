/*
 * Converts PaymentMethodBankDetails to and from JSON with Moshi, handing each value to string
 * adapters taken from the Moshi instance. fromJson gathers fields into locals and records in a bit
 * mask which optional fields appeared. It then calls the primary constructor, or, when a default
 * is needed, the Kotlin defaults constructor found by reflection and cached. toJson writes the
 * four properties in a fixed order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util


import java.lang.reflect.Constructor

/**
 * THIS CLASS IS GENERATED, DO NOT MODIFY IT!
 * PaymentMethodBankDetailsJsonAdapter provides the support of
 * serializing and deserializing PaymentMethodBankDetails objects.
 */
public class PaymentMethodBankDetailsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PaymentMethodBankDetails>() {
  /**
   * selectName returns 0 for holder, 1 for iban, 2 for bic and 3 for bank, and -1 for any other
   * name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("holder", "iban", "bic", "bank")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "holder")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "bic")

  @Volatile
  private var constructorRef: Constructor<PaymentMethodBankDetails>? = null

  public override fun fromJson(reader: JsonReader): PaymentMethodBankDetails {
  var holder: String? = null
  var iban: String? = null
  var bic: String? = null
  var bank: String? = null
  // A set bit tells the defaults constructor to use the parameter's default; a present bic clears
  // bit 2 and a present bank clears bit 3.
  var mask0 = -1
  reader.beginObject()
  while (reader.hasNext()) {
    when (reader.selectName(options)) {
      // A present but null holder fails here, while an absent one fails later as a missing
      // property.
      0 -> holder = stringAdapter.fromJson(reader) ?: throw
          Util.unexpectedNull("holder", "holder", reader)
      1 -> iban = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iban", "iban",
          reader)
      2 -> {
        bic = nullableStringAdapter.fromJson(reader)
        mask0 = mask0 and 0xfffffffb.toInt()
      }
      3 -> {
        bank = nullableStringAdapter.fromJson(reader)
        mask0 = mask0 and 0xfffffff7.toInt()
      }
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
    }
  }
  reader.endObject()
  // 0xfffffff3 means both optional fields were present, so no default is needed; JSON with bic but
  // no bank leaves 0xfffffffb and goes the reflective way.
  if (mask0 == 0xfffffff3.toInt()) {
    return PaymentMethodBankDetails(
      holder = holder ?: throw Util.missingProperty("holder", "holder", reader),
      iban = iban ?: throw Util.missingProperty("iban", "iban", reader),
      bic = bic,
      bank = bank
    )
  }
  // Concurrent first calls may each look the constructor up, but they store the same result.
  val localConstructor: Constructor<PaymentMethodBankDetails> = this.constructorRef ?:
      PaymentMethodBankDetails::class.java.getDeclaredConstructor(String::class.java,
      String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
      Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
  // The mask's set bits select defaults, and the trailing null fills the marker parameter.
  return localConstructor.newInstance(
      holder ?: throw Util.missingProperty("holder", "holder", reader),
      iban ?: throw Util.missingProperty("iban", "iban", reader),
      bic,
      bank,
      mask0,
      null
  )
  }

  public override fun toJson(writer: JsonWriter, value_: PaymentMethodBankDetails?) {
    // Null values are rejected here; wrapping with nullSafe() handles them before this point.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("holder")
    stringAdapter.toJson(writer, value_.holder)
    writer.name("iban")
    stringAdapter.toJson(writer, value_.iban)
    writer.name("bic")
    nullableStringAdapter.toJson(writer, value_.bic)
    writer.name("bank")
    nullableStringAdapter.toJson(writer, value_.bank)
    writer.endObject()
  }

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("PaymentMethodBankDetails").append(')') }
}
