/*
 * Converts LogBookExport objects to and from JSON objects using Moshi. Each value goes through a
 * typed adapter that is fetched once from the Moshi instance when this adapter is built. fromJson
 * matches incoming keys against a fixed options table and collects the values in local variables.
 * It then builds the object through the primary constructor, or through a reflective defaults
 * constructor (cached in constructorRef) when an optional field is absent. Eleven fields are
 * required and reject JSON null, while calories and carbonEmissions may be null or missing, and
 * their presence is tracked in a bit mask. toJson writes all thirteen keys in one fixed order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.LocalDate
import java.time.OffsetDateTime

class LogBookExportJsonAdapter(moshi: Moshi) : JsonAdapter<LogBookExport>() {
    /**
     * The position of each key fixes the index selectName returns: id is 0, date is 1, and so on
     * up to carbonEmissions at 12. These indices must match the when branches in fromJson, so
     * reordering one side alone would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "date", "arrivalTime", "classification", "departureTime", "destination", "distanceInMeters",
        "origin", "transportation", "transportModes", "travelMinutes", "calories",
        "carbonEmissions")

    /**
     * One adapter serves id, destination, origin and transportation alike.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java,
        emptySet(), "date")

    /**
     * Serves both arrivalTime and departureTime.
     */
    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> = moshi.adapter(OffsetDateTime::class.java,
        emptySet(), "arrivalTime")

    private val classificationAdapter: JsonAdapter<TripClassification> =
        moshi.adapter(TripClassification::class.java,
        emptySet(), "classification")

    /**
     * Serves both distanceInMeters and travelMinutes; in Kotlin, Long::class.java is the primitive
     * long class.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "distanceInMeters")

    private val transportModesAdapter: JsonAdapter<List<Transportation>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Transportation::class.java),
        emptySet(), "transportModes")

    /**
     * Uses the boxed Integer type so that calories and carbonEmissions can hold null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "calories")

    @Volatile
    private var constructorRef: Constructor<LogBookExport>? = null

    @Suppress("NullableProblems", "UNCHECKED_CAST", "UnusedDeclaration")
    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("LogBookExport").append(')') }

    /**
     * Reads one JSON object and requires every non-optional key to be present with a non-null
     * value. A present key with a JSON null fails immediately with unexpectedNull, while an absent
     * key fails after the whole object is read with missingProperty.
     */
    override fun fromJson(reader: JsonReader): LogBookExport {
        var id: String? = null
        var date: LocalDate? = null
        var arrivalTime: OffsetDateTime? = null
        var classification: TripClassification? = null
        var departureTime: OffsetDateTime? = null
        var destination: String? = null
        var distanceInMeters: Long? = null
        var origin: String? = null
        var transportation: String? = null
        var transportModes: List<Transportation>? = null
        var travelMinutes: Long? = null
        var calories: Int? = null
        var carbonEmissions: Int? = null
        reader.beginObject()
        // Starts with all 32 bits set; parsing clears bit 11 once calories is seen and bit 12 once
        // carbonEmissions is seen.
        var mask0 = -1
        while (reader.hasNext()) {
            // A key that appears twice is read twice, and the later value overwrites the earlier
            // one.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their whole value, even if that value
                    // is a nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                }
                1 -> {
                    date = localDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date",
                    reader)
                }
                2 -> {
                    arrivalTime = offsetDateTimeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("arrivalTime", "arrivalTime", reader)
                }
                3 -> {
                    classification = classificationAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("classification", "classification", reader)

                }
                4 -> {
                    departureTime = offsetDateTimeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("departureTime", "departureTime", reader)
                }
                5 -> {
                    destination = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("destination",
                    "destination", reader)
                }
                6 -> {
                    distanceInMeters = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("distanceInMeters", "distanceInMeters", reader)
                }
                7 -> {
                    origin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("origin", "origin",
                    reader)
                }
                8 -> {
                    transportation = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("transportation", "transportation", reader)

                }
                9 -> {
                    transportModes = transportModesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("transportModes", "transportModes", reader)
                }
                10 -> {
                    travelMinutes = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("travelMinutes", "travelMinutes", reader)
                }
                11 -> {
                    calories = nullableIntAdapter.fromJson(reader)
                    // 0x800 is bit 11, matching calories as the twelfth constructor parameter. The
                    // bit is cleared even when the value is JSON null, so an explicit null is
                    // passed on as null rather than replaced by a default.
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    carbonEmissions = nullableIntAdapter.fromJson(reader)
                    // 0x1000 is bit 12, the position of carbonEmissions among the parameters.
                    mask0 = mask0 and 0x1000.inv()
                }
            }
        }
        reader.endObject()

        // Both optional properties present: use the primary constructor, otherwise the defaults constructor
        return if (mask0 == 0xffffe7ff.toInt()) {
            LogBookExport(
                id ?: throw Util.missingProperty("id", "id", reader),
                date ?: throw Util.missingProperty("date", "date", reader),
                arrivalTime ?: throw Util.missingProperty("arrivalTime", "arrivalTime", reader),
                classification ?: throw Util.missingProperty("classification", "classification", reader),
                departureTime ?: throw Util.missingProperty("departureTime", "departureTime", reader),
                destination ?: throw Util.missingProperty("destination", "destination", reader),
                distanceInMeters ?: throw Util.missingProperty("distanceInMeters", "distanceInMeters", reader),
                origin ?: throw Util.missingProperty("origin", "origin", reader),
                transportation ?: throw Util.missingProperty("transportation", "transportation", reader),
                transportModes ?: throw Util.missingProperty("transportModes", "transportModes", reader),
                travelMinutes ?: throw Util.missingProperty("travelMinutes", "travelMinutes", reader),
                calories,
                carbonEmissions
            )
        } else {
            // The signature has the thirteen property types, then an int mask and a marker
            // parameter. The two longs use the primitive type while the two ints are boxed, and
            // this must match LogBookExport's declared constructor exactly or
            // getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor =
                constructorRef
                    ?: LogBookExport::class.java.getDeclaredConstructor(
                        String::class.java, LocalDate::class.java, OffsetDateTime::class.java,
                        TripClassification::class.java, OffsetDateTime::class.java, String::class.java,
                        java.lang.Long.TYPE, String::class.java, String::class.java,
                        List::class.java, java.lang.Long.TYPE, Int::class.javaObjectType,
                        Int::class.javaObjectType, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                        .also { this.constructorRef = it }
            // Required fields are checked in declaration order, so only the first missing one is
            // reported; with both id and date absent, the error names id.
            if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            } else if (date == null) {
                throw Util.missingProperty("date", "date", reader)
            } else if (arrivalTime == null) {
                throw Util.missingProperty("arrivalTime", "arrivalTime", reader)
            } else if (classification == null) {
                throw Util.missingProperty("classification", "classification", reader)
            } else if (departureTime == null) {
                throw Util.missingProperty("departureTime", "departureTime", reader)
            } else if (destination == null) {
                throw Util.missingProperty("destination", "destination", reader)
            } else if (distanceInMeters == null) {
                throw Util.missingProperty("distanceInMeters", "distanceInMeters", reader)
            } else if (origin == null) {
                throw Util.missingProperty("origin", "origin", reader)
            } else if (transportation == null) {
                throw Util.missingProperty("transportation", "transportation", reader)
            } else if (transportModes == null) {
                throw Util.missingProperty("transportModes", "transportModes", reader)
            } else if (travelMinutes == null) {
                throw Util.missingProperty("travelMinutes", "travelMinutes", reader)
            } else {
                // The mask goes in as the fourteenth argument and null as the marker. In Kotlin's
                // defaults constructor, each parameter whose bit is still set receives its
                // declared default instead of the passed value, which is why the null placeholders
                // for missing optional fields are harmless.
                localConstructor.newInstance(
                    id,
                    date,
                    arrivalTime,
                    classification,
                    departureTime,
                    destination,
                    distanceInMeters,
                    origin,
                    transportation,
                    transportModes,
                    travelMinutes,
                    calories,
                    carbonEmissions,
                    mask0,
                    null
                )
            }
        }
    }

    /**
     * Always emits the keys in the same order as the options table. Passing null throws, so
     * callers writing nullable values must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: LogBookExport?): Unit = writer.run {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        beginObject()
        name("id")
        stringAdapter.toJson(writer, value_.id)
        name("date")
        localDateAdapter.toJson(writer, value_.date)
        name("arrivalTime")
        offsetDateTimeAdapter.toJson(writer, value_.arrivalTime)
        name("classification")
        classificationAdapter.toJson(writer, value_.classification)
        name("departureTime")
        offsetDateTimeAdapter.toJson(writer, value_.departureTime)
        name("destination")
        stringAdapter.toJson(writer, value_.destination)
        name("distanceInMeters")
        longAdapter.toJson(writer, value_.distanceInMeters)
        name("origin")
        stringAdapter.toJson(writer, value_.origin)
        name("transportation")
        stringAdapter.toJson(writer, value_.transportation)
        name("transportModes")
        transportModesAdapter.toJson(writer, value_.transportModes)
        name("travelMinutes")
        longAdapter.toJson(writer, value_.travelMinutes)
        name("calories")
        // A null calories or carbonEmissions is passed to the boxed adapter, which writes it as a
        // JSON null value.
        nullableIntAdapter.toJson(writer, value_.calories)
        name("carbonEmissions")
        nullableIntAdapter.toJson(writer, value_.carbonEmissions)
        endObject()
    }
}
