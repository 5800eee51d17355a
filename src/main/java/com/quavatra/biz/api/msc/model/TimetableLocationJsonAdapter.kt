/*
 * Converts TimetableLocation objects to and from JSON objects with the optional keys "coordinate"
 * and "name". fromJson clears one mask bit per key it sees. It calls the primary constructor when
 * both keys appeared, and otherwise calls a reflectively found constructor that receives the mask
 * and is cached in constructorRef. toJson always writes both names, in the same order as the
 * options table.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TimetableLocationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TimetableLocation>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("coordinate", "name")

    private val coordinateAdapter: JsonAdapter<NormalizedWgs84Coordinate?> =
        moshi.adapter(
            NormalizedWgs84Coordinate::class.java,
            emptySet(), "coordinate"
        )
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    @Volatile
    private var constructorRef: Constructor<TimetableLocation>? = null

    override fun fromJson(reader: JsonReader): TimetableLocation? {
        reader.beginObject()
        // Each cleared bit marks a property that was present in the JSON
        var mask = -1
        var coordinate: NormalizedWgs84Coordinate? = null
        var name: String? = null
        // A repeated key overwrites the earlier value, and unknown keys are skipped with their
        // values.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    coordinate = coordinateAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, which means both keys were present. With only "name"
        // present, the mask is -1 and not 2, which is -3, so the else branch runs and coordinate
        // keeps bit 0 set.
        return if (mask == -4) {
            TimetableLocation(coordinate, name)
        } else {
            // Missing properties are filled with their defaults by the synthetic constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructorRef = constructorRef ?: TimetableLocation::class.java.getDeclaredConstructor(
                NormalizedWgs84Coordinate::class.java, String::class.java,
                Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // The mask tells the constructor which arguments were absent, and the final null fills
            // the marker parameter.
            localConstructorRef.newInstance(coordinate, name, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: TimetableLocation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("coordinate")
        coordinateAdapter.toJson(writer, value_.coordinate)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(TimetableLocation)".toString()
    }
}
