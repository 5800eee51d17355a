/*
 * Converts LogBookEntry objects to and from JSON with Moshi, handing each field to an adapter
 * obtained from the Moshi instance at construction. fromJson reads the object's keys, matches each
 * one to a fixed name table by index and fills one local variable per field. It also keeps a bit
 * mask of which of the two optional integers were present. When both appear it calls the primary
 * constructor; otherwise it calls the Kotlin defaults constructor by reflection, so absent values
 * take their declared defaults, and it caches that constructor across calls. toJson writes all
 * twelve keys in a fixed order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class LogBookEntryJsonAdapter(moshi: Moshi) : JsonAdapter<LogBookEntry>() {
    /**
     * selectName returns the position of a name in this table, so the numbered branches in
     * fromJson must follow this exact order; inserting or moving a name shifts every branch after
     * it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "arrivalTime", "classification", "departureTime", "destination", "distanceInMeters", "origin", "segments", "travelDuration", "tspId", "calories", "carbonEmissions"
    )

    /**
     * The five string fields all share this adapter, even though the name passed here is id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> = moshi.adapter(OffsetDateTime::class.java, emptySet(), "arrivalTime")
    private val tripClassificationAdapter: JsonAdapter<TripClassification> = moshi.adapter(TripClassification::class.java, emptySet(), "classification")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "distanceInMeters")
    private val segmentsAdapter: JsonAdapter<List<LogBookSegment>> = moshi.adapter(Types.newParameterizedType(List::class.java, LogBookSegment::class.java), emptySet(), "segments")
    /**
     * The boxed Int type lets calories and carbonEmissions decode an explicit JSON null, which the
     * required fields reject.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "calories")

    /**
     * Holds the reflective defaults constructor after the first lookup. If two threads race, each
     * looks up and stores an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<LogBookEntry>? = null

    @Override
    override fun fromJson(reader: JsonReader): LogBookEntry? {
        reader.beginObject()

        var id: String? = null
        var arrivalTime: OffsetDateTime? = null
        var classification: TripClassification? = null
        var departureTime: OffsetDateTime? = null
        var destination: String? = null
        var distanceInMeters: Long? = null
        var origin: String? = null
        var segments: List<LogBookSegment>? = null
        var travelDuration: String? = null
        var tspId: String? = null
        var calories: Int? = null
        var carbonEmissions: Int? = null
        // All 32 bits start set, and each set bit tells the defaults constructor to use the
        // declared default for the parameter at that position. Only bits 10 and 11 are ever
        // cleared below.
        var mask = -1

        while (reader.hasNext()) {
            // An unknown key yields -1 and is skipped together with its value, so extra fields in
            // the payload are ignored rather than rejected.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A required field given as explicit JSON null fails here with unexpectedNull.
                    // A field that is absent altogether fails later with missingProperty, once the
                    // whole object has been read.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    arrivalTime = offsetDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("arrivalTime", "arrivalTime", reader)
                }
                2 -> {
                    classification = tripClassificationAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("classification", "classification", reader)
                }
                3 -> {
                    departureTime = offsetDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("departureTime", "departureTime", reader)
                }
                4 -> {
                    destination = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("destination", "destination", reader)
                }
                5 -> {
                    distanceInMeters = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("distanceInMeters", "distanceInMeters", reader)
                }
                6 -> {
                    origin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("origin", "origin", reader)
                }
                7 -> {
                    segments = segmentsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("segments", "segments", reader)
                }
                8 -> {
                    travelDuration = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("travelDuration", "travelDuration", reader)
                }
                9 -> {
                    tspId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tspId", "tspId", reader)
                }
                10 -> {
                    calories = nullableIntAdapter.fromJson(reader)
                    // Bit 10 is cleared even when the value is JSON null, so an explicit null is
                    // passed on as null instead of being replaced by the default.
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    carbonEmissions = nullableIntAdapter.fromJson(reader)
                    // Bit 11 marks carbonEmissions as supplied, in the same way.
                    mask = mask and 0x800.inv()
                }
                else -> {}
            }
        }

        // Required fields are checked only after the object is fully consumed, since any key may
        // arrive last.
        reader.endObject()

        // Both optional fields were present, so the primary constructor can be used directly
        if (mask == -3073) {
            // -3073 is -1 with 0x400 and 0x800 cleared (-1 - 1024 - 2048), which happens only when
            // both the calories and carbonEmissions keys were read.
            if (id == null) throw Util.missingProperty("id", "id", reader)
            if (arrivalTime == null) throw Util.missingProperty("arrivalTime", "arrivalTime", reader)
            if (classification == null) throw Util.missingProperty("classification", "classification", reader)
            if (departureTime == null) throw Util.missingProperty("departureTime", "departureTime", reader)
            if (destination == null) throw Util.missingProperty("destination", "destination", reader)
            if (distanceInMeters == null) throw Util.missingProperty("distanceInMeters", "distanceInMeters", reader)
            val distanceLong = distanceInMeters
            if (origin == null) throw Util.missingProperty("origin", "origin", reader)
            if (segments == null) throw Util.missingProperty("segments", "segments", reader)
            if (travelDuration == null) throw Util.missingProperty("travelDuration", "travelDuration", reader)
            if (tspId == null) throw Util.missingProperty("tspId", "tspId", reader)
            return LogBookEntry(id, arrivalTime, classification, departureTime, destination, distanceLong, origin, segments, travelDuration, tspId, calories, carbonEmissions)
        }

        // Otherwise go through the synthetic defaults constructor, passing the mask of missing fields
        val ctor = constructorRef ?: LogBookEntry::class.java.getDeclaredConstructor(
            String::class.java,
            OffsetDateTime::class.java,
            TripClassification::class.java,
            OffsetDateTime::class.java,
            String::class.java,
            Long::class.javaPrimitiveType,
            String::class.java,
            List::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // Example: an object with calories but no carbonEmissions leaves mask at -1025. Bit 11 is
        // still set, so the constructor uses carbonEmissions' default and ignores the null passed
        // for it.
        if (id == null) throw Util.missingProperty("id", "id", reader)
        if (arrivalTime == null) throw Util.missingProperty("arrivalTime", "arrivalTime", reader)
        if (classification == null) throw Util.missingProperty("classification", "classification", reader)
        if (departureTime == null) throw Util.missingProperty("departureTime", "departureTime", reader)
        if (destination == null) throw Util.missingProperty("destination", "destination", reader)
        if (distanceInMeters == null) throw Util.missingProperty("distanceInMeters", "distanceInMeters", reader)
        if (origin == null) throw Util.missingProperty("origin", "origin", reader)
        if (segments == null) throw Util.missingProperty("segments", "segments", reader)
        if (travelDuration == null) throw Util.missingProperty("travelDuration", "travelDuration", reader)
        if (tspId == null) throw Util.missingProperty("tspId", "tspId", reader)

        // Arguments follow the looked-up parameter order: the twelve fields, then the int mask,
        // then null for the marker slot. Any exception the constructor throws comes back wrapped
        // in InvocationTargetException.
        return ctor.newInstance(
            id,
            arrivalTime,
            classification,
            departureTime,
            destination,
            distanceInMeters,
            origin,
            segments,
            travelDuration,
            tspId,
            calories,
            carbonEmissions,
            mask,
            null
        )
    }

    @Override
    override fun toJson(writer: JsonWriter, value_: LogBookEntry?) {
        if (value_ == null) {
            // A null entry is rejected instead of being written as JSON null, and the message
            // points callers to nullSafe() for that case.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("arrivalTime")
        offsetDateTimeAdapter.toJson(writer, value_.arrivalTime)
        writer.name("classification")
        tripClassificationAdapter.toJson(writer, value_.classification)
        writer.name("departureTime")
        offsetDateTimeAdapter.toJson(writer, value_.departureTime)
        writer.name("destination")
        stringAdapter.toJson(writer, value_.destination)
        writer.name("distanceInMeters")
        longAdapter.toJson(writer, value_.distanceInMeters)
        writer.name("origin")
        stringAdapter.toJson(writer, value_.origin)
        writer.name("segments")
        segmentsAdapter.toJson(writer, value_.segments)
        writer.name("travelDuration")
        stringAdapter.toJson(writer, value_.travelDuration)
        writer.name("tspId")
        stringAdapter.toJson(writer, value_.tspId)
        writer.name("calories")
        // The last two values may be null, and they are written through the same boxed Int adapter
        // used when reading them.
        nullableIntAdapter.toJson(writer, value_.calories)
        writer.name("carbonEmissions")
        nullableIntAdapter.toJson(writer, value_.carbonEmissions)
        writer.endObject()
    }

    @Override
    override fun toString(): String {
        val sb : StringBuilder = StringBuilder(34)
        // Produces the fixed text GeneratedJsonAdapter(LogBookEntry). The builder capacity of 34
        // is the length of that text (21 + 12 + 1).
        sb.append("GeneratedJsonAdapter(").append("LogBookEntry").append(')')
        return sb.toString()
    }
}
