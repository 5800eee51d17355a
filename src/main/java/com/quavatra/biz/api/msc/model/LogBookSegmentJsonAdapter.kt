/*
 * Converts LogBookSegment to and from JSON with Moshi. toJson writes the five keys in a fixed
 * order through per-type adapters. fromJson matches keys against options, rejects null or absent
 * required fields, and then builds the object. When both optional ints appeared in the input it
 * calls the constructor directly. Otherwise it falls back to the Kotlin default-arguments
 * constructor, which is found by reflection once and cached in constructorRef, and mask0 tells
 * that constructor which defaults to apply.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class LogBookSegmentJsonAdapter(moshi: Moshi) :
    JsonAdapter<LogBookSegment>() {

    /**
     * Volatile so that a constructor cached by one thread is seen by others; it stays null until a
     * read first lacks an optional key.
     */
    @Volatile
    private var constructorRef: Constructor<LogBookSegment>? = null

    /**
     * Each name's position here is the number selectName returns, so the when branches in fromJson
     * depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "distanceInMeters",
        "transportation", "travelDuration", "calories", "carbonEmissions"
    )

    /**
     * Uses the primitive long type, matching the non-null distanceInMeters property.
     */
    private val distanceInMetersAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "distanceInMeters")

    private val transportationAdapter: JsonAdapter<Transportation> =
        moshi.adapter(Transportation::class.java, emptySet(), "transportation")

    private val travelDurationAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "travelDuration")

    /**
     * Uses the boxed Int type so a JSON null reads as null; both calories and carbonEmissions go
     * through this one adapter.
     */
    private val caloriesAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "calories")

    override fun toJson(writer: JsonWriter, value_: LogBookSegment?) {
        // A null segment is rejected here, so callers writing a nullable value must wrap the
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("distanceInMeters")
        distanceInMetersAdapter.toJson(writer, value_.distanceInMeters)
        writer.name("transportation")
        transportationAdapter.toJson(writer, value_.transportation)
        writer.name("travelDuration")
        travelDurationAdapter.toJson(writer, value_.travelDuration)
        writer.name("calories")
        caloriesAdapter.toJson(writer, value_.calories)
        writer.name("carbonEmissions")
        caloriesAdapter.toJson(writer, value_.carbonEmissions)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): LogBookSegment {
        reader.beginObject()
        var distanceInMeters: Long? = null
        var transportation: Transportation? = null
        var travelDuration: String? = null
        var calories: Int? = null
        var carbonEmissions: Int? = null
        // Each cleared bit marks an optional field that was present in the JSON
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // input do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A repeated key overwrites the earlier value, and an explicit JSON null for a
                    // required field throws through unexpectedNull.
                    distanceInMeters = distanceInMetersAdapter.fromJson(reader)
                    if (distanceInMeters == null) {
                        throw unexpectedNull(
                            "distanceInMeters", "distanceInMeters", reader
                        )
                    }
                }

                1 -> {
                    transportation = transportationAdapter.fromJson(reader)
                    if (transportation == null) {
                        throw unexpectedNull(
                            "transportation", "transportation", reader
                        )
                    }
                }

                2 -> {
                    travelDuration = travelDurationAdapter.fromJson(reader)
                    if (travelDuration == null) {
                        throw unexpectedNull(
                            "travelDuration", "travelDuration", reader
                        )
                    }
                }

                3 -> {
                    calories = caloriesAdapter.fromJson(reader)
                    // Clears bit 3, the position of calories among the constructor parameters,
                    // even when the JSON value itself is null.
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    carbonEmissions = caloriesAdapter.fromJson(reader)
                    // Clears bit 4 for carbonEmissions, the fifth constructor parameter.
                    mask0 = mask0 and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // -25 is -1 with bits 3 and 4 cleared (-1 - 8 - 16), so both optional keys were present
        // and the plain constructor can take their values as read, null included.
        if (mask0 == -25) {
            // Required fields never seen in the JSON throw through missingProperty rather than as
            // a bare NullPointerException.
            return LogBookSegment(
                distanceInMeters = distanceInMeters ?: throw missingProperty(
                    "distanceInMeters", "distanceInMeters", reader
                ),
                transportation = transportation
                    ?: throw missingProperty(
                        "transportation", "transportation", reader
                    ),
                travelDuration = travelDuration
                    ?: throw missingProperty(
                        "travelDuration", "travelDuration", reader
                    ),
                calories = calories,
                carbonEmissions = carbonEmissions,
            )
        }
        // Missing optional fields get their defaults through the synthetic default-arguments constructor
        val localConstructor: Constructor<LogBookSegment> = this.constructorRef
            ?: LogBookSegment::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                Transportation::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // mask0 keeps a set bit for each optional key that was absent. For input lacking
        // carbonEmissions, mask0 is -9, so that parameter takes its default of null. The set bits
        // for the three required parameters have no defaults to apply, and the trailing null fills
        // the marker slot.
        return localConstructor.newInstance(
            distanceInMeters ?: throw missingProperty(
                "distanceInMeters", "distanceInMeters", reader
            ),
            transportation
                ?: throw missingProperty(
                    "transportation", "transportation", reader
                ),
            travelDuration
                ?: throw missingProperty(
                    "travelDuration", "travelDuration", reader
                ),
            calories,
            carbonEmissions,
            mask0,
            null
        )
    }

    override fun toString(): String {
        // 36 is exactly the length of the appended text.
        return buildString(36) {
            append("GeneratedJsonAdapter(LogBookSegment)")
        }
    }
}
