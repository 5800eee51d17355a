/*
 * Converts MultiPolygon to and from a JSON object with two recognised keys, type and coordinates.
 * It delegates type to Moshi's adapter for MultiPolygon.Type and coordinates to a four-level
 * nested list adapter whose innermost elements are Double. Both properties are required: fromJson
 * rejects an explicit null as unexpected and an absent key as missing. Since neither property has
 * a default, no mask or reflective constructor is needed. toJson refuses a null MultiPolygon
 * rather than writing JSON null.
 */
package com.quavatra.biz.api.msc.model

import app.model.AppHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Shared so that the written key and the error messages use one spelling. The options list spells
 * the same name as a literal, so the two must stay equal.
 */
private const val COORDINATES = "coordinates"

class MultiPolygonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MultiPolygon>() {
    /**
     * selectName returns 0 for type and 1 for coordinates, which matches the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "coordinates")
    private val typeAdapter: JsonAdapter<MultiPolygon.Type> =
        moshi.adapter(MultiPolygon.Type::class.java, emptySet(), "type")
    /**
     * Double::class.javaObjectType gives the boxed java.lang.Double that list elements need, since
     * a primitive double cannot be a type argument.
     */
    private val coordinatesAdapter: JsonAdapter<List<List<List<List<Double>>>>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Types.newParameterizedType(
                    List::class.java,
                    Types.newParameterizedType(
                        List::class.java,
                        Types.newParameterizedType(List::class.java, Double::class.javaObjectType),
                    ),
                ),
            ),
            emptySet(),
            COORDINATES,
        )

    override fun toString(): String = AppHelpers.concatWithCapacity(34, "GeneratedJsonAdapter(MultiPolygon)", "toString(...)")

    override fun toJson(
        writer: JsonWriter,
        value_: MultiPolygon?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        this.typeAdapter.toJson(writer, value_.type)
        writer.name(COORDINATES)
        this.coordinatesAdapter.toJson(writer, value_.coordinates)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): MultiPolygon {
        var type: MultiPolygon.Type? = null
        var coordinates: List<List<List<List<Double>>>>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unrecognised keys are skipped with their values, so extra members do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> type =
                    this.typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type",
                        "type",
                        reader,
                    )

                1 -> coordinates =
                    this.coordinatesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        COORDINATES,
                        COORDINATES,
                        reader,
                    )
            }
        }
        reader.endObject()
        // Absent keys can only be detected here, after the whole object has been consumed, so
        // missingProperty reports them at the object's end.
        return MultiPolygon(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            coordinates = coordinates ?: throw Util.missingProperty(COORDINATES, COORDINATES, reader),
        )
    }
}
