/*
 * Converts a TimeWindow to and from a JSON object with end and start keys, handing each timestamp
 * to one OffsetDateTime adapter obtained from Moshi. Reading collects both fields in any key order
 * and skips unknown keys. The TimeWindow is built only once the object closes, so a missing or
 * null key fails with an exception that names the field.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

@OptIn(ExperimentalStdlibApi::class)
internal class TimeWindowJsonAdapter(moshi: Moshi) : JsonAdapter<TimeWindow>() {
    /**
     * selectName returns 0 for end and 1 for start, by position in this list, and the when
     * branches in fromJson depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("end", "start")

    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "end")

    override fun toJson(writer: JsonWriter, value_: TimeWindow?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("end")
        offsetDateTimeAdapter.toJson(writer, value_.end)
        writer.name("start")
        offsetDateTimeAdapter.toJson(writer, value_.start)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): TimeWindow {
        var end: OffsetDateTime? = null
        var start: OffsetDateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    end = offsetDateTimeAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here, while an absent key is caught
                    // separately after the loop.
                    if (end == null) {
                        throw Util.unexpectedNull("end", "end", reader)
                    }
                }
                1 -> {
                    start = offsetDateTimeAdapter.fromJson(reader)
                    if (start == null) {
                        throw Util.unexpectedNull("start", "start", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key appears twice the later value wins, because each branch simply overwrites its
        // variable.
        return TimeWindow(
            end = end ?: throw Util.missingProperty("end", "end", reader),
            start = start ?: throw Util.missingProperty("start", "start", reader)
        )
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("TimeWindow").append(')')
    }
}
