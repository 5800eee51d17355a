/*
 * Reads and writes MetaModel as a JSON object with a string id and an array of Field objects. Both
 * properties are required: fromJson gathers them into nullable locals while scanning names, then
 * throws if either is missing. The list adapter is obtained from Moshi for the parameterized type
 * List<Field>, so each element goes through whatever adapter Moshi resolves for Field.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MetaModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MetaModel>() {

    /**
     * Indices 0 and 1 of this table map to id and fields, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "fields")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Types.newParameterizedType keeps the element type Field, which the raw List class alone
     * would not carry.
     */
    private val fieldListAdapter: JsonAdapter<List<Field>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Field::class.java),
                emptySet(), "fields")


    override fun toString(): String = "GeneratedJsonAdapter(${"MetaModel"})"

    override fun fromJson(reader: JsonReader): MetaModel {
        var id: String? = null
        var fields: List<Field>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    // An explicit null for fields is rejected; an empty JSON array gives an empty
                    // list and is accepted.
                    fields = fieldListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fields", "fields", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Unknown keys were skipped, so only an id or fields that never appeared reaches these
        // missingProperty throws.
        return MetaModel(id = id ?: throw Util.missingProperty("id", "id", reader), fields =
                fields ?: throw Util.missingProperty("fields",
                "fields", reader))
    }

    override fun toJson(writer: JsonWriter, value_: MetaModel?) {
                if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("fields")
        fieldListAdapter.toJson(writer, value_.fields)
        writer.endObject()
    }
}
