/*
 * Converts JSON objects to and from PriveRexRideSharingDetails with Moshi, in the same pattern as
 * the ride-details adapter: per-type nullable adapters built once, a name table driving fromJson,
 * and a bit mask of the keys seen. When all six keys are present, the primary constructor is
 * called. Otherwise a cached reflective default-argument constructor fills in the missing ones.
 * toJson writes all six properties in a fixed order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PriveRexRideSharingDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PriveRexRideSharingDetails>() {
  private val options: JsonReader.Options = JsonReader.Options.of("driver", "message", "offer",
      "rewards", "state", "vehicle")

  private val nullableDriverAdapter: JsonAdapter<Driver?> =
      moshi.adapter(Driver::class.java, emptySet(), "driver")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "message")

  private val nullablePriveRexRideSharingDetailsOfferAdapter:
      JsonAdapter<PriveRexRideSharingDetailsOffer?> =
          moshi.adapter(PriveRexRideSharingDetailsOffer::class.java, emptySet(), "offer")

  /**
   * The list type is built with Types.newParameterizedType so that Moshi knows to decode each
   * element as a RideSharingReward.
   */
  private val nullableListOfRideSharingRewardAdapter: JsonAdapter<List<RideSharingReward>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RideSharingReward::class.java),
          emptySet(), "rewards")

  private val nullableRideSharingRequestStateAdapter: JsonAdapter<RideSharingRequestState?> =
      moshi.adapter(RideSharingRequestState::class.java, emptySet(), "state")

  private val nullableVehicleAdapter: JsonAdapter<Vehicle?> =
      moshi.adapter(Vehicle::class.java, emptySet(), "vehicle")

  @Volatile
  private var constructorRef: Constructor<PriveRexRideSharingDetails>? = null

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("PriveRexRideSharingDetails").append(')') }

  override fun fromJson(reader: JsonReader): PriveRexRideSharingDetails {
    var driver: Driver? = null
    var message: String? = null
    var offer: PriveRexRideSharingDetailsOffer? = null
    var rewards: List<RideSharingReward>? = null
    var state: RideSharingRequestState? = null
    var vehicle: Vehicle? = null
    // Bits 1 through 32 track driver through vehicle in options order; a key present with a JSON
    // null still clears its bit.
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
          driver = nullableDriverAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          offer = nullablePriveRexRideSharingDetailsOfferAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          rewards = nullableListOfRideSharingRewardAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          state = nullableRideSharingRequestStateAdapter.fromJson(reader)
          mask0 = mask0 and 16.inv()
        }
        5 -> {
          vehicle = nullableVehicleAdapter.fromJson(reader)
          mask0 = mask0 and 32.inv()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 is -1 with the six low bits cleared. Example: {"message":"hi","state":null}
    // leaves mask0 at 0xffffffed, so the reflective path runs, and driver, offer, rewards and
    // vehicle take their defaults, which the data class declares as null.
    if (mask0 == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PriveRexRideSharingDetails(
        driver = driver,
        message = message,
        offer = offer,
        rewards = rewards,
        state = state,
        vehicle = vehicle
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      var localConstructor = this.constructorRef

      if (localConstructor == null) {
        // List appears here as the raw class because the constructor's parameter type is erased.
        // The types and their order must track the data class constructor exactly, or the lookup
        // throws NoSuchMethodException.
        localConstructor = PriveRexRideSharingDetails::class.java.getDeclaredConstructor(
            Driver::class.java, String::class.java, PriveRexRideSharingDetailsOffer::class.java,
            List::class.java, RideSharingRequestState::class.java, Vehicle::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        // The constructor is cached after the first lookup. The Volatile field lets other threads
        // reuse it, and a concurrent first lookup just stores an equal constructor twice.
        this.constructorRef = localConstructor
      }
      return localConstructor.newInstance(
        driver, message, offer, rewards, state, vehicle, mask0,  /*DefaultConstructorMarker*/
        null
      )
    }
  }

  /**
   * Writes each property name in declaration order, each value through the same adapter that reads
   * it.
   */
  override fun toJson(writer: JsonWriter, value_: PriveRexRideSharingDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("driver")
    nullableDriverAdapter.toJson(writer, value_.driver)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("offer")
    nullablePriveRexRideSharingDetailsOfferAdapter.toJson(writer, value_.offer)
    writer.name("rewards")
    nullableListOfRideSharingRewardAdapter.toJson(writer, value_.rewards)
    writer.name("state")
    nullableRideSharingRequestStateAdapter.toJson(writer, value_.state)
    writer.name("vehicle")
    nullableVehicleAdapter.toJson(writer, value_.vehicle)
    writer.endObject()
  }
}
