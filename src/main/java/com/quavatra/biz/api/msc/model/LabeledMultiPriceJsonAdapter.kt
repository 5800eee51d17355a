/*
 * LabeledMultiPriceJsonAdapter maps LabeledMultiPrice to and from JSON with two required keys,
 * "label" and "prices". Neither property has a default, so fromJson needs no mask or reflective
 * constructor. It fails in one of two ways: an explicit null throws unexpectedNull while the
 * object is being read, and an absent key throws missingProperty after the object closes.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LabeledMultiPriceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LabeledMultiPrice>() {
  /**
   * Index 0 is label and index 1 is prices; these must match the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("label", "prices")

  private val labelAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "label")

  /**
   * The delegate is requested for the parameterized type List<Price>, so Moshi parses each element
   * with the Price adapter.
   */
  private val pricesAdapter: JsonAdapter<List<Price>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Price::class.java), emptySet(), "prices")

  /**
   * Null is rejected; wrap the adapter in nullSafe() to write null values.
   */
  override fun toJson(writer: JsonWriter, `value`: LabeledMultiPrice?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    labelAdapter.toJson(writer, `value`.label)
    writer.name("prices")
    pricesAdapter.toJson(writer, `value`.prices)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): LabeledMultiPrice {
    reader.beginObject()
    var label: String? = null
    var prices: List<Price>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are consumed along with their values and ignored.
          reader.skipName()
          reader.skipValue()
        }
        0 -> label = labelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
            reader)
        // An empty array is accepted and gives an empty list, while a JSON null throws.
        1 -> prices = pricesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prices",
            "prices", reader)
      }
    }
    reader.endObject()
    // The required checks run after endObject, so the reported path points at the closed object.
    return LabeledMultiPrice(
        label = label ?: throw Util.missingProperty("label", "label", reader),
        prices = prices ?: throw Util.missingProperty("prices", "prices", reader)
        )
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("LabeledMultiPrice").append(')') }
}
