/*
 * Converts LocationVehicle to and from JSON objects with Moshi, in the same way as
 * LocationStopJsonAdapter. fromJson tracks the keys that arrived in a bit mask. It uses the
 * primary constructor when all five arrived, and otherwise the cached Kotlin defaults constructor.
 * toJson writes every property name. journeyPointId and reference share one String adapter.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LocationVehicleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LocationVehicle>() {
    private val options: JsonReader.Options = JsonReader.Options.of("journeyPointId", "motion", "passengersInVehicle", "reference", "transitService")
    /**
     * Serves both journeyPointId and reference.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "journeyPointId")
    private val motionAdapter: JsonAdapter<Motion?> = moshi.adapter(Motion::class.java, emptySet(), "motion")
    /**
     * javaObjectType requests the adapter for boxed Integer, matching the nullable Int? property
     * and the Integer parameter in the constructor lookup.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "passengersInVehicle")
    private val transitServiceAdapter: JsonAdapter<TransitService?> = moshi.adapter(TransitService::class.java, emptySet(), "transitService")

    @Volatile
    private var constructorRef: Constructor<LocationVehicle>? = null

    override fun toString(): String {
        // 37 is the exact length of the appended text.
        return buildString(37) { append("GeneratedJsonAdapter(LocationVehicle)") }
    }

    override fun fromJson(reader: JsonReader): LocationVehicle? {
        var journeyPointId: String? = null
        var motion: Motion? = null
        var passengersInVehicle: Int? = null
        var reference: String? = null
        var transitService: TransitService? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Branch numbers are positions in options, and -1 means the key is not among them.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Unknown keys are skipped together with their values.
                    reader.skipValue()
                }
                0 -> {
                    journeyPointId = stringAdapter.fromJson(reader)
                    mask = mask and (0x1.inv().toInt())
                }
                1 -> {
                    motion = motionAdapter.fromJson(reader)
                    mask = mask and (0x2.inv())
                }
                2 -> {
                    passengersInVehicle = integerAdapter.fromJson(reader)
                    // If a key repeats, the last value wins and its bit stays cleared.
                    mask = mask and (0x4.inv())
                }
                3 -> {
                    reference = stringAdapter.fromJson(reader)
                    mask = mask and (0x8.inv())
                }
                4 -> {
                    transitService = transitServiceAdapter.fromJson(reader)
                    mask = mask and (0x10.inv())
                }
            }
        }
        reader.endObject()
        // All five properties were present, so no defaults are needed.
        if (mask == -32) {
            return LocationVehicle(
                journeyPointId,
                motion,
                passengersInVehicle,
                reference,
                transitService
            )
        }
        // Otherwise the synthetic defaults constructor fills in the missing properties.
        var constructorRef = this.constructorRef
        if (constructorRef === null) {
            // Parameter types must follow the primary constructor in order, with Integer for Int?,
            // then the int mask and the marker. Changing the properties without updating this list
            // makes the lookup fail at runtime.
            constructorRef = LocationVehicle::class.java.getDeclaredConstructor(
                String::class.java,
                Motion::class.java,
                Integer::class.java,
                String::class.java,
                TransitService::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = constructorRef
        }
        // For example, if only reference arrived, the mask is -1 & ~0x8 = -9. Bits 0x1, 0x2, 0x4
        // and 0x10 stay set, so the other four properties take their null defaults.
        return constructorRef.newInstance(
            journeyPointId,
            motion,
            passengersInVehicle,
            reference,
            transitService,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: LocationVehicle?) {
        if (value_ == null) {
            // Wrapping the adapter with nullSafe() writes JSON null for a null LocationVehicle
            // instead of throwing.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All five names appear in the output even for null values, in options order.
        writer.name("journeyPointId")
        stringAdapter.toJson(writer, value_.journeyPointId)
        writer.name("motion")
        motionAdapter.toJson(writer, value_.motion)
        writer.name("passengersInVehicle")
        integerAdapter.toJson(writer, value_.passengersInVehicle)
        writer.name("reference")
        stringAdapter.toJson(writer, value_.reference)
        writer.name("transitService")
        transitServiceAdapter.toJson(writer, value_.transitService)
        writer.endObject()
    }
}
