/*
 * Converts a coordinate to and from a JSON object with numeric x and y. Writing emits x then y
 * through one shared double adapter. Reading fills local holders while walking the keys and builds
 * the coordinate only after the closing brace, so both keys must be present and non-null.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util


class GreenwheelsVehicleImageCoordinateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GreenwheelsVehicleImageCoordinate>() {
    /**
     * Order matters: selectName returns 0 for x and 1 for y, matching the when branches in
     * fromJson. Any other key yields -1 and is skipped together with its value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("x", "y")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.java,
        kotlin.collections.emptySet(),
        "x"
    )

    override fun toJson(
        writer: JsonWriter,
        value_: GreenwheelsVehicleImageCoordinate?
    ) {
        // Null is refused rather than written as JSON null; callers that need nulls must wrap this
        // adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("x")
        doubleAdapter.toJson(
            writer,
            value_.x
        )
        writer.name("y")
        doubleAdapter.toJson(
            writer,
            value_.y
        )
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): GreenwheelsVehicleImageCoordinate {
        var x: Double? = null
        var y: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so {"x":1,"x":2} gives x = 2.
            when (reader.selectName(options)) {
                0 -> x = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("x", "x", reader)
                1 -> y = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("y", "y", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GreenwheelsVehicleImageCoordinate(
            x = x ?: throw Util.missingProperty("x", "x", reader),
            y = y ?: throw Util.missingProperty("y", "y", reader)
        )
    }

    /**
     * Capacity 55 is the exact length of the result: 21 characters of prefix, 33 for the class
     * name and one closing parenthesis.
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("GreenwheelsVehicleImageCoordinate").append(')')
    }
}
