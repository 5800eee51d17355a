/*
 * Maps BookingProcessResultsChallengeStripe to and from a one-member JSON object holding the
 * required string clientSecret. fromJson consumes the whole object before constructing anything. A
 * missing or null clientSecret therefore raises a Moshi data exception rather than yielding a
 * partial model. toJson emits exactly that one name.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class BookingProcessResultsChallengeStripeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BookingProcessResultsChallengeStripe>() {
  private val options: JsonReader.Options = JsonReader.Options.of("clientSecret")

  private val nonNullStringAdapter: JsonAdapter<String> = moshi.adapter(
    String::class.java, emptySet(), "clientSecret")

  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("BookingProcessResultsChallengeStripe").append(')') }

  override fun fromJson(reader: JsonReader): BookingProcessResultsChallengeStripe {
    // Stays null until the key is seen, which is how a missing key is detected once the loop ends.
    var clientSecret: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // clientSecret
          clientSecret = nonNullStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "clientSecret", "clientSecret", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name leaves the reader at the next name, so unknown
          // members do not stop parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BookingProcessResultsChallengeStripe(
        clientSecret = clientSecret ?: throw Util.missingProperty("clientSecret", "clientSecret", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BookingProcessResultsChallengeStripe?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("clientSecret")
    nonNullStringAdapter.toJson(writer, value_.clientSecret)
    writer.endObject()
  }
}
