/*
 * Converts Timetable objects to and from JSON objects whose two properties, timetableEntries and
 * transitService, are both required and non-null. No presence mask or reflective constructor is
 * needed, because fromJson either has both values or throws. The primary constructor is therefore
 * called directly.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TimetableJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Timetable>() {
    private val options: JsonReader.Options = JsonReader.Options.of("timetableEntries", "transitService")

    private val timetableEntriesAdapter: JsonAdapter<List<ScheduleTimetableEntry>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ScheduleTimetableEntry::class.java
            ), emptySet(), "timetableEntries"
        )
    private val transitServiceAdapter: JsonAdapter<TransitService> =
        moshi.adapter(TransitService::class.java, emptySet(), "transitService")

    /**
     * The return type is non-null: every path through this method either builds a Timetable or
     * throws.
     */
    override fun fromJson(reader: JsonReader): Timetable {
        reader.beginObject()
        var timetableEntries: List<ScheduleTimetableEntry>? = null
        var transitService: TransitService? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    timetableEntries = timetableEntriesAdapter.fromJson(reader)
                    // An explicit JSON null fails at once with unexpectedNull, which reports the
                    // reader's position, instead of being caught later as a missing property.
                    if (timetableEntries == null) {
                        throw Util.unexpectedNull("timetableEntries", "timetableEntries", reader)
                    }
                }
                1 -> {
                    transitService = transitServiceAdapter.fromJson(reader)
                    if (transitService == null) {
                        throw Util.unexpectedNull("transitService", "transitService", reader)
                    }
                }
                -1 -> {
                    // Unrecognized keys and their values are skipped so the loop continues at the
                    // next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key that never appeared leaves its variable null, and missingProperty is thrown after
        // the object is closed. For example, {"transitService": {...}} alone fails here for
        // timetableEntries.
        return Timetable(
            timetableEntries
		?: throw Util.missingProperty("timetableEntries", "timetableEntries", reader),
            transitService
		?: throw Util.missingProperty("transitService", "transitService", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Timetable?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("timetableEntries")
        timetableEntriesAdapter.toJson(writer, value_.timetableEntries)
        writer.name("transitService")
        transitServiceAdapter.toJson(writer, value_.transitService)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Timetable)".toString()
    }
}
