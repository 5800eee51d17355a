/*
 * Reads and writes StopTime as a JSON object with the keys time, discrepancy and estimatedTime
 * through Moshi. fromJson accepts the keys in any order, skips unknown ones, and records in an int
 * mask which of the two optional keys appeared. If both appeared it calls the plain constructor;
 * otherwise it calls a defaults constructor found by reflection, whose set mask bits make each
 * absent parameter take its declared default. That constructor is looked up once and kept in
 * cachedConstructor, and toJson always writes all three names in a fixed order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class StopTimeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StopTime>() {
    private val options: JsonReader.Options = JsonReader.Options.of("time", "discrepancy", "estimatedTime")

    private val timeAdapter: JsonAdapter<OffsetDateTime> = moshi.adapter(OffsetDateTime::class.java, emptySet(), "time")

    private val discrepancyAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "discrepancy")

    private val estimatedTimeAdapter: JsonAdapter<OffsetDateTime?> = moshi.adapter(OffsetDateTime::class.java,
            emptySet(), "estimatedTime")

    /**
     * Filled on first need; concurrent first calls may each perform the lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<StopTime>? = null

    override fun fromJson(reader: JsonReader): StopTime {
        var time: OffsetDateTime? = null
        var discrepancy: String? = null
        var estimatedTime: OffsetDateTime? = null
        // All bits start set; bit 1 is cleared for discrepancy and bit 2 for estimatedTime, while
        // bit 0 for the required time stays set.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    time = timeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time",
                            reader)
                }
                1 -> {
                    discrepancy = discrepancyAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    estimatedTime = estimatedTimeAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff9 is -1 with bits 1 and 2 cleared, so both optional keys were present, even if
        // as explicit null. Example: seeing only discrepancy gives 0xfffffffd, which falls through
        // and lets estimatedTime take its default.
        if (mask == 0xfffffff9.toInt()) {
            return StopTime(
                    time = time ?: throw Util.missingProperty("time", "time", reader),
                    discrepancy = discrepancy,
                    estimatedTime = estimatedTime
            )
        }
        @Suppress("UNCHECKED_CAST")
        val localConstructor = cachedConstructor ?: StopTime::class.java.getDeclaredConstructor(OffsetDateTime::class.java, String::class.java, OffsetDateTime::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            cachedConstructor = it
        }
        return localConstructor.newInstance(
                time ?: throw Util.missingProperty("time", "time", reader),
                discrepancy,
                estimatedTime,
                mask,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value_: StopTime?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("time")
        timeAdapter.toJson(writer, value_.time)
        writer.name("discrepancy")
        discrepancyAdapter.toJson(writer, value_.discrepancy)
        writer.name("estimatedTime")
        estimatedTimeAdapter.toJson(writer, value_.estimatedTime)
        writer.endObject()
    }

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("StopTime").append(')')
    }
}
