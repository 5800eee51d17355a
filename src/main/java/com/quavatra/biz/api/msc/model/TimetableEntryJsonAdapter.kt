/*
 * Converts TimetableEntry objects to and from JSON objects with twelve named properties, using
 * delegate adapters that are looked up once from the given Moshi instance and then reused. The
 * location and stop-time adapters each serve both the arrival and the departure field, and one
 * String adapter serves four text fields. fromJson records in a bit mask which keys appeared. It
 * then picks either the plain constructor or a reflectively found constructor that also takes that
 * mask, and caches the reflective one in constructorRef. toJson writes all twelve names in the
 * same order as the options table.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TimetableEntryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TimetableEntry>() {
    /**
     * The index of each name here is the number selectName returns, and the when branches and mask
     * bits in fromJson depend on it: "platform" is index 5 and clears bit 0x20. Reordering or
     * inserting names means renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "arrivalLocation", "arrivalTime", "departureLocation", "departureTime",
        "journeyPointId", "platform", "serviceDestination", "serviceDirection",
        "serviceOrigin", "situations", "transitService", "wheelchairAccessible"
    )

    private val arrivalLocationAdapter: JsonAdapter<TimetableLocation?> =
        moshi.adapter(TimetableLocation::class.java, emptySet(), "arrivalLocation")
    private val arrivalTimeAdapter: JsonAdapter<StopTime?> =
        moshi.adapter(StopTime::class.java, emptySet(), "arrivalTime")
    /**
     * This single String adapter is used for journeyPointId, platform, serviceDestination and
     * serviceOrigin; "journeyPointId" is only the name passed to the lookup.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "journeyPointId")
    private val serviceDirectionAdapter: JsonAdapter<ServiceDirectionDirection?> =
        moshi.adapter(ServiceDirectionDirection::class.java, emptySet(), "serviceDirection")
    private val situationsAdapter: JsonAdapter<List<Situation>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Situation::class.java
            ), emptySet(), "situations"
        )
    private val transitServiceAdapter: JsonAdapter<TransitService?> =
        moshi.adapter(TransitService::class.java, emptySet(), "transitService")
    /**
     * javaObjectType asks for the boxed Boolean type rather than the primitive one, matching the
     * nullable wheelchairAccessible field.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "wheelchairAccessible")

    @Volatile
    private var constructorRef: Constructor<TimetableEntry>? = null

    override fun fromJson(reader: JsonReader): TimetableEntry? {
        reader.beginObject()
        // Each cleared bit marks a property that was present in the JSON
        var mask = -1
        var arrivalLocation: TimetableLocation? = null
        var arrivalTime: StopTime? = null
        var departureLocation: TimetableLocation? = null
        var departureTime: StopTime? = null
        var journeyPointId: String? = null
        var platform: String? = null
        var serviceDestination: String? = null
        var serviceDirection: ServiceDirectionDirection? = null
        var serviceOrigin: String? = null
        var situations: List<Situation>? = null
        var transitService: TransitService? = null
        var wheelchairAccessible: Boolean? = null

        // A key given twice overwrites the earlier value and clears the same bit again, so the
        // last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    arrivalLocation = arrivalLocationAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    arrivalTime = arrivalTimeAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    // departureLocation shares the arrival adapter because both fields are
                    // TimetableLocation; departureTime does the same with the StopTime adapter.
                    departureLocation = arrivalLocationAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    departureTime = arrivalTimeAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    journeyPointId = stringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    platform = stringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    serviceDestination = stringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    serviceDirection = serviceDirectionAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    serviceOrigin = stringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    situations = situationsAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    transitService = transitServiceAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    wheelchairAccessible = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values so the reader stays
                    // positioned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4096 is -1 with the twelve low bits cleared, which means every key appeared, even if
        // its value was JSON null. If only "platform" is absent, the mask stays -4096 or 0x20,
        // which is -4064, so the reflective branch runs.
        return if (mask == -4096) {
            TimetableEntry(
                arrivalLocation, arrivalTime, departureLocation, departureTime,
                journeyPointId, platform, serviceDestination, serviceDirection,
                serviceOrigin, situations, transitService, wheelchairAccessible
            )
        } else {
            // Missing properties are filled with their defaults by the synthetic constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructorRef = constructorRef ?: TimetableEntry::class.java.getDeclaredConstructor(
                TimetableLocation::class.java, StopTime::class.java,
                TimetableLocation::class.java, StopTime::class.java,
                String::class.java, String::class.java,
                String::class.java, ServiceDirectionDirection::class.java,
                String::class.java, List::class.java,
                TransitService::class.java, Boolean::class.javaObjectType,
                Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Bits still set in mask mark the properties absent from the JSON; with
            // wheelchairAccessible missing, 0x800 stays set. The trailing null fills the parameter
            // typed as the default-constructor marker.
            localConstructorRef.newInstance(
                arrivalLocation, arrivalTime,
                departureLocation, departureTime,
                journeyPointId, platform,
                serviceDestination, serviceDirection,
                serviceOrigin, situations,
                transitService, wheelchairAccessible,
                mask, null
            )
        }
    }

    /**
     * Every property is written, including null ones, which are handed to their delegate adapters
     * unchanged; the key order matches the options table.
     */
    override fun toJson(writer: JsonWriter, value_: TimetableEntry?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("arrivalLocation")
        arrivalLocationAdapter.toJson(writer, value_.arrivalLocation)
        writer.name("arrivalTime")
        arrivalTimeAdapter.toJson(writer, value_.arrivalTime)
        writer.name("departureLocation")
        arrivalLocationAdapter.toJson(writer, value_.departureLocation)
        writer.name("departureTime")
        arrivalTimeAdapter.toJson(writer, value_.departureTime)
        writer.name("journeyPointId")
        stringAdapter.toJson(writer, value_.journeyPointId)
        writer.name("platform")
        stringAdapter.toJson(writer, value_.platform)
        writer.name("serviceDestination")
        stringAdapter.toJson(writer, value_.serviceDestination)
        writer.name("serviceDirection")
        serviceDirectionAdapter.toJson(writer, value_.serviceDirection)
        writer.name("serviceOrigin")
        stringAdapter.toJson(writer, value_.serviceOrigin)
        writer.name("situations")
        situationsAdapter.toJson(writer, value_.situations)
        writer.name("transitService")
        transitServiceAdapter.toJson(writer, value_.transitService)
        writer.name("wheelchairAccessible")
        nullableBooleanAdapter.toJson(writer, value_.wheelchairAccessible)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(TimetableEntry)".toString()
    }
}
