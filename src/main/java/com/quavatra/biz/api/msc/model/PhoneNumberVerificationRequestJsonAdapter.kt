/*
 * Reads and writes PhoneNumberVerificationRequest as a JSON object with one required code key,
 * using a String adapter from the supplied Moshi instance and skipping any other keys.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class PhoneNumberVerificationRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PhoneNumberVerificationRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code")

  private val codeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  /**
   * 52 is the exact length of the resulting string.
   */
  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("PhoneNumberVerificationRequest").append(')') }

  public override fun fromJson(reader: JsonReader): PhoneNumberVerificationRequest {
    var code: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null code throws unexpectedNull at once; if the key never appears,
        // missingProperty is thrown after endObject. A repeated code key keeps the last value.
        0 -> code = codeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PhoneNumberVerificationRequest(
        code = code ?: throw Util.missingProperty("code", "code", reader)
    )
  }

  /**
   * Null is refused rather than written as JSON null; wrap this adapter with nullSafe() when null
   * output is needed.
   */
  public override fun toJson(writer: JsonWriter, value: PhoneNumberVerificationRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    codeAdapter.toJson(writer, value.code)
    writer.endObject()
  }
}
