/*
 * Converts between JSON objects and Arrival values with Moshi, using the keys "time", "stop" and
 * "timeWindowStart". fromJson requires time and rejects a JSON null for it. It accepts null or
 * absent values for the other two. When either optional key is missing, it builds the object
 * through Kotlin's defaults constructor, cached in constructorRef, so that Arrival's declared
 * defaults apply. toJson writes all three keys in order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class ArrivalJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Arrival>() {
    private val options: JsonReader.Options = JsonReader.Options.of("time", "stop",
        "timeWindowStart")

    private val timeAdapter: JsonAdapter<OffsetDateTime> = moshi.adapter(OffsetDateTime::class.java,
        emptySet(), "time")

    /**
     * stopAdapter and timeWindowStartAdapter are typed nullable, so a JSON null for these keys is
     * kept rather than rejected.
     */
    private val stopAdapter: JsonAdapter<ArrivalStop?> = moshi.adapter(ArrivalStop::class.java,
        emptySet(), "stop")

    private val timeWindowStartAdapter: JsonAdapter<OffsetDateTime?> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "timeWindowStart")

    @Volatile
    private var constructorRef: Constructor<Arrival>? = null

    override fun fromJson(reader: JsonReader): Arrival {
        var time: OffsetDateTime? = null
        var stop: ArrivalStop? = null
        var timeWindowStart: OffsetDateTime? = null
        // Bit 1 (0x2) stands for stop and bit 2 (0x4) for timeWindowStart. Time has no bit because
        // it has no default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    time = timeAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("time", "time", reader)
                }
                1 -> {
                    stop = stopAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    timeWindowStart = timeWindowStartAdapter.fromJson(reader)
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
        // Both optional keys read gives 0xFFFFFFF9, which is 0x00000006.inv(). If only stop was
        // read, the mask is 0xFFFFFFFB and the else branch lets the default fill timeWindowStart.
        if (mask0 == 0x00000006.inv()) {
            @Suppress("UNCHECKED_CAST")
            return Arrival(
                time = time ?: throw Util.missingProperty("time", "time", reader),
                stop = stop,
                timeWindowStart = timeWindowStart
            )
        } else {
            // The constructor's parameter types must match Arrival's primary constructor, followed
            // by the int mask and the marker, or the lookup throws.
            val localConstructor: Constructor<Arrival> = this.constructorRef ?:
                    Arrival::class.java.getDeclaredConstructor(OffsetDateTime::class.java,
                        ArrivalStop::class.java, OffsetDateTime::class.java, Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                time ?: throw Util.missingProperty("time", "time", reader),
                stop,
                timeWindowStart,
                mask0,
                null
            )
        }
    }

    /**
     * A null stop or timeWindowStart reaches the writer as a null value. Moshi's JsonWriter omits
     * such a name unless serializeNulls is enabled.
     */
    override fun toJson(writer: JsonWriter, value_: Arrival?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("time")
        timeAdapter.toJson(writer, value_.time)

        writer.name("stop")
        stopAdapter.toJson(writer, value_.stop)

        writer.name("timeWindowStart")
        timeWindowStartAdapter.toJson(writer, value_.timeWindowStart)

        writer.endObject()
    }

    /**
     * Capacity 29 is 21 for "GeneratedJsonAdapter(", 7 for "Arrival" and 1 for ")".
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Arrival").append(')')
    }
}
