/*
 * Converts PriveRexAvailableParkingOperation to and from a JSON object with the keys "enabled" and
 * "doorIdRequired". fromJson reads each known key into a local variable and tracks in a bit mask
 * which defaulted keys appeared. When all of them appeared it calls the normal constructor.
 * Otherwise it calls the synthetic default-argument constructor, which it finds by reflection and
 * keeps in cachedConstructor. toJson writes both keys in a fixed order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PriveRexAvailableParkingOperationJsonAdapter(moshi: Moshi) :
    JsonAdapter<PriveRexAvailableParkingOperation>() {
    /**
     * The position in this list is what selectName returns: 0 for enabled, 1 for doorIdRequired,
     * and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("enabled", "doorIdRequired")

    /**
     * This is a primitive boolean adapter, so enabled must be a JSON boolean; a JSON null comes
     * back as null and is rejected in fromJson.
     */
    private val enabledAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "enabled")

    private val doorIdRequiredAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "doorIdRequired")

    /**
     * The default-argument path fills this on its first use and later calls reuse it. It is
     * volatile so other threads see the stored value, and two threads racing only repeat the same
     * lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<PriveRexAvailableParkingOperation>? = null

    override fun fromJson(reader: JsonReader): PriveRexAvailableParkingOperation {
        var enabled: Boolean? = null
        var doorIdRequired: Boolean? = null
        // All bits set means every defaulted parameter still takes its default; bit 1 (value 2)
        // stands for the second constructor parameter, doorIdRequired.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    enabled = enabledAdapter.fromJson(reader)
                    if (enabled == null) {
                        throw Util.unexpectedNull(
                            "enabled",
                            "enabled",
                            reader
                        )
                    }
                }

                1 -> {
                    doorIdRequired = doorIdRequiredAdapter.fromJson(reader)
                    // Bit 1 is cleared even when the value is JSON null, so an explicit null is
                    // kept rather than replaced by the default.
                    mask = mask and -3
                }
            }
        }
        reader.endObject()
        // Every defaulted property was present; otherwise the synthetic default constructor fills the rest.
        if (mask == -3) {
            if (enabled == null) {
                // enabled has no default, so a missing enabled fails even when doorIdRequired was
                // given.
                throw Util.missingProperty("enabled", "enabled", reader)
            }

            return PriveRexAvailableParkingOperation(
                enabled,
                doorIdRequired
            )
        } else {
            val localConstructor = cachedConstructor
            val constructor = localConstructor
                ?: (PriveRexAvailableParkingOperation::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { cachedConstructor = it })
            if (enabled == null) {
                throw Util.missingProperty("enabled", "enabled", reader)
            }

            // The mask tells the synthetic constructor which parameters to default. For example,
            // with no doorIdRequired key the mask stays -1, bit 1 is still set, and the default
            // replaces the null passed here. The final null fills the marker slot.
            val result = constructor.newInstance(
                enabled,
                doorIdRequired, mask, null
            )
            return result
        }
    }

    override fun toJson(writer: JsonWriter, value_: PriveRexAvailableParkingOperation?) {
        // Only non-null values can be written; callers that need null must use the nullSafe
        // wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("enabled")
            enabledAdapter.toJson(writer, value_.enabled)
            writer.name("doorIdRequired")
            doorIdRequiredAdapter.toJson(writer, value_.doorIdRequired)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return buildString(60) { append("GeneratedJsonAdapter(PriveRexAvailableParkingOperation)") }
    }
}
