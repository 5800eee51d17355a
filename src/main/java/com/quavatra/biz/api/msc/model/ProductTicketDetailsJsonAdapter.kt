/*
 * Converts ProductTicketDetails to and from JSON objects for Moshi. fromJson accepts keys in any
 * order, matches each against the options list by index, and hands each value to a per-type
 * adapter taken from the Moshi instance at construction. It also records in a bitmask which of the
 * seven properties appeared. If all of them appeared, it calls the primary constructor directly.
 * Otherwise it calls the Kotlin defaults constructor, found once by reflection and cached, so
 * absent properties take their declared defaults. toJson writes all seven keys in a fixed order.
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

class ProductTicketDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<ProductTicketDetails>() {
  /**
   * The index order here must match the when branches in fromJson: index 0 is authorizations and
   * index 6 is travelClass.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("authorizations", "conditions", "passengerOverridable", "redeemableFrom", "redeemableTo", "supportsAdditionalPassengers", "travelClass")

  private val authorizationsAdapter: JsonAdapter<Any?> = moshi.adapter(Types.newParameterizedType(List::class.java, ProductTicketAuthorization::class.java), emptySet(), "authorizations")
  private val conditionsAdapter: JsonAdapter<Any?> = moshi.adapter(String::class.java, emptySet(), "conditions")
  /**
   * One Boolean adapter serves both passengerOverridable and supportsAdditionalPassengers, and the
   * OffsetDateTime adapter below serves both redeemableFrom and redeemableTo.
   */
  private val booleanAdapter: JsonAdapter<Any?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "passengerOverridable")
  private val offsetDateTimeAdapter: JsonAdapter<Any?> = moshi.adapter(OffsetDateTime::class.java, emptySet(), "redeemableFrom")
  private val travelClassAdapter: JsonAdapter<Any?> = moshi.adapter(TravelClass::class.java, emptySet(), "travelClass")

  /**
   * Volatile, so a constructor cached by one thread is seen by the others; two threads racing here
   * may both look it up, which only repeats work.
   */
  @Volatile
  private var constructorRef: Constructor<ProductTicketDetails>? = null
  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(")
    append("ProductTicketDetails")
    append(')')
  }

  override fun fromJson(reader: JsonReader): ProductTicketDetails {
    var result: ProductTicketDetails? = null
    // All bits start set, and reading a property clears its bit, so a bit still set tells the
    // defaults constructor to use that parameter's default. For example, if only conditions (0x2)
    // and travelClass (0x40) appear, mask0 becomes -1 and ~0x2 and ~0x40 = -67.
    var mask0 = -1
    var authorizations: List<ProductTicketAuthorization>? = null
    var conditions: String? = null
    var passengerOverridable: Boolean? = null
    var redeemableFrom: OffsetDateTime? = null
    var redeemableTo: OffsetDateTime? = null
    var supportsAdditionalPassengers: Boolean? = null
    var travelClass: TravelClass? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key is read again and overwrites the earlier value, so the last occurrence
      // wins.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their values, so extra fields in the payload do
          // not make parsing fail.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          @Suppress("UNCHECKED_CAST")
          authorizations = authorizationsAdapter.fromJson(reader) as List<ProductTicketAuthorization>?
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          conditions = conditionsAdapter.fromJson(reader) as String?
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          passengerOverridable = booleanAdapter.fromJson(reader) as Boolean?
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          redeemableFrom = offsetDateTimeAdapter.fromJson(reader) as OffsetDateTime?
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          redeemableTo = offsetDateTimeAdapter.fromJson(reader) as OffsetDateTime?
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          supportsAdditionalPassengers = booleanAdapter.fromJson(reader) as Boolean?
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          travelClass = travelClassAdapter.fromJson(reader) as TravelClass?
          mask0 = mask0 and 0x40.inv()
        }
        else -> Unit
      }
    }
    reader.endObject()
    // every property was present, so no defaults are needed
    if (mask0 == -128) {
      result = ProductTicketDetails(authorizations, conditions, passengerOverridable, redeemableFrom, redeemableTo,
          supportsAdditionalPassengers, travelClass)
    } else {
      var tempResult = constructorRef
      if (tempResult  == null) {
        // The constructor looked up takes the seven properties, then the int mask, then a marker
        // parameter, which is why newInstance passes mask0 and a trailing null.
        tempResult = ProductTicketDetails::class.java.getDeclaredConstructor(
          List::class.java, String::class.java, Boolean::class.javaObjectType, OffsetDateTime::class.java, OffsetDateTime::class.java, Boolean::class.javaObjectType, TravelClass::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply { constructorRef = this;  }
      }
      // Absent properties are still null here, and the constructor replaces them with their
      // defaults because their mask bits remain set.
      return tempResult!!.newInstance(*arrayOf(authorizations, conditions, passengerOverridable, redeemableFrom, redeemableTo, supportsAdditionalPassengers, travelClass, mask0, null, ))

    }
    return result as ProductTicketDetails
  }

  override fun toJson(writer: JsonWriter, value_: ProductTicketDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Null properties are handed to the writer as JSON null; whether their keys then appear in the
    // output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("authorizations")
    authorizationsAdapter.toJson(writer, value_.authorizations)
    writer.name("conditions")
    conditionsAdapter.toJson(writer, value_.conditions)
    writer.name("passengerOverridable")
    booleanAdapter.toJson(writer, value_.passengerOverridable)
    writer.name("redeemableFrom")
    offsetDateTimeAdapter.toJson(writer, value_.redeemableFrom)
    writer.name("redeemableTo")
    offsetDateTimeAdapter.toJson(writer, value_.redeemableTo)
    writer.name("supportsAdditionalPassengers")
    booleanAdapter.toJson(writer, value_.supportsAdditionalPassengers)
    writer.name("travelClass")
    travelClassAdapter.toJson(writer, value_.travelClass)
    writer.endObject()
  }
}
