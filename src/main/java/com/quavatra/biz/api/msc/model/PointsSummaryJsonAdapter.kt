/*
 * Converts PointsSummary to and from a JSON object with the keys balance and term, handing each
 * value to an adapter that Moshi looks up once at construction. fromJson collects the fields in
 * any order into nullable locals and checks that both arrived before it builds the object. toJson
 * writes both keys in a fixed order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PointsSummaryJsonAdapter(moshi: Moshi) : JsonAdapter<PointsSummary>() {
    /**
     * selectName returns 0 for balance, 1 for term and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("balance", "term")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(),
        "balance"
    )
    
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "term"
    )

    override fun fromJson(reader: JsonReader): PointsSummary {
        reader.beginObject()
        var balance: Int? = null
        var term: String? = null
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and an explicit JSON null throws at
            // once rather than counting as absent.
            when (reader.selectName(options)) {
                0 -> balance =
                    intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "balance",
                        "balance",
                        reader
                    )

                1 -> term =
                    stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "term",
                            "term",
                            reader
                        )

                -1 -> {
                    // An unknown key is dropped together with its value, so extra fields do not
                    // fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This check runs only after endObject, so an object such as {"term":"x"} fails here,
        // naming balance.
        if (balance == null) {
            throw missingProperty("balance", "balance", reader)
        }
        if (term == null) {
            throw missingProperty("term", "term", reader)
        }
        return PointsSummary(balance, term)
    }

    override fun toJson(writer: JsonWriter, value: PointsSummary?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("balance")
        intAdapter.toJson(writer, value.balance)
        writer.name("term")
        stringAdapter.toJson(writer, value.term)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PointsSummary)"
    }
}
