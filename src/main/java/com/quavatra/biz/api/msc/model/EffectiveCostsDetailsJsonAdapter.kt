/*
 * Converts EffectiveCostsDetails to and from a JSON object with the required keys items, total and
 * payments, each handled by a Moshi adapter created once per instance. toJson writes the three
 * keys in a fixed order. fromJson reads keys in any order into nullable locals, skips unknown
 * names, and builds the object only after the closing brace. A key present with a null value fails
 * at once with unexpectedNull, while a key never seen fails with missingProperty after the whole
 * object is consumed.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class EffectiveCostsDetailsJsonAdapter (
    moshi: Moshi,
) : JsonAdapter<EffectiveCostsDetails>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("items", "total", "payments")

    /**
     * The list type is built with Types.newParameterizedType so Moshi resolves an adapter for the
     * element class rather than for a raw List.
     */
    private val itemsAdapter: JsonAdapter<List<LabeledPrice>> = moshi.adapter(Types.newParameterizedType(List::class.java, LabeledPrice::class.java),
            setOf(),
            "items")

    private val totalAdapter: JsonAdapter<LabeledMultiPrice> = moshi.adapter(LabeledMultiPrice::class.java,
            setOf(),
            "total")

    private val paymentsAdapter: JsonAdapter<List<LabeledPayment>> = moshi.adapter(Types.newParameterizedType(List::class.java, LabeledPayment::class.java),
            setOf(),
            "payments")

    /**
     * A null value throws instead of writing JSON null; wrapping the adapter with nullSafe handles
     * null before this method is reached.
     */
    override fun toJson(writer: JsonWriter, value_: EffectiveCostsDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        itemsAdapter.toJson(writer, value_.items)
        writer.name("total")
        totalAdapter.toJson(writer, value_.total)
        writer.name("payments")
        paymentsAdapter.toJson(writer, value_.payments)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): EffectiveCostsDetails {
        var items: List<LabeledPrice>? = null
        var total: LabeledMultiPrice? = null
        var payments: List<LabeledPayment>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the position of the name in options, so cases 0 to 2 follow the
            // order given to JsonReader.Options.of.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If a key repeats, each occurrence is decoded and the last one is kept.
                    items = itemsAdapter.fromJson(reader)
                    if (items == null) {
                        throw Util.unexpectedNull("items",
                                "items",
                                reader)
                    }
                }
                1 -> {
                    total = totalAdapter.fromJson(reader)
                    if (total == null) {
                        throw Util.unexpectedNull("total",
                                "total",
                                reader)
                    }
                }
                2 -> {
                    payments = paymentsAdapter.fromJson(reader)
                    if (payments == null) {
                        throw Util.unexpectedNull("payments",
                                "payments",
                                reader)
                    }
                }
            }
        }
        reader.endObject()
        // Properties are checked in declaration order, so when items and total are both absent the
        // error names items.
        return EffectiveCostsDetails(items = items ?: throw Util.missingProperty(
                "items", "items",
                reader),
                total = total ?: throw Util.missingProperty(
                        "total", "total",
                reader),
                payments = payments ?: throw Util.missingProperty(
                        "payments", "payments",
                        reader)
            )
    }

    /**
     * Capacity 43 matches the result: 21 characters for the prefix, 21 for the class name and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("EffectiveCostsDetails")
            append(')')
        }
}
