/*
 * Converts between JSON objects and ArrivalStop values with Moshi, using the keys "name",
 * "platform" and "stopTime". fromJson makes one pass over the object and skips unknown keys. name
 * must be present and non-null, while platform and stopTime may be null or absent. If either
 * optional key is missing, the object is built through Kotlin's defaults constructor, looked up
 * once and kept in constructorRef. toJson writes all three keys back in the same order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArrivalStopJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArrivalStop>() {
    /**
     * The when branches below depend on this order: 0 is name, 1 is platform, 2 is stopTime.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "platform", "stopTime")

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    /**
     * A separate nullable String adapter lets platform accept JSON null, while nameAdapter's
     * result is checked for null and rejected.
     */
    private val platformAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "platform")

    private val stopTimeAdapter: JsonAdapter<StopTime?> = moshi.adapter(StopTime::class.java,
        emptySet(), "stopTime")

    @Volatile
    private var constructorRef: Constructor<ArrivalStop>? = null

    override fun fromJson(reader: JsonReader): ArrivalStop {
        var name: String? = null
        var platform: String? = null
        var stopTime: StopTime? = null
        // Bit 1 (0x2) marks platform and bit 2 (0x4) marks stopTime. Every bit starts set, meaning
        // "use the default".
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                            reader)
                }
                1 -> {
                    platform = platformAdapter.fromJson(reader)
                    // A key that is present with JSON null still clears its bit, so the explicit
                    // null is passed instead of the default.
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    stopTime = stopTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With both optional keys present, -1 with 0x2 and 0x4 cleared is 0xFFFFFFF9, which equals
        // 0x00000006.inv(), so the plain constructor is enough.
        if (mask0 == 0x00000006.inv()) {
            @Suppress("UNCHECKED_CAST")
            return ArrivalStop(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                platform = platform,
                stopTime = stopTime
            )
        } else {
            // The lookup uses String for both name and platform because the runtime class cannot
            // tell nullable from non-null.
            val localConstructor: Constructor<ArrivalStop> = this.constructorRef ?:
                    ArrivalStop::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, StopTime::class.java, Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask tells the defaults constructor which of platform and stopTime to replace
            // with their declared defaults.
            return localConstructor.newInstance(
                name ?: throw Util.missingProperty("name", "name", reader),
                platform,
                stopTime,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ArrivalStop?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)

        writer.name("platform")
        platformAdapter.toJson(writer, value_.platform)

        writer.name("stopTime")
        stopTimeAdapter.toJson(writer, value_.stopTime)

        writer.endObject()
    }

    /**
     * Capacity 33 is 21 for "GeneratedJsonAdapter(", 11 for "ArrivalStop" and 1 for ")".
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("ArrivalStop").append(')')
    }
}
