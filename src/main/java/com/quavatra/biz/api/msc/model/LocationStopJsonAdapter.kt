/*
 * Converts LocationStop to and from JSON objects with Moshi, handing each of the five properties
 * to an adapter taken from the Moshi instance at construction. fromJson records in a bit mask
 * which keys arrived. When all five arrived it calls the primary constructor. Otherwise it calls
 * the Kotlin defaults constructor, which is found by reflection once and cached in constructorRef,
 * so absent keys get their declared defaults. toJson writes all five names in a fixed order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LocationStopJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LocationStop>() {
    /**
     * selectName returns the index of a matched name in this list, so the order here fixes both
     * the when branches 0 to 4 and the mask bits 0x1 to 0x10.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("platform", "schedule", "timetable", "transitServices", "transportations")
    private val platformAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "platform")
    private val scheduleAdapter: JsonAdapter<List<Timetable>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Timetable::class.java), emptySet(), "schedule")
    private val timetableAdapter: JsonAdapter<List<TimetableEntry>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TimetableEntry::class.java), emptySet(), "timetable")
    private val transitServicesAdapter: JsonAdapter<List<TransitService>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TransitService::class.java), emptySet(), "transitServices")
    private val transportationsAdapter: JsonAdapter<List<Transportation>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Transportation::class.java), emptySet(), "transportations")

    @Volatile
    private var constructorRef: Constructor<LocationStop>? = null

    override fun toString(): String {
        // The capacity 34 is the exact length of the appended text.
        return buildString(34) { append("GeneratedJsonAdapter(LocationStop)") }
    }

    override fun fromJson(reader: JsonReader): LocationStop? {
        var platform: String? = null
        var schedule: List<Timetable>? = null
        var timetable: List<TimetableEntry>? = null
        var transitServices: List<TransitService>? = null
        var transportations: List<Transportation>? = null
        // Starts with all bits set, and each property read clears its bit, so a bit still set
        // marks an absent key. With all five read the value becomes -32, which has only the low
        // five bits clear.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside options are consumed together with their values and ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    platform = platformAdapter.fromJson(reader)
                    // A repeated key overwrites the earlier value and clears the same bit again.
                    // An explicit JSON null still counts as present.
                    mask = mask and (0x1.inv().toInt())
                }
                1 -> {
                    schedule = scheduleAdapter.fromJson(reader)
                    mask = mask and (0x2.inv())
                }
                2 -> {
                    timetable = timetableAdapter.fromJson(reader)
                    mask = mask and (0x4.inv())
                }
                3 -> {
                    transitServices = transitServicesAdapter.fromJson(reader)
                    mask = mask and (0x8.inv())
                }
                4 -> {
                    transportations = transportationsAdapter.fromJson(reader)
                    mask = mask and (0x10.inv())
                }
            }
        }
        reader.endObject()
        // All five properties were present, so no defaults are needed.
        if (mask == -32) {
            return LocationStop(
                platform,
                schedule,
                timetable,
                transitServices,
                transportations
            )
        }
        // Otherwise the synthetic defaults constructor fills in the missing properties.
        var constructorRef = this.constructorRef
        if (constructorRef === null) {
            // The parameter types must match the primary constructor's erased parameter list,
            // followed by the int mask and the marker. If the class's properties change, this
            // lookup fails at runtime with NoSuchMethodException.
            constructorRef = LocationStop::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = constructorRef
        }
        // For example, with only platform and schedule present the mask is -1 & ~0x1 & ~0x2 = -4.
        // Bits 0x4, 0x8 and 0x10 stay set, so timetable, transitServices and transportations take
        // their null defaults. The trailing null fills the marker parameter.
        return constructorRef.newInstance(
            platform,
            schedule,
            timetable,
            transitServices,
            transportations, mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: LocationStop?) {
        if (value_ == null) {
            // A null LocationStop is rejected here; wrapping the adapter with nullSafe() writes
            // JSON null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every name is written even when its value is null, in the same order as options.
        writer.name("platform")
        platformAdapter.toJson(writer, value_.platform)
        writer.name("schedule")
        scheduleAdapter.toJson(writer, value_.schedule)
        writer.name("timetable")
        timetableAdapter.toJson(writer, value_.timetable)
        writer.name("transitServices")
        transitServicesAdapter.toJson(writer, value_.transitServices)
        writer.name("transportations")
        transportationsAdapter.toJson(writer, value_.transportations)
        writer.endObject()
    }
}
