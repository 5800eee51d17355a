/*
 * Converts PriveRexTicketDetails to and from a JSON object using Moshi, with one delegate adapter
 * per field type. toJson writes the six names in a fixed order and passes every value, null ones
 * included, to its delegate adapter. fromJson matches each name to an index, records which fields
 * appeared in a bitmask, and skips unknown names. If all six fields appeared, it calls the
 * constructor directly; otherwise it calls the Kotlin defaults constructor through reflection,
 * passing the mask.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

/**
 * JSON adapter for [PriveRexTicketDetails].
 */
class PriveRexTicketDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PriveRexTicketDetails>() {
  /**
   * The order of these names sets the indices 0 to 5 that selectName returns, and those indices
   * must match the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("authorizations",
      "conditions", "redeemableFrom", "redeemableTo", "travelClass", "validations")

  /**
   * Every delegate adapter is looked up once, when this adapter is constructed, and then reused on
   * every call.
   */
  private val nullableListOfPriveRexTicketAuthorizationAdapter:
      JsonAdapter<List<PriveRexTicketAuthorization>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PriveRexTicketAuthorization::class.java), emptySet(), "authorizations")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "conditions")

  /**
   * This single adapter serves both redeemableFrom and redeemableTo, so the Moshi instance must be
   * able to supply an adapter for OffsetDateTime.
   */
  private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "redeemableFrom")

  private val nullableTravelClassAdapter: JsonAdapter<TravelClass?> =
      moshi.adapter(TravelClass::class.java, emptySet(), "travelClass")

  private val nullableListOfTicketValidationAdapter: JsonAdapter<List<TicketValidation>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TicketValidation::class.java),
      emptySet(), "validations")

  /**
   * Caches the reflective constructor after its first lookup. Threads that race may each look it
   * up, but they store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<PriveRexTicketDetails>? = null

  /**
   * A null top-level value throws here; callers that need null must wrap the adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: PriveRexTicketDetails?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("authorizations")
    nullableListOfPriveRexTicketAuthorizationAdapter.toJson(writer,
            value_.authorizations)
    writer.name("conditions")
    nullableStringAdapter.toJson(writer, value_.conditions)
    writer.name("redeemableFrom")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.redeemableFrom)
    writer.name("redeemableTo")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.redeemableTo)
    writer.name("travelClass")
    nullableTravelClassAdapter.toJson(writer, value_.travelClass)
    writer.name("validations")
    nullableListOfTicketValidationAdapter.toJson(writer, value_.validations)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): PriveRexTicketDetails {
    var authorizations: List<PriveRexTicketAuthorization>? = null
    var conditions: String? = null
    var redeemableFrom: OffsetDateTime? = null
    var redeemableTo: OffsetDateTime? = null
    var travelClass: TravelClass? = null
    var validations: List<TicketValidation>? = null
    // The mask starts with all bits set, and each field that appears clears its own bit: bit 0 for
    // authorizations up to bit 5 for validations. For example, JSON with only conditions and
    // travelClass clears bits 1 and 4, which leaves 0xffffffed.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          authorizations = nullableListOfPriveRexTicketAuthorizationAdapter.fromJson(reader)
          // The bit is cleared even when the JSON value is null, so an explicit null counts as
          // present.
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          conditions = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          redeemableFrom = nullableOffsetDateTimeAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          redeemableTo = nullableOffsetDateTimeAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          travelClass = nullableTravelClassAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          validations = nullableListOfTicketValidationAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader positioned at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 means the low six bits are all cleared, so every field appeared in the JSON.
    if (mask == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PriveRexTicketDetails(authorizations = authorizations, conditions = conditions,
          redeemableFrom = redeemableFrom, redeemableTo = redeemableTo, travelClass =
          travelClass, validations = validations)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<PriveRexTicketDetails> = this.constructorRef ?:
          PriveRexTicketDetails::class.java.getDeclaredConstructor(List::class.java,
          String::class.java, OffsetDateTime::class.java, OffsetDateTime::class.java,
          TravelClass::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // In the synthetic constructor, each set bit in the mask tells Kotlin to use that
      // parameter's default instead of the value passed. The trailing null fills the marker
      // parameter.
      return localConstructor.newInstance(authorizations, conditions, redeemableFrom, redeemableTo,
          travelClass, validations, mask, null)
    }
  }

  /**
   * Used only to identify the adapter in logs and debugging output.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("PriveRexTicketDetails").append(')')}
}
