/*
 * Converts GreenwheelsVehiclePart to and from a JSON object whose identifier is a string and whose
 * polygon is an array of coordinate objects. Both fields are required. A null value throws as soon
 * as it is read, and a missing key throws after the object closes. Each polygon item goes through
 * the adapter Moshi resolves for the coordinate type.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util


class GreenwheelsVehiclePartJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GreenwheelsVehiclePart>() {
    private val options: JsonReader.Options = JsonReader.Options.of("identifier", "polygon")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        kotlin.collections.emptySet(), "identifier")

    /**
     * Requested as a List<GreenwheelsVehicleImageCoordinate> type, so Moshi returns a list adapter
     * that hands each array item to the coordinate adapter. An empty array yields an empty list,
     * which passes the null check in fromJson.
     */
    private val listOfGreenwheelsVehicleImageCoordinateAdapter:
            JsonAdapter<List<GreenwheelsVehicleImageCoordinate>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            GreenwheelsVehicleImageCoordinate::class.java), kotlin.collections.emptySet(),
            "polygon")

    override fun toJson(
        writer: JsonWriter,
        value_: GreenwheelsVehiclePart?
    ) {
        // Writing a null part is refused; wrap this adapter with nullSafe to emit JSON null
        // instead.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("identifier")
        stringAdapter.toJson(
            writer,
            value_.identifier)
        writer.name("polygon")
        listOfGreenwheelsVehicleImageCoordinateAdapter.toJson(
            writer,
            value_.polygon)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): GreenwheelsVehiclePart {
        var identifier: String? = null
        var polygon: List<GreenwheelsVehicleImageCoordinate>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> identifier = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("identifier",
                        "identifier", reader)
                1 -> polygon = listOfGreenwheelsVehicleImageCoordinateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("polygon", "polygon",
                        reader)
                -1 -> {
                    // Keys other than identifier and polygon are dropped together with their
                    // values, so extra fields do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GreenwheelsVehiclePart(
            identifier = identifier ?: throw Util.missingProperty("identifier",
                "identifier", reader),
            polygon = polygon ?: throw Util.missingProperty("polygon", "polygon", reader)
        )
    }

    /**
     * Capacity 44 equals the length of the result: 21 + 22 + 1.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("GreenwheelsVehiclePart").append(')')
    }
}
