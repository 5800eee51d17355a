/*
 * Converts PriveRexVehicleOnDemandDetails to and from JSON with Moshi, using one sub-adapter per
 * property type, with pickupTime and returnTime sharing one. fromJson accepts keys in any order,
 * skips unknown ones and records each key it sees in a bit mask; every property is optional and
 * may be null. If all five keys appeared, the constructor is called directly; otherwise the mask
 * goes to a defaults constructor found by reflection and cached in constructorRef.
 */
package com.quavatra.biz.api.msc.model

import java.lang.reflect.Constructor
import java.time.OffsetDateTime
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PriveRexVehicleOnDemandDetailsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PriveRexVehicleOnDemandDetails>() {
  /**
   * Position in this list is the index selectName returns and must match the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("locked", "pickupTime",
      "rentalState", "returnTime", "vehicle")

  private val booleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "locked")

  private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "pickupTime")

  private val vehicleRentalStateAdapter: JsonAdapter<VehicleRentalState?> =
      moshi.adapter(VehicleRentalState::class.java, emptySet(), "rentalState")

  private val vehicleAdapter: JsonAdapter<VehicleOnDemandDetailsVehicle?> =
      moshi.adapter(VehicleOnDemandDetailsVehicle::class.java, emptySet(), "vehicle")

  /**
   * Volatile so a constructor looked up on one thread is seen by others; a race only repeats the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<PriveRexVehicleOnDemandDetails>? = null

  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("PriveRexVehicleOnDemandDetails").append(')')
  }

  override fun toJson(writer: JsonWriter, value_: PriveRexVehicleOnDemandDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("locked")
    booleanAdapter.toJson(writer, value_.locked)
    writer.name("pickupTime")
    offsetDateTimeAdapter.toJson(writer, value_.pickupTime)
    writer.name("rentalState")
    vehicleRentalStateAdapter.toJson(writer, value_.rentalState)
    writer.name("returnTime")
    offsetDateTimeAdapter.toJson(writer, value_.returnTime)
    writer.name("vehicle")
    vehicleAdapter.toJson(writer, value_.vehicle)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): PriveRexVehicleOnDemandDetails {
    var locked: Boolean? = null
    var pickupTime: OffsetDateTime? = null
    var rentalState: VehicleRentalState? = null
    var returnTime: OffsetDateTime? = null
    var vehicle: VehicleOnDemandDetailsVehicle? = null
    // Bit i stays set until the key at options index i is read, and is cleared even if that value
    // is JSON null.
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
          locked = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          pickupTime = offsetDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          rentalState = vehicleRentalStateAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          returnTime = offsetDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          vehicle = vehicleAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 has bits 0 to 4 cleared, meaning all five keys appeared. For an object holding
    // only locked the mask is 0xfffffffe, so the reflective path runs and the other four
    // properties take their declared defaults, which are null.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return PriveRexVehicleOnDemandDetails(
        locked = locked,
        pickupTime = pickupTime,
        rentalState = rentalState,
        returnTime = returnTime,
        vehicle = vehicle
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PriveRexVehicleOnDemandDetails> =
          this.constructorRef ?:
          PriveRexVehicleOnDemandDetails::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
              OffsetDateTime::class.java, VehicleRentalState::class.java, OffsetDateTime::class.java,
              VehicleOnDemandDetailsVehicle::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // mask0 selects which of the five arguments are replaced by defaults, and the trailing null
      // fills the marker parameter of the defaults constructor.
      return localConstructor.newInstance(
        locked,
        pickupTime,
        rentalState,
        returnTime,
        vehicle,
        mask0,
        null
      )
    }
  }
}
