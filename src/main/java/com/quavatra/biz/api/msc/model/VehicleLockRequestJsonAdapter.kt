/*
 * Converts VehicleLockRequest to and from a JSON object with one optional "coordinate" key,
 * handing the coordinate itself to the adapter Moshi supplies for Wgs84Coordinate. fromJson
 * records in a bit mask whether the key was present and, when it is missing, builds the object
 * through Kotlin's default-argument constructor, found by reflection and cached for later calls.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VehicleLockRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VehicleLockRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("coordinate")

    private val coordinateAdapter: JsonAdapter<Wgs84Coordinate?> =
        moshi.adapter(Wgs84Coordinate::class.java, emptySet(), "coordinate")

    /**
     * Cached reflective constructor; volatile so a lookup done on one thread is seen by others,
     * and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<VehicleLockRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(VehicleLockRequest)"

    override fun fromJson(reader: JsonReader): VehicleLockRequest {
        // All bits are set at the start; bit 0 is cleared once "coordinate" is read, even when its
        // value is JSON null.
        var mask0 = -1
        var coordinate: Wgs84Coordinate? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    coordinate = this.coordinateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // input don't stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A cleared bit in mask0 marks a property read from JSON; the others take their defaults.
        return if (mask0 == 0xFFFFFFFE.toInt()) {
            VehicleLockRequest(
                coordinate = coordinate
            )
        } else {
            // Reached only when "coordinate" was absent: for {} mask0 stays -1 and is passed as
            // the mask, so Kotlin applies the declared default of null.
            @Suppress("RestrictedApi")
            val localConstructor: Constructor<VehicleLockRequest> = this.constructorRef ?: VehicleLockRequest::class.java.getDeclaredConstructor(Wgs84Coordinate::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
            localConstructor.newInstance(
                coordinate,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: VehicleLockRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("coordinate")
        this.coordinateAdapter.toJson(writer, value_.coordinate)
        writer.endObject()
    }
}
