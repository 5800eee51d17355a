/*
 * Reads and writes PaymentMethodPayPalDetails as a JSON object with one required email key, using
 * a String adapter from the supplied Moshi instance and ignoring any other keys.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class PaymentMethodPayPalDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PaymentMethodPayPalDetails>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email")

  private val emailAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  /**
   * 48 is the exact length of the produced string.
   */
  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("PaymentMethodPayPalDetails").append(')') }

  public override fun fromJson(reader: JsonReader): PaymentMethodPayPalDetails {
    var email: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null email value fails at once with unexpectedNull, while a missing key is reported
        // only after the object ends; a repeated key keeps the last value.
        0 -> email = emailAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader aligned for the next hasNext
          // check.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PaymentMethodPayPalDetails(
        email = email ?: throw Util.missingProperty("email", "email", reader)
    )
  }

  /**
   * Null input is refused; wrap the adapter with nullSafe() to allow it.
   */
  public override fun toJson(writer: JsonWriter, value: PaymentMethodPayPalDetails?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    emailAdapter.toJson(writer, value.email)
    writer.endObject()
  }
}
