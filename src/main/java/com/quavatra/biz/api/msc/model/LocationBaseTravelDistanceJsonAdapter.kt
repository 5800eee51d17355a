/*
 * Converts LocationBaseTravelDistance to and from JSON. distanceInMeters is required: a null from
 * its adapter throws at once, and a missing key throws missingProperty once the whole object has
 * been read. travelDuration is optional, so whether it was seen is tracked in mask0, and when it
 * is absent, Kotlin's synthetic default-argument constructor, found once by reflection and cached,
 * fills in its default. Unknown keys are skipped, and toJson always writes both keys.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LocationBaseTravelDistanceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LocationBaseTravelDistance?>() {

    /**
     * selectName returns 0 for distanceInMeters, 1 for travelDuration, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("distanceInMeters", "travelDuration")

    /**
     * The primitive double type is passed because the property is a non-null Double.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "distanceInMeters")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "travelDuration")

    override fun fromJson(reader: JsonReader): LocationBaseTravelDistance {
        var distanceInMeters: Double? = null
        var travelDuration: String? = null

        // A cleared bit marks an optional property that was present in the JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A required property gets no mask bit; a non-null local value shows that it was
                // read.
                0 -> {
                    distanceInMeters = doubleAdapter.fromJson(reader)
                    // Rejects a null from the adapter here and names the property in the error.
                    if (distanceInMeters == null) {
                        throw Util.unexpectedNull("distanceInMeters", "distanceInMeters", reader)
                    }
                }
                1 -> {
                    travelDuration = stringAdapter.fromJson(reader)
                    // Only bit 1 is ever cleared; bit 0 stays set because distanceInMeters has no
                    // default.
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -3 is -1 with only bit 1 cleared, meaning travelDuration was present; input such as
        // {"distanceInMeters": 12.5} leaves mask0 at -1 and takes the else branch.
        if (mask0 == -3) {
            if (distanceInMeters == null) {
                // Reached when the distanceInMeters key never appeared.
                throw Util.missingProperty("distanceInMeters", "distanceInMeters", reader)
            } else {
                return LocationBaseTravelDistance(
                    distanceInMeters = distanceInMeters,
                    travelDuration = travelDuration
                )
            }
        } else {
            // The parameter types are primitive double, String, the int mask and the marker,
            // matching the synthetic constructor's signature.
            val localConstructor: Constructor<LocationBaseTravelDistance> = this.cachedConstructor ?: LocationBaseTravelDistance::class.java.getDeclaredConstructor(
                Double::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { it ->
                this.cachedConstructor = it
            }

            // The required check repeats on this path, because the synthetic constructor would
            // otherwise receive a null for a primitive parameter.
            if (distanceInMeters == null) {
                throw Util.missingProperty("distanceInMeters", "distanceInMeters", reader)
            } else {
                // With mask -1, bit 1 is still set, so travelDuration takes its default of null.
                return localConstructor.newInstance(
                    distanceInMeters,
                    travelDuration,
                    mask0,
                    null
                )
            }
        }
    }
    @Volatile
    private var cachedConstructor: Constructor<LocationBaseTravelDistance>? = null

    override fun toJson(writer: JsonWriter, value: LocationBaseTravelDistance?) {
        // Null values are rejected here; nullSafe() wraps the adapter to accept them.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("distanceInMeters")
        doubleAdapter.toJson(writer, value.distanceInMeters)
        writer.name("travelDuration")
        stringAdapter.toJson(writer, value.travelDuration)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(48) {
            append("GeneratedJsonAdapter")
            append('(')
            append("LocationBaseTravelDistance")
            append(')')
        }
    }
}
