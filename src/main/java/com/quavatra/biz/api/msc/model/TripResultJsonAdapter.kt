/*
 * Converts between JSON objects and TripResult, reading "trip" as a required Trip and "updateDate"
 * as a nullable OffsetDateTime. A one-bit mask records whether updateDate was present. That bit
 * decides between a direct constructor call and a cached reflective constructor that applies
 * TripResult's default for the absent field.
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
import java.time.OffsetDateTime

class TripResultJsonAdapter(moshi: Moshi) : JsonAdapter<TripResult>() {
    private val options = JsonReader.Options.of("trip", "updateDate")

    private val tripAdapter: JsonAdapter<Trip> = moshi.adapter(Trip::class.java, emptySet(),
            "trip")

    private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> = moshi.adapter(OffsetDateTime::class.java,
            emptySet(), "updateDate")

    @Volatile
    private var constructorRef: Constructor<TripResult>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(TripResult)")
    }

    override fun fromJson(reader: JsonReader): TripResult {
        var trip: Trip? = null
        var updateDate: OffsetDateTime? = null
        // Bit 1 stands for updateDate. It is cleared when that key is read, even with a null
        // value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> trip = tripAdapter.fromJson(reader) ?: throw unexpectedNull("trip", "trip", reader)
                1 -> {
                    updateDate = nullableOffsetDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -3 means updateDate appeared, so both values are known and the plain constructor is
        // used. When the key is absent the mask stays -1 and the defaults-aware constructor runs.
        if (mask0 == -3) {
            return TripResult(
                    trip = trip ?: throw missingProperty("trip", "trip", reader),
                    updateDate = updateDate
            )
        }
        // Parameters are Trip, OffsetDateTime, the int mask and the marker. The lookup is cached
        // in constructorRef after its first use.
        val localConstructor = constructorRef ?: TripResult::class.java.getDeclaredConstructor(Trip::class.java,
                OffsetDateTime::class.java, Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorRef = it
        }
        return localConstructor.newInstance(trip ?: throw missingProperty("trip", "trip", reader),
                updateDate, mask0, null)
    }

    /**
     * A null TripResult throws. Both properties are always named, and a null updateDate is written
     * through its nullable adapter.
     */
    override fun toJson(writer: JsonWriter, value_: TripResult?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("trip")
        tripAdapter.toJson(writer, value_.trip)
        writer.name("updateDate")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.updateDate)
        writer.endObject()
    }
}
