/*
 * Converts EnergyMonitorsResult to and from a JSON object with one known key, "energyMonitors",
 * and hands the list itself to an adapter built once from the given Moshi instance. fromJson uses
 * a bitmask to record whether that key appeared, so an absent key lets the class's declared
 * default apply. toJson always writes the key. Kotlin's synthetic default-argument constructor is
 * found by reflection only when first needed and is then kept in constructorRef.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EnergyMonitorsResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EnergyMonitorsResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("energyMonitors")

    private val nullableListOfNullableGalsaLiaAdapter: JsonAdapter<List<GalsaLia>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, GalsaLia::class.java),
            emptySet(),
            "energyMonitors",
        )

    @Volatile
    private var constructorRef: Constructor<EnergyMonitorsResult>? = null

    override fun toString(): String = "GeneratedJsonAdapter(EnergyMonitorsResult)"

    override fun fromJson(reader: JsonReader): EnergyMonitorsResult {
        var energyMonitors: List<GalsaLia>? = null

        reader.beginObject()
        // Bit 0 set means "use the default for energyMonitors". It is cleared as soon as the key
        // is read, even when the value is a JSON null.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    energyMonitors = nullableListOfNullableGalsaLiaAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
            }
        }
        reader.endObject()

        // 0xFFFFFFFE means the key was present, so the plain constructor is enough. Otherwise the
        // mask stays -1 and the synthetic constructor fills in the declared default.
        if (mask == 0xFFFFFFFE.toInt()) {
            return EnergyMonitorsResult(energyMonitors = energyMonitors)
        } else {
            val localConstructor: Constructor<EnergyMonitorsResult> =
                constructorRef ?: EnergyMonitorsResult::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            return localConstructor.newInstance(energyMonitors, mask, null)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: EnergyMonitorsResult?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("energyMonitors")
        nullableListOfNullableGalsaLiaAdapter.toJson(writer, value_.energyMonitors)

        writer.endObject()
    }
}
