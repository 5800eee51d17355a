/*
 * Converts PaymentMethodsResult to and from JSON, reading paymentMethods as a List of
 * PaymentMethod through a parameterized adapter and preferredPaymentMethodReference as an optional
 * string. fromJson records in mask0 whether the optional key appeared. When it did, the normal
 * constructor is called; otherwise a cached reflective constructor lets the class apply its
 * default. toJson emits both keys in a fixed order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class PaymentMethodsResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PaymentMethodsResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("paymentMethods",
      "preferredPaymentMethodReference")

  /**
   * The parameterized type makes Moshi build a list adapter whose elements go through the
   * PaymentMethod adapter.
   */
  private val paymentMethodsAdapter: JsonAdapter<List<PaymentMethod>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PaymentMethod::class.java),
      emptySet(), "paymentMethods")

  private val preferredPaymentMethodReferenceAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "preferredPaymentMethodReference")

  /**
   * Filled the first time the reflective branch runs and reused afterwards.
   */
  @Volatile
  private var constructorRef: Constructor<PaymentMethodsResult>? = null

  /**
   * 42 is the exact length of the resulting string.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("PaymentMethodsResult").append(')') }

  public override fun fromJson(reader: JsonReader): PaymentMethodsResult {
    var paymentMethods: List<PaymentMethod>? = null
    var preferredPaymentMethodReference: String? = null
    // Only bit 1 is ever cleared, standing for the second constructor parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null list fails at once, while an absent list is reported after the loop.
        0 -> paymentMethods = paymentMethodsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("paymentMethods", "paymentMethods", reader)
        1 -> {
          preferredPaymentMethodReference = preferredPaymentMethodReferenceAdapter.fromJson(reader)
          // 0xfffffffd is -1 with bit 1 (value 2) cleared; an explicit null still marks the key as
          // present, so null is passed instead of the default.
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
    // Equal only when the reference key was read; for input holding just paymentMethods, mask0
    // stays -1 and the reflective branch runs.
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with reflection defaults are present.
      return PaymentMethodsResult(
        paymentMethods = paymentMethods ?:
            throw Util.missingProperty("paymentMethods", "paymentMethods", reader),
        preferredPaymentMethodReference = preferredPaymentMethodReference
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PaymentMethodsResult> = this.constructorRef ?:
          PaymentMethodsResult::class.java.getDeclaredConstructor(List::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }
      // With mask0 = -1, bit 1 is still set, so the reference parameter takes its declared
      // default; the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          paymentMethods ?:
              throw Util.missingProperty("paymentMethods", "paymentMethods", reader),
          preferredPaymentMethodReference,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: PaymentMethodsResult?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("paymentMethods")
    paymentMethodsAdapter.toJson(writer, value.paymentMethods)
    writer.name("preferredPaymentMethodReference")
    preferredPaymentMethodReferenceAdapter.toJson(writer,
        value.preferredPaymentMethodReference)
    writer.endObject()
  }
}
