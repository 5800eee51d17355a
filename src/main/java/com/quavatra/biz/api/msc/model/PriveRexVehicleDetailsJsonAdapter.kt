/*
 * Converts PriveRexVehicleDetails to and from JSON with Moshi, delegating each property to a
 * sub-adapter taken from the Moshi instance at construction. toJson writes all ten keys in a fixed
 * order, while fromJson accepts keys in any order, skips unknown ones and records in a bit mask
 * which optional keys appeared. The three booking times are required: a JSON null fails as soon as
 * it is read, and an absent key fails when the object is built. If every optional key appeared,
 * the constructor is called directly; otherwise the mask goes to a defaults constructor found by
 * reflection and cached in constructorRef.
 */
package com.quavatra.biz.api.msc.model

import java.lang.reflect.Constructor
import java.time.OffsetDateTime
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PriveRexVehicleDetailsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PriveRexVehicleDetails>() {
  /**
   * Position in this list is the index selectName returns, so each when branch in fromJson must
   * match it, from 0 for bookingEndTime to 9 for vehicle.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "bookingEndTime", "bookingStartTime", "earliestPickupTime", "acrissCode", "locked",
      "pickupTime", "rentalState", "returnTime", "unlockPin", "vehicle")

  /**
   * Used only for the three required times; a null it returns is rejected in fromJson instead of
   * being stored.
   */
  private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "bookingEndTime")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "acrissCode")

  private val booleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "locked")

  /**
   * Same type as offsetDateTimeAdapter but declared nullable, for pickupTime and returnTime, whose
   * nulls are kept.
   */
  private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "pickupTime")

  private val vehicleRentalStateAdapter: JsonAdapter<VehicleRentalState?> =
      moshi.adapter(VehicleRentalState::class.java, emptySet(), "rentalState")

  private val vehicleAdapter: JsonAdapter<Vehicle?> =
      moshi.adapter(Vehicle::class.java, emptySet(), "vehicle")

  /**
   * Filled on first use; volatile so a lookup made on one thread is seen by others, and concurrent
   * first calls may each look it up and store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<PriveRexVehicleDetails>? =
      null

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("PriveRexVehicleDetails").append(')')
  }

  /**
   * Emits every name in the same order as options, passing null property values straight to the
   * sub-adapters.
   */
  override fun toJson(writer: JsonWriter, value_: PriveRexVehicleDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bookingEndTime")
    offsetDateTimeAdapter.toJson(writer, value_.bookingEndTime)
    writer.name("bookingStartTime")
    offsetDateTimeAdapter.toJson(writer, value_.bookingStartTime)
    writer.name("earliestPickupTime")
    offsetDateTimeAdapter.toJson(writer, value_.earliestPickupTime)
    writer.name("acrissCode")
    stringAdapter.toJson(writer, value_.acrissCode)
    writer.name("locked")
    booleanAdapter.toJson(writer, value_.locked)
    writer.name("pickupTime")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.pickupTime)
    writer.name("rentalState")
    vehicleRentalStateAdapter.toJson(writer, value_.rentalState)
    writer.name("returnTime")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.returnTime)
    writer.name("unlockPin")
    stringAdapter.toJson(writer, value_.unlockPin)
    writer.name("vehicle")
    vehicleAdapter.toJson(writer, value_.vehicle)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): PriveRexVehicleDetails {
    var bookingEndTime: OffsetDateTime? = null
    var bookingStartTime: OffsetDateTime? = null
    var earliestPickupTime: OffsetDateTime? = null
    var acrissCode: String? = null
    var locked: Boolean? = null
    var pickupTime: OffsetDateTime? = null
    var rentalState: VehicleRentalState? = null
    var returnTime: OffsetDateTime? = null
    var unlockPin: String? = null
    var vehicle: Vehicle? = null
    // Starts with all bits set; reading the optional key at options index i clears bit i, so a bit
    // still set tells the defaults constructor to use that parameter's default. Bits 0 to 2 belong
    // to the required times and are never cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null for a required time throws here, before the rest of the object is read.
        0 -> bookingEndTime = offsetDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookingEndTime",
            "bookingEndTime", reader)
        1 -> bookingStartTime = offsetDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookingStartTime",
            "bookingStartTime", reader)
        2 -> earliestPickupTime = offsetDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("earliestPickupTime",
            "earliestPickupTime", reader)
        // The bit is cleared even when the value is JSON null, so an explicit null is passed on
        // instead of being replaced by the default.
        3 -> {
          acrissCode = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          locked = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          pickupTime = nullableOffsetDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          rentalState = vehicleRentalStateAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          returnTime = nullableOffsetDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          unlockPin = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          vehicle = vehicleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffc07 is the mask with bits 3 to 9 cleared, meaning all seven optional keys were seen.
    // JSON lacking only unlockPin leaves bit 8 set, giving 0xfffffd07, so the reflective path
    // runs.
    if (mask0 == 0xfffffc07.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return PriveRexVehicleDetails(
        bookingEndTime = bookingEndTime ?: throw Util.missingProperty("bookingEndTime",
            "bookingEndTime", reader),
        bookingStartTime = bookingStartTime ?: throw Util.missingProperty("bookingStartTime",
            "bookingStartTime", reader),
        earliestPickupTime = earliestPickupTime ?: throw Util.missingProperty("earliestPickupTime",
            "earliestPickupTime", reader),
        acrissCode = acrissCode,
        locked = locked,
        pickupTime = pickupTime,
        rentalState = rentalState,
        returnTime = returnTime,
        unlockPin = unlockPin,
        vehicle = vehicle
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PriveRexVehicleDetails> =
          this.constructorRef ?:
          PriveRexVehicleDetails::class.java.getDeclaredConstructor(OffsetDateTime::class.java,
              OffsetDateTime::class.java,
              OffsetDateTime::class.java, String::class.java, Boolean::class.javaObjectType,
              OffsetDateTime::class.java, VehicleRentalState::class.java, OffsetDateTime::class.java,
              String::class.java, Vehicle::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the parameter order of the lookup above; mask0 picks the parameters to
      // default and the trailing null fills the marker parameter. A required time absent from the
      // JSON throws missingProperty here.
      return localConstructor.newInstance(
        bookingEndTime ?: throw Util.missingProperty("bookingEndTime", "bookingEndTime", reader),
        bookingStartTime ?: throw Util.missingProperty("bookingStartTime", "bookingStartTime", reader),
        earliestPickupTime ?: throw Util.missingProperty("earliestPickupTime", "earliestPickupTime",
            reader),
        acrissCode,
        locked,
        pickupTime,
        rentalState,
        returnTime,
        unlockPin,
        vehicle,
        mask0,
        null
      )
    }
  }
}
