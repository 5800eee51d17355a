/*
 * Converts JSON objects to and from PriveRexRideDetails using Moshi. Construction fetches one
 * nullable adapter per property type from the Moshi instance, and both directions hand each value
 * to those adapters. fromJson matches keys against a fixed name table, gathers up to twelve values
 * in locals and records which keys it saw in a bit mask. The mask then decides between the primary
 * constructor and a cached reflective default-argument constructor. toJson writes the twelve
 * properties back in a fixed order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class PriveRexRideDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PriveRexRideDetails>() {
  /**
   * Index order here must match the when branches in fromJson, because selectName returns the
   * position of the matched name; inserting or reordering a name shifts every branch after it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("brandName", "driver",
      "driversRide", "dropTime", "dropWindow", "pickTime", "pickWindow", "ride", "rideStatus",
      "travelClass", "vehicle", "vehiclePosition")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "brandName")

  private val nullableDriverAdapter: JsonAdapter<Driver?> =
      moshi.adapter(Driver::class.java, emptySet(), "driver")

  private val nullableDriversRideAdapter: JsonAdapter<DriversRide?> =
      moshi.adapter(DriversRide::class.java, emptySet(), "driversRide")

  /**
   * This adapter serves both dropTime and pickTime, just as the TimeWindow adapter below serves
   * both windows; the name passed in is only that of the first property using it.
   */
  private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "dropTime")

  private val nullableTimeWindowAdapter: JsonAdapter<TimeWindow?> =
      moshi.adapter(TimeWindow::class.java, emptySet(), "dropWindow")

  private val nullableRideAdapter: JsonAdapter<Ride?> =
      moshi.adapter(Ride::class.java, emptySet(), "ride")

  private val nullableRideStatusAdapter: JsonAdapter<RideStatus?> =
      moshi.adapter(RideStatus::class.java, emptySet(), "rideStatus")

  private val nullableTravelClassAdapter: JsonAdapter<TravelClass?> =
      moshi.adapter(TravelClass::class.java, emptySet(), "travelClass")

  private val nullableVehicleAdapter: JsonAdapter<Vehicle?> =
      moshi.adapter(Vehicle::class.java, emptySet(), "vehicle")

  private val nullableVehiclePositionAdapter: JsonAdapter<VehiclePosition?> =
      moshi.adapter(VehiclePosition::class.java, emptySet(), "vehiclePosition")

  /**
   * Holds the default-argument constructor once it has been looked up. Volatile publishes it to
   * other threads, and if two threads race on the first lookup, both just store an equivalent
   * constructor.
   */
  @Volatile
  private var constructorRef: Constructor<PriveRexRideDetails>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("PriveRexRideDetails").append(')') }

  override fun fromJson(reader: JsonReader): PriveRexRideDetails {
    var brandName: String? = null
    var driver: Driver? = null
    var driversRide: DriversRide? = null
    var dropTime: OffsetDateTime? = null
    var dropWindow: TimeWindow? = null
    var pickTime: OffsetDateTime? = null
    var pickWindow: TimeWindow? = null
    var ride: Ride? = null
    var rideStatus: RideStatus? = null
    var travelClass: TravelClass? = null
    var vehicle: Vehicle? = null
    var vehiclePosition: VehiclePosition? = null
    // Starts with every bit set. Each key read clears its own bit, from 1 for brandName up to 2048
    // for vehiclePosition, so any bit still set at the end marks a property that was absent.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          brandName = nullableStringAdapter.fromJson(reader)
          // An explicit JSON null still clears the bit, so it yields null rather than the
          // property's default; only a missing key keeps the default.
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          driver = nullableDriverAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          driversRide = nullableDriversRideAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          dropTime = nullableOffsetDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          dropWindow = nullableTimeWindowAdapter.fromJson(reader)
          mask0 = mask0 and 16.inv()
        }
        5 -> {
          pickTime = nullableOffsetDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 32.inv()
        }
        6 -> {
          pickWindow = nullableTimeWindowAdapter.fromJson(reader)
          mask0 = mask0 and 64.inv()
        }
        7 -> {
          ride = nullableRideAdapter.fromJson(reader)
          mask0 = mask0 and 128.inv()
        }
        8 -> {
          rideStatus = nullableRideStatusAdapter.fromJson(reader)
          mask0 = mask0 and 256.inv()
        }
        9 -> {
          travelClass = nullableTravelClassAdapter.fromJson(reader)
          mask0 = mask0 and 512.inv()
        }
        10 -> {
          vehicle = nullableVehicleAdapter.fromJson(reader)
          mask0 = mask0 and 1024.inv()
        }
        11 -> {
          vehiclePosition = nullableVehiclePositionAdapter.fromJson(reader)
          mask0 = mask0 and 2048.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffff000 is -1 with the twelve low bits cleared, which happens only when every key
    // appeared at least once. Example: a body with only brandName and ride gives -1 with bits 1
    // and 128 cleared, which is 0xffffff7e, so the else branch runs.
    if (mask0 == 0xfffff000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PriveRexRideDetails(
        brandName = brandName,
        driver = driver,
        driversRide = driversRide,
        dropTime = dropTime,
        dropWindow = dropWindow,
        pickTime = pickTime,
        pickWindow = pickWindow,
        ride = ride,
        rideStatus = rideStatus,
        travelClass = travelClass,
        vehicle = vehicle,
        vehiclePosition = vehiclePosition
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      var localConstructor = this.constructorRef

      if (localConstructor == null) {
        // The parameter list is the twelve property types, then the int mask and the marker type,
        // matching Kotlin's default-argument constructor. It must change whenever a constructor
        // parameter is added, removed or retyped, or this lookup throws NoSuchMethodException.
        localConstructor = PriveRexRideDetails::class.java.getDeclaredConstructor(
            String::class.java, Driver::class.java, DriversRide::class.java,
            OffsetDateTime::class.java, TimeWindow::class.java, OffsetDateTime::class.java,
            TimeWindow::class.java, Ride::class.java, RideStatus::class.java,
            TravelClass::class.java, Vehicle::class.java, VehiclePosition::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // Passing mask0 tells the constructor which parameters to replace with their declared
      // defaults; the trailing null fills the marker slot.
      return localConstructor.newInstance(
        brandName, driver, driversRide, dropTime, dropWindow, pickTime, pickWindow, ride,
        rideStatus, travelClass, vehicle, vehiclePosition,
        mask0,  /*DefaultConstructorMarker*/
        null
      )
    }
  }

  /**
   * Properties are written in declaration order, whatever order they were read in, each through
   * the same adapter used to read it.
   */
  override fun toJson(writer: JsonWriter, value_: PriveRexRideDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("brandName")
    nullableStringAdapter.toJson(writer, value_.brandName)
    writer.name("driver")
    nullableDriverAdapter.toJson(writer, value_.driver)
    writer.name("driversRide")
    nullableDriversRideAdapter.toJson(writer, value_.driversRide)
    writer.name("dropTime")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.dropTime)
    writer.name("dropWindow")
    nullableTimeWindowAdapter.toJson(writer, value_.dropWindow)
    writer.name("pickTime")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.pickTime)
    writer.name("pickWindow")
    nullableTimeWindowAdapter.toJson(writer, value_.pickWindow)
    writer.name("ride")
    nullableRideAdapter.toJson(writer, value_.ride)
    writer.name("rideStatus")
    nullableRideStatusAdapter.toJson(writer, value_.rideStatus)
    writer.name("travelClass")
    nullableTravelClassAdapter.toJson(writer, value_.travelClass)
    writer.name("vehicle")
    nullableVehicleAdapter.toJson(writer, value_.vehicle)
    writer.name("vehiclePosition")
    nullableVehiclePositionAdapter.toJson(writer, value_.vehiclePosition)
    writer.endObject()
  }
}
