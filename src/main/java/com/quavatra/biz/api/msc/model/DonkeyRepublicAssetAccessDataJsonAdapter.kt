/*
 * Converts DonkeyRepublicAssetAccessData to and from a JSON object whose four keys all hold
 * non-null strings, using one String adapter from Moshi for every field. Writing emits the keys in
 * a fixed order. Reading matches keys by index, skips unknown ones, and keeps the last value when
 * a key repeats. It then builds the object with the primary constructor, because no field has a
 * default.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class DonkeyRepublicAssetAccessDataJsonAdapter(
   moshi: Moshi
) : JsonAdapter<DonkeyRepublicAssetAccessData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("commands", "deviceAddress",
        "deviceName", "key")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(),
        "commands")

    /**
     * Null input is rejected rather than written as JSON null, so callers with nullable values
     * need a nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: DonkeyRepublicAssetAccessData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("commands")
        stringAdapter.toJson(writer, value_.commands)
        writer.name("deviceAddress")
        stringAdapter.toJson(writer, value_.deviceAddress)
        writer.name("deviceName")
        stringAdapter.toJson(writer, value_.deviceName)
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.endObject()
    }


    override fun fromJson(reader: JsonReader): DonkeyRepublicAssetAccessData {
        var result0: String? = null
        var result1: String? = null
        var result2: String? = null
        var result3: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys not listed in options give -1; both the name and the value are skipped, so
            // extra fields in the payload do not fail parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A key present with a JSON null fails here with unexpectedNull, while a key
                    // that never appears fails after the loop with missingProperty, so the error
                    // shows which case occurred.
                    result0 = stringAdapter.fromJson(reader)
                    if (result0 == null) {
                        throw Util.unexpectedNull("commands",
                            "commands", reader)
                    }
                }

                1 -> {
                    result1 = stringAdapter.fromJson(reader)
                    if (result1 == null) {
                        throw Util.unexpectedNull("deviceAddress",
                            "deviceAddress", reader)
                    }
                }

                2 -> {
                    result2 = stringAdapter.fromJson(reader)
                    if (result2 == null) {
                        throw Util.unexpectedNull("deviceName",
                            "deviceName", reader)
                    }
                }

                3 -> {
                    result3 = stringAdapter.fromJson(reader)
                    if (result3 == null) {
                        throw Util.unexpectedNull("key", "key",
                            reader)
                    }
                }
            }
        }
        reader.endObject()
            // Each required key is checked in declaration order, so when several are absent the
            // error reports the first missing one among commands, deviceAddress, deviceName and
            // key.
            if (result0 == null) {
                throw Util.missingProperty("commands", "commands", reader)
            }
            if (result1 == null) {
                throw Util.missingProperty("deviceAddress", "deviceAddress", reader)
            }
            if (result2 == null) {
                throw Util.missingProperty("deviceName", "deviceName", reader)
            }
        if (result3 == null) {
            throw Util.missingProperty("key", "key", reader)
        }
        return DonkeyRepublicAssetAccessData(
            commands = result0,
            deviceAddress = result1,
            deviceName = result2,
            key = result3,
        )
    }

    /**
     * Capacity 51 equals the final length: 21 characters for the prefix, 29 for the class name and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(")
        append("DonkeyRepublicAssetAccessData")
        append(')')
    }
}
