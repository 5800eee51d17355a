/*
 * Converts PointsTransaction to and from a JSON object with the keys amount, date and label. Each
 * value goes through an adapter fetched from Moshi once at construction. fromJson gathers the keys
 * in any order and skips unknown ones, and only after the object closes does it check that all
 * three were present. toJson always writes the three keys in that order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

import java.time.OffsetDateTime

class PointsTransactionJsonAdapter(moshi: Moshi) : JsonAdapter<PointsTransaction>() {
    /**
     * The index order here drives the when branches: amount is 0, date is 1 and label is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "date", "label")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(),
        "amount"
    )
    
    /**
     * The supplied Moshi must be able to provide an OffsetDateTime adapter, because the lookup
     * happens when this adapter is built. The date's JSON format is whatever that adapter uses.
     */
    private val dateAdapter: JsonAdapter<OffsetDateTime> = moshi.adapter(
        OffsetDateTime::class.java, emptySet(),
        "date"
    )
    
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "label"
    )

    override fun fromJson(reader: JsonReader): PointsTransaction {
        reader.beginObject()
        var amount: Int? = null
        var date: OffsetDateTime? = null
        var label: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present but null throws unexpectedNull immediately, and a key
                // given twice keeps its last value.
                0 -> amount =
                    intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "amount",
                        "amount",
                        reader
                    )

                1 -> date =
                    dateAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "date",
                        "date",
                        reader
                    )

                2 -> label =
                    stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "label",
                        "label",
                        reader
                    )

                -1 -> {
                    // Both the unknown key and its value are consumed, which leaves the reader
                    // positioned at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in field order, so an object lacking both amount and date reports only
        // amount.
        if (amount == null) {
            throw missingProperty("amount", "amount", reader)
        }
        if (date == null) {
            throw missingProperty("date", "date", reader)
        }
        if (label == null) {
            throw missingProperty("label", "label", reader)
        }
        return PointsTransaction(amount, date, label)
    }

    override fun toJson(writer: JsonWriter, value: PointsTransaction?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        intAdapter.toJson(writer, value.amount)
        writer.name("date")
        dateAdapter.toJson(writer, value.date)
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PointsTransaction)"
    }
}
