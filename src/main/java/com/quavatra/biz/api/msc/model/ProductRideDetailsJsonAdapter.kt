/*
 * Converts ProductRideDetails to and from JSON with Moshi, delegating each property to an adapter
 * fetched once from the given Moshi instance at construction. toJson writes all ten keys in a
 * fixed order, with JSON null for null properties. fromJson matches keys against a prebuilt
 * options table and records in an int mask which of the ten properties appeared. When all ten
 * appear it calls the constructor directly; otherwise it calls the Kotlin defaults constructor,
 * found by reflection and cached in constructorRef. The options order, the branch indices, the
 * mask bits and the constructor parameter order must all stay aligned.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class ProductRideDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<ProductRideDetails>() {
    /**
     * A key's position in this list is the index selectName returns, so reordering names here
     * changes which branch in fromJson handles each key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "brandName",
        "driver",
        "driversRide",
        "dropTime",
        "dropWindow",
        "pickTime",
        "pickWindow",
        "ride",
        "travelClass",
        "vehicle"
    )
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "brandName")
    private val driverAdapter: JsonAdapter<Driver?> = moshi.adapter(Driver::class.java, emptySet(), "driver")
    private val driversRideAdapter: JsonAdapter<DriversRide?> = moshi.adapter(DriversRide::class.java, emptySet(), "driversRide")
    /**
     * The drop and pick properties share one OffsetDateTime adapter and one TimeWindow adapter, so
     * both times use the same JSON format; Moshi has no built-in adapter for java.time types, so
     * the Moshi instance must supply one for OffsetDateTime.
     */
    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> = moshi.adapter(OffsetDateTime::class.java, emptySet(), "dropTime")
    private val timeWindowAdapter: JsonAdapter<TimeWindow?> = moshi.adapter(TimeWindow::class.java, emptySet(), "dropWindow")
    private val rideAdapter: JsonAdapter<Ride?> = moshi.adapter(Ride::class.java, emptySet(), "ride")
    private val travelClassAdapter: JsonAdapter<TravelClass?> = moshi.adapter(TravelClass::class.java, emptySet(), "travelClass")
    private val vehicleAdapter: JsonAdapter<Vehicle?> = moshi.adapter(Vehicle::class.java, emptySet(), "vehicle")
    /**
     * Volatile, so a constructor cached by one thread is seen by others; concurrent first calls
     * may each look it up, which only repeats the reflection.
     */
    @Volatile
    private var constructorRef: Constructor<ProductRideDetails>? = null

    /**
     * A null value throws instead of being written as JSON null; callers that need null use the
     * nullSafe wrapper.
     */
    override fun toJson(jsonWriter: JsonWriter, value_: ProductRideDetails?) {
        value_?.let {
            jsonWriter.beginObject()
            jsonWriter.name("brandName")
            stringAdapter.toJson(jsonWriter, it.brandName)
            jsonWriter.name("driver")
            driverAdapter.toJson(jsonWriter, it.driver)
            jsonWriter.name("driversRide")
            driversRideAdapter.toJson(jsonWriter, it.driversRide)
            jsonWriter.name("dropTime")
            offsetDateTimeAdapter.toJson(jsonWriter, it.dropTime)
            jsonWriter.name("dropWindow")
            timeWindowAdapter.toJson(jsonWriter, it.dropWindow)
            jsonWriter.name("pickTime")
            offsetDateTimeAdapter.toJson(jsonWriter, it.pickTime)
            jsonWriter.name("pickWindow")
            timeWindowAdapter.toJson(jsonWriter, it.pickWindow)
            jsonWriter.name("ride")
            rideAdapter.toJson(jsonWriter, it.ride)
            jsonWriter.name("travelClass")
            travelClassAdapter.toJson(jsonWriter, it.travelClass)
            jsonWriter.name("vehicle")
            vehicleAdapter.toJson(jsonWriter, it.vehicle)
            jsonWriter.endObject()
        } ?: run {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
    }

    override fun fromJson(jsonReader: JsonReader): ProductRideDetails {
        jsonReader.beginObject()
        // Starts with all bits set; each property seen clears its own bit, so if bit n is still
        // set at the end, the key at options index n was absent.
        var i: Int = -1
        var brandName: String? = null
        var driver: Driver? = null
        var driversRide: DriversRide? = null
        var dropTime: OffsetDateTime? = null
        var dropWindow: TimeWindow? = null
        var pickTime: OffsetDateTime? = null
        var pickWindow: TimeWindow? = null
        var ride: Ride? = null
        var travelClass: TravelClass? = null
        var vehicle: Vehicle? = null
        while (jsonReader.hasNext()) {
            when (jsonReader.selectName(options)) {
                -1 -> {
                    // Index -1 means the key is not in options; skipping both its name and its
                    // value lets unknown fields pass without failing the parse.
                    jsonReader.skipName()
                    jsonReader.skipValue()
                }

                0 -> {
                    brandName = stringAdapter.fromJson(jsonReader)
                    // -2 has every bit set except bit 0, so this clears the brandName bit; an
                    // explicit JSON null also clears it, so a key with a null value counts as
                    // present.
                    i = i and -2
                }

                1 -> {
                    driver = driverAdapter.fromJson(jsonReader)
                    // Each later branch clears the next bit: -3 clears bit 1, -5 bit 2, and so on
                    // up to -513 for bit 9.
                    i = i and -3
                }

                2 -> {
                    driversRide = driversRideAdapter.fromJson(jsonReader)
                    i = i and -5
                }

                3 -> {
                    dropTime = offsetDateTimeAdapter.fromJson(jsonReader)
                    i = i and -9
                }

                4 -> {
                    dropWindow = timeWindowAdapter.fromJson(jsonReader)
                    i = i and -17
                }

                5 -> {
                    pickTime = offsetDateTimeAdapter.fromJson(jsonReader)
                    i = i and -33
                }

                6 -> {
                    pickWindow = timeWindowAdapter.fromJson(jsonReader)
                    i = i and -65
                }

                7 -> {
                    ride = rideAdapter.fromJson(jsonReader)
                    i = i and -129
                }

                8 -> {
                    travelClass = travelClassAdapter.fromJson(jsonReader)
                    i = i and -257
                }

                9 -> {
                    vehicle = vehicleAdapter.fromJson(jsonReader)
                    i = i and -513
                }
            }
        }
        jsonReader.endObject()
        // -1024 is -1 with the low ten bits cleared, reached only when all ten keys appeared. An
        // object with only brandName and driver ends with i = -4, so bits 2 to 9 stay set and the
        // defaults path below runs.
        if (i == -1024) {
            return ProductRideDetails(
                brandName,
                driver,
                driversRide,
                dropTime,
                dropWindow,
                pickTime,
                pickWindow,
                ride,
                travelClass,
                vehicle
            )
        }
        // Some fields were absent: use the synthetic defaults constructor with the missing-field mask
        val constructorRef: Constructor<ProductRideDetails> = this.constructorRef
            ?: ProductRideDetails::class.java.getDeclaredConstructor(
                String::class.java,
                Driver::class.java,
                DriversRide::class.java,
                OffsetDateTime::class.java,
                TimeWindow::class.java,
                OffsetDateTime::class.java,
                TimeWindow::class.java,
                Ride::class.java,
                TravelClass::class.java,
                Vehicle::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The mask tells the defaults constructor which parameters to replace with their declared
        // defaults, and the trailing null fills its marker parameter; with mask -4, only brandName
        // and driver keep the values read.
        val newInstance: ProductRideDetails = constructorRef.newInstance(
            *arrayOf(
                brandName,
                driver,
                driversRide,
                dropTime,
                dropWindow,
                pickTime,
                pickWindow,
                ride,
                travelClass,
                vehicle,
                Integer.valueOf(i),
                null
            )
        )
        return newInstance
    }

    /**
     * Gives a fixed label when the adapter itself is printed.
     */
    override fun toString(): String {
        val sb = StringBuilder(40)
        sb.append("GeneratedJsonAdapter(ProductRideDetails)")
        return sb.toString()
    }
}
