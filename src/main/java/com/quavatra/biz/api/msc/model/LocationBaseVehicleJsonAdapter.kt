/*
 * Converts LocationBaseVehicle to and from JSON. fromJson matches keys against options by index,
 * decodes each value with an adapter built once in the constructor, and clears a bit in mask0 for
 * each key it sees. If both keys appeared, it uses the primary constructor; otherwise it calls the
 * synthetic default-argument constructor through reflection, caches it in a volatile field, and
 * passes the mask so that missing properties become null. toJson writes both keys in a fixed
 * order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LocationBaseVehicleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LocationBaseVehicle>() {

    /**
     * selectName returns 0 for motion, 1 for passengersInVehicle, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("motion", "passengersInVehicle")

    private val motionAdapter: JsonAdapter<Motion?> = moshi.adapter(Motion::class.java, emptySet(), "motion")
    /**
     * The boxed Integer type lets a JSON null decode to null instead of failing as a primitive.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "passengersInVehicle")

    override fun fromJson(reader: JsonReader): LocationBaseVehicle {
        var motion: Motion? = null
        var passengersInVehicle: Int? = null

        // A cleared bit marks a property that was present in the JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    motion = motionAdapter.fromJson(reader)
                    // Bit 0 is cleared even for an explicit JSON null, so null counts as present.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    passengersInVehicle = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown keys are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -4 means bits 0 and 1 are both cleared; input such as {"motion": ...} alone gives -2 and
        // takes the else branch.
        if (mask0 == -4) {
            return LocationBaseVehicle(
                motion = motion,
                passengersInVehicle = passengersInVehicle
            )
        } else {
            // The parameter types are Motion, boxed Integer, the int mask and the marker, in the
            // order of the synthetic constructor.
            val localConstructor: Constructor<LocationBaseVehicle> = this.cachedConstructor ?: LocationBaseVehicle::class.java.getDeclaredConstructor(
                Motion::class.java,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { it ->
                this.cachedConstructor = it
            }

            // Bits still set in mask0 make those parameters take their default of null; the
            // trailing null fills the marker.
            return localConstructor.newInstance(
                motion,
                passengersInVehicle,
                mask0,
                null
            )
        }
    }
    @Volatile
    private var cachedConstructor: Constructor<LocationBaseVehicle>? = null

    override fun toJson(writer: JsonWriter, value: LocationBaseVehicle?) {
        // Null values are rejected here; nullSafe() wraps the adapter to accept them.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("motion")
        motionAdapter.toJson(writer, value.motion)
        writer.name("passengersInVehicle")
        integerAdapter.toJson(writer, value.passengersInVehicle)
        writer.endObject()
    }

    override fun toString(): String {
        // 41 is only the builder's starting capacity.
        return buildString(41) {
            append("GeneratedJsonAdapter")
            append('(')
            append("LocationBaseVehicle")
            append(')')
        }
    }
}
