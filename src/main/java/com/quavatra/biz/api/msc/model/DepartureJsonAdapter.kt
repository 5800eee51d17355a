/*
 * Converts Departure to and from JSON using one Moshi adapter per field. fromJson accepts names in
 * any order, skips unknown ones, and records in an int mask which optional fields appeared; time
 * is required, and the read fails if it is missing or null. When both optional fields appeared it
 * calls the constructor directly; otherwise it calls the Kotlin defaults constructor by
 * reflection, so absent fields take their declared defaults. toJson writes all three names every
 * time, including null values.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

/**
 * Generated Moshi adapter for the [Departure] class
 */
class DepartureJsonAdapter(moshi: Moshi) : JsonAdapter<Departure>() {
    /**
     * selectName returns this list's index, 0 to 2, or -1 for any other name.
     */
    private val options = JsonReader.Options.of("time", "stop", "timeWindowEnd")
    private val timeAdapter = moshi.adapter<OffsetDateTime>(OffsetDateTime::class.java, emptySet(), "time")
    private val stopAdapter = moshi.adapter<ArrivalStop?>(ArrivalStop::class.java, emptySet(), "stop")
    private val timeWindowEndAdapter = moshi.adapter<OffsetDateTime?>(OffsetDateTime::class.java, emptySet(), "timeWindowEnd")

    /**
     * Filled on the first reflective call and then reused; volatile makes the stored reference
     * visible across threads.
     */
    @Volatile
    private var constructorCache: Constructor<Departure>? = null

    override fun fromJson(reader: JsonReader): Departure {
        var time: OffsetDateTime? = null
        var stop: ArrivalStop? = null
        var timeWindowEnd: OffsetDateTime? = null
        // All bits start set, meaning use the default; bits 1 and 2 are cleared when stop and
        // timeWindowEnd are read, even if their JSON value is null.
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> time = timeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "time",
                    "time",
                    reader
                )

                1 -> {
                    stop = stopAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    timeWindowEnd = timeWindowEndAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with both optional fields present, -1 and not 2 and not 4 gives -7; with only
        // stop present the mask stays -3, so the defaults constructor gives timeWindowEnd its
        // default.
        if (mask == -7) {
            // All parameters with defaults are set, invoke the constructor directly
            return Departure(
                time = time ?: throw Util.missingProperty("time", "time", reader),
                stop = stop,
                timeWindowEnd = timeWindowEnd,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<Departure> = this.constructorCache ?: Departure::class.java.getDeclaredConstructor(
                OffsetDateTime::class.java,
                ArrivalStop::class.java,
                OffsetDateTime::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).apply {
                this@DepartureJsonAdapter.constructorCache = this
            }

            val args: Array<Any?> = arrayOf(
                time ?: throw Util.missingProperty("time", "time", reader),
                stop,
                timeWindowEnd,
                mask,
                null,
            )
            return localConstructor.newInstance(*args)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Departure?
    ) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("time")
        timeAdapter.toJson(writer, value_.time)
        writer.name("stop")
        stopAdapter.toJson(writer, value_.stop)
        writer.name("timeWindowEnd")
        timeWindowEndAdapter.toJson(writer, value_.timeWindowEnd)
        writer.endObject()
    }

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("Departure").append(')')
    }
}
