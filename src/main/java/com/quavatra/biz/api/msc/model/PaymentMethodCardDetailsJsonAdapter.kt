/*
 * Converts PaymentMethodCardDetails to and from JSON with Moshi, using string and Brand adapters
 * taken from the Moshi instance. fromJson gathers fields into locals and records in a bit mask
 * which optional fields appeared. It then calls the primary constructor, or, when a default
 * applies, the Kotlin defaults constructor found by reflection and cached in a volatile field.
 * toJson writes the four properties in a fixed order.
 */
package com.quavatra.biz.api.msc.model

import com.quavatra.biz.api.msc.model.PaymentMethodCardDetails.Brand

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util


import java.lang.reflect.Constructor

/**
 * THIS CLASS IS GENERATED, DO NOT MODIFY IT!
 * PaymentMethodCardDetailsJsonAdapter provides the support of
 * serializing and deserializing PaymentMethodCardDetails objects.
 */
public class PaymentMethodCardDetailsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PaymentMethodCardDetails>() {
  /**
   * selectName returns 0 for last4, 1 for brand, 2 for holder and 3 for expiry, and -1 for any
   * other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("last4", "brand", "holder",
      "expiry")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "last4")

  private val brandAdapter: JsonAdapter<Brand> = moshi.adapter(Brand::class.java, emptySet(),
      "brand")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "holder")

  @Volatile
  private var constructorRef: Constructor<PaymentMethodCardDetails>? = null

  public override fun fromJson(reader: JsonReader): PaymentMethodCardDetails {
  var last4: String? = null
  var brand: Brand? = null
  var holder: String? = null
  var expiry: String? = null
  // Starts as all ones, meaning every parameter uses its default; a present holder clears bit 2
  // and a present expiry clears bit 3.
  var mask0 = -1
  reader.beginObject()
  while (reader.hasNext()) {
    when (reader.selectName(options)) {
      0 -> last4 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("last4", "last4",
          reader)
      // A null brand fails here, and a brand string that does not match a constant fails inside
      // brandAdapter.
      1 -> brand = brandAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brand", "brand",
          reader)
      2 -> {
        holder = nullableStringAdapter.fromJson(reader)
        mask0 = mask0 and 0xfffffffb.toInt()
      }
      3 -> {
        expiry = nullableStringAdapter.fromJson(reader)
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
  // 0xfffffff3 means holder and expiry were both present; JSON with only expiry leaves 0xfffffff7,
  // so holder takes its default through the reflective path.
  if (mask0 == 0xfffffff3.toInt()) {
    return PaymentMethodCardDetails(
      last4 = last4 ?: throw Util.missingProperty("last4", "last4", reader),
      brand = brand ?: throw Util.missingProperty("brand", "brand", reader),
      holder = holder,
      expiry = expiry
    )
  }
  // Concurrent first calls may each look the constructor up, but they cache the same result.
  val localConstructor: Constructor<PaymentMethodCardDetails> = this.constructorRef ?:
      PaymentMethodCardDetails::class.java.getDeclaredConstructor(String::class.java,
      Brand::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
      Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
  // last4 and brand are required, so they are checked here as well; the mask and a null marker
  // complete the synthetic signature.
  return localConstructor.newInstance(
      last4 ?: throw Util.missingProperty("last4", "last4", reader),
      brand ?: throw Util.missingProperty("brand", "brand", reader),
      holder,
      expiry,
      mask0,
      null
  )
  }

  public override fun toJson(writer: JsonWriter, value_: PaymentMethodCardDetails?) {
    // Null values are rejected here; wrapping with nullSafe() handles them before this point.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("last4")
    stringAdapter.toJson(writer, value_.last4)
    writer.name("brand")
    // The brand is written through brandAdapter, so it appears under its @Json name.
    brandAdapter.toJson(writer, value_.brand)
    writer.name("holder")
    nullableStringAdapter.toJson(writer, value_.holder)
    writer.name("expiry")
    nullableStringAdapter.toJson(writer, value_.expiry)
    writer.endObject()
  }

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("PaymentMethodCardDetails").append(')') }
}
