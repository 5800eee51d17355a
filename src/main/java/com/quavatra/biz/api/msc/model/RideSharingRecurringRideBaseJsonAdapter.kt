/*
 * Maps a recurring-ride JSON object to and from RideSharingRecurringRideBase with Moshi. fromJson
 * matches each key against a fixed options table and decodes its value with a child adapter for
 * that type. For each optional key it finds, it clears one bit in mask0. After the object closes,
 * the mask chooses between the plain constructor and a cached reflective call to Kotlin's defaults
 * constructor. The cached constructor reference is the only state kept between calls.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * JsonAdapter for [RideSharingRecurringRideBase].
 */
class RideSharingRecurringRideBaseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RideSharingRecurringRideBase>() {
    /**
     * The order of these names sets the index selectName returns, from 0 for identifier to 7 for
     * weekdays, so reordering them means renumbering the when branches and the mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "identifier", "arrivalTime", "communities", "departureTime", "destination", "origin",
        "state", "weekdays")

    private val identifierAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "identifier")
    /**
     * Decodes both arrivalTime and departureTime, because both are nullable strings;
     * destinationAdapter likewise decodes origin.
     */
    private val arrivalTimeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "arrivalTime")
    private val communitiesAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "communities")
    private val destinationAdapter: JsonAdapter<RideSharingLocation?> = moshi.adapter(RideSharingLocation::class.java, emptySet(), "destination")
    private val stateAdapter: JsonAdapter<RideSharingRecurringRideState?> = moshi.adapter(RideSharingRecurringRideState::class.java, emptySet(), "state")
    private val weekdaysAdapter: JsonAdapter<Set<DayOfWeek>?> = moshi.adapter(Types.newParameterizedType(Set::class.java, DayOfWeek::class.java), emptySet(), "weekdays")

    /**
     * Looked up on the first read that lacks an optional key, then reused; a race between threads
     * only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RideSharingRecurringRideBase>? = null

    override fun toString(): String {
        return buildString(50) {
            append("GeneratedJsonAdapter(").append("RideSharingRecurringRideBase").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): RideSharingRecurringRideBase {
        var identifier: String? = null
        var arrivalTime: String? = null
        // Bit n stands for constructor parameter n, and a cleared bit means the key was present.
        // Bit 0 (identifier) stays set because identifier has no default.
        var mask0 = -1
        var communities: List<String>? = null
        var departureTime: String? = null
        var destination: RideSharingLocation? = null
        var origin: RideSharingLocation? = null
        var state: RideSharingRecurringRideState? = null
        var weekdays: Set<DayOfWeek>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here with unexpectedNull, while an absent key fails
                // later with missingProperty.
                0 -> identifier = identifierAdapter.fromJson(reader) ?: throw Util.unexpectedNull("identifier", "identifier", reader)
                1 -> {
                    arrivalTime = arrivalTimeAdapter.fromJson(reader)
                    // Clears bit 1: -1 and 0xfffffffd gives 0xfffffffd.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    communities = communitiesAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    departureTime = arrivalTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    destination = destinationAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    origin = destinationAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    state = stateAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    weekdays = weekdaysAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                -1 -> {
                    // Unknown keys (index -1) are skipped name and value, so extra fields do not
                    // fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // mask0 equals 0xffffff01 only when bits 1 to 7 are all cleared, meaning all seven
        // optional keys appeared, even with null values. If only identifier and arrivalTime were
        // sent, mask0 stays 0xfffffffd and the reflective path runs.
        if (mask0 == 0xffffff01.toInt()) {
            // All parameters with defaults are aligned with the constructor, we can use the constructor.
            return RideSharingRecurringRideBase(
                identifier = identifier ?: throw Util.missingProperty("identifier", "identifier", reader),
                arrivalTime = arrivalTime,
                communities = communities,
                departureTime = departureTime,
                destination = destination,
                origin = origin,
                state = state,
                weekdays = weekdays,
            )
        }
        // Reflectively invoke the synthetic defaults constructor.
        var localConstructor = constructorRef
        if (localConstructor == null) {
            val constructors = RideSharingRecurringRideBase::class.java.getDeclaredConstructor(String::class.java, String::class.java, List::class.java, String::class.java, RideSharingLocation::class.java, RideSharingLocation::class.java, RideSharingRecurringRideState::class.java, Set::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
            localConstructor = constructors
            constructorRef = constructors
        }
        // Passing mask0 makes each absent optional key take its class default instead of the local
        // null.
        return localConstructor.newInstance(
            identifier ?: throw Util.missingProperty("identifier", "identifier", reader),
            arrivalTime,
            communities,
            departureTime,
            destination,
            origin,
            state,
            weekdays,
            mask0,
            null
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RideSharingRecurringRideBase?
    ) {
        // A null value throws IllegalArgumentException; to write JSON null, wrap the adapter with
        // nullSafe().
        requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        // All eight names are written on every call, in options order, and each value goes to its
        // child adapter even when it is null.
        writer.name("identifier")
        identifierAdapter.toJson(writer, value_.identifier)
        writer.name("arrivalTime")
        arrivalTimeAdapter.toJson(writer, value_.arrivalTime)
        writer.name("communities")
        communitiesAdapter.toJson(writer, value_.communities)
        writer.name("departureTime")
        arrivalTimeAdapter.toJson(writer, value_.departureTime)
        writer.name("destination")
        destinationAdapter.toJson(writer, value_.destination)
        writer.name("origin")
        destinationAdapter.toJson(writer, value_.origin)
        writer.name("state")
        stateAdapter.toJson(writer, value_.state)
        writer.name("weekdays")
        weekdaysAdapter.toJson(writer, value_.weekdays)
        writer.endObject()
    }
}
