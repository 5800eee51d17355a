/*
 * Converts LocationBaseEChargingStation to and from a JSON object with the optional, nullable keys
 * available and evseId. fromJson records which keys appeared in a bit mask. It calls the plain
 * constructor when both appeared, or the cached default-filling constructor otherwise. toJson
 * writes both names in the same order each time.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LocationBaseEChargingStationJsonAdapter(moshi: Moshi) : JsonAdapter<LocationBaseEChargingStation>() {
    // Synthetic constructor that fills in the data class defaults for absent properties.
    @Volatile
    private var constructorRef: Constructor<LocationBaseEChargingStation>? = null
    /**
     * The index selectName returns for a key is also its mask bit: available is bit 0 and evseId
     * is bit 1.
     */
    private val options = JsonReader.Options.of("available", "evseId")
    private val availableAdapter = moshi.adapter<Boolean>(Boolean::class.javaObjectType, emptySet(), "available")
    private val evseIdAdapter = moshi.adapter<String>(String::class.java, emptySet(), "evseId")

    override fun fromJson(reader: JsonReader): LocationBaseEChargingStation = reader.run {
        var available: Boolean? = null
        var evseId: String? = null
        // A cleared bit means the optional property at that position was read.
        var mask = -1
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                -1 -> {
                    skipName()
                    skipValue()
                }

                0 -> {
                    // A JSON null is accepted and still clears the bit, since the key itself was
                    // present.
                    available = availableAdapter.fromJson(this)
                    mask = mask and 1.inv()
                }
                1 -> {
                    evseId = evseIdAdapter.fromJson(this)
                    mask = mask and 2.inv()
                }
            }
        }
        endObject()
        // 0xfffffffc is -1 with bits 0 and 1 cleared, so it means both keys were seen. Example:
        // {"evseId":"x"} gives -1 and 2.inv() = -3, leaving bit 0 set, so the constructor below
        // substitutes the default for available.
        if (mask == 0xfffffffc.toInt()) {
            return LocationBaseEChargingStation(available, evseId)
        }
        val constructor = constructorRef ?: LocationBaseEChargingStation::class.java.getDeclaredConstructor(
            Boolean::class.javaObjectType,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // The trailing null fills the marker parameter, and mask tells the constructor which
        // arguments to replace with defaults.
        constructor.newInstance(available, evseId, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: LocationBaseEChargingStation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("available")
            availableAdapter.toJson(this, value_.available)
            name("evseId")
            evseIdAdapter.toJson(this, value_.evseId)
            endObject()
        }
    }

    override fun toString() = buildString(50) {
        append("GeneratedJsonAdapter(")
        append("LocationBaseEChargingStation")
        append(')')
    }
}
