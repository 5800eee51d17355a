/*
 * Converts RideSharingRequest to and from JSON through Moshi, with one delegate adapter for each
 * property. fromJson accepts the fields in any order and skips unknown names. It throws on an
 * explicit null or a missing value for any of the three required fields, then picks a constructor
 * based on whether "message" appeared. toJson writes all four names every time, and message is
 * written even when it is null.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class RideSharingRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RideSharingRequest>() {
  /**
   * A name's position in this list is the index that selectName returns, so the list must stay
   * aligned with the numbered branches in fromJson.
   */
  private val options = JsonReader.Options.of("identifier", "passenger",
      "state", "message")

  private val stringAdapter = moshi.adapter<String>(String::class.java,
      emptySet(), "identifier")

  private val ridesharingPassengerAdapter =
      moshi.adapter<RideSharingPassenger>(RideSharingPassenger::class.java, emptySet(),
      "passenger")

  private val ridesharingRequestStateAdapter =
      moshi.adapter<RideSharingRequestState>(RideSharingRequestState::class.java, emptySet(),
      "state")

  private val nullableStringAdapter = moshi.adapter<String?>(String::class.java,
      emptySet(), "message")

  /**
   * Filled on the first use of the defaults path and reused after that. It is volatile so other
   * threads see the stored value, and a race only repeats the reflective lookup.
   */
  @Volatile
  private var constructorRef: Constructor<RideSharingRequest>? = null

  override fun fromJson(json: JsonReader): RideSharingRequest {
    var identifier: String? = null
    var passenger: RideSharingPassenger? = null
    var state: RideSharingRequestState? = null
    var message: String? = null
    // Bit 3 is cleared once "message" was read, so its default value is not used
    var mask = -1

    json.beginObject()
    while (json.hasNext()) {
      when (json.selectName(options)) {
        0 -> identifier = stringAdapter.fromJson(json)
            ?: throw Util.unexpectedNull("identifier", "identifier", json)
        1 -> passenger = ridesharingPassengerAdapter.fromJson(json)
            ?: throw Util.unexpectedNull("passenger", "passenger", json)
        2 -> state = ridesharingRequestStateAdapter.fromJson(json)
            ?: throw Util.unexpectedNull("state", "state", json)
        3 -> {
          // An explicit JSON null is accepted here and still clears the bit, so message ends up
          // null as read rather than taking its default.
          message = nullableStringAdapter.fromJson(json)
          mask = mask and 0xfffffff7L.toInt()
        }
        else -> {
          json.skipName()
          json.skipValue()
        }
      }
    }
    json.endObject()
    return when {
      // Example: an object that has all four names clears only bit 3, so mask equals 0xfffffff7
      // and the primary constructor runs directly. Without "message", mask stays -1 and the
      // reflective branch below runs.
      mask == 0xfffffff7L.toInt() -> RideSharingRequest(
          identifier = identifier ?: throw Util.missingProperty("identifier", "identifier", json),
          passenger = passenger ?: throw Util.missingProperty("passenger", "passenger", json),
          state = state ?: throw Util.missingProperty("state", "state", json),
          message = message,
      )
      else -> {
        // This is the default-arguments constructor, which takes the four values plus the mask and
        // a marker. Its set bits tell it which parameters to replace with their declared defaults,
        // so message falls back to null.
        val constructor = constructorRef ?: RideSharingRequest::class
            .java.getDeclaredConstructor(
                String::class.java,
                RideSharingPassenger::class.java,
                RideSharingRequestState::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }

        constructor.newInstance(
            identifier ?: throw Util.missingProperty("identifier", "identifier", json),
            passenger ?: throw Util.missingProperty("passenger", "passenger", json),
            state ?: throw Util.missingProperty("state", "state", json),
            message,
            mask,
            null,
        )
      }
    }
  }

  override fun toJson(json: JsonWriter, value: RideSharingRequest?) {
    // Only non-null values can be written; callers that need null must wrap this adapter with
    // nullSafe().
    value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

    json.run {
      beginObject()

      name("identifier")
      stringAdapter.toJson(json, value.identifier)

      name("passenger")
      ridesharingPassengerAdapter.toJson(json, value.passenger)

      name("state")
      ridesharingRequestStateAdapter.toJson(json, value.state)

      name("message")
      nullableStringAdapter.toJson(json, value.message)

      endObject()
    }
  }

  override fun toString(): String = StringBuilder(40)
      .append("GeneratedJsonAdapter(").append("RideSharingRequest").append(')').toString()
}
