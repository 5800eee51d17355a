/*
 * Converts BillingAccountsForBooking to and from a JSON object with the keys own and shared,
 * passing both values through one adapter for lists of BillingAccount taken from Moshi. fromJson
 * records which keys it saw in a bit mask. When both keys were seen, it calls the plain
 * constructor. Otherwise it uses Kotlin's default-argument constructor, which it finds by
 * reflection once and caches in constructorRef. toJson writes both keys on every call.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GENERATED CODE - DO NOT MODIFY BY HAND
 */
class BillingAccountsForBookingJsonAdapter(moshi: Moshi) :
        JsonAdapter<BillingAccountsForBooking>() {
  /**
   * Position in this list is what selectName returns: 0 for own, 1 for shared, and -1 for any
   * other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("own", "shared")

  private val listOfBillingAccountAdapter: JsonAdapter<List<BillingAccount>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BillingAccount::class.java),
      emptySet(), "own")

  /**
   * Volatile lets a constructor cached on one thread be seen by others; a race between threads
   * only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<BillingAccountsForBooking>? = null

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("BillingAccountsForBooking").append(')')
  }

  override fun fromJson(reader: JsonReader): BillingAccountsForBooking {
    var own: List<BillingAccount>? = null
    var shared: List<BillingAccount>? = null
    // All bits start set. Reading own clears bit 0 and reading shared clears bit 1, so a bit still
    // set marks a key that never appeared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          own = listOfBillingAccountAdapter.fromJson(reader)
          // This runs even when the value read is null, so an explicit JSON null counts as
          // present; a repeated key simply overwrites the earlier value.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          shared = listOfBillingAccountAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both keys seen leaves 0xfffffffc, so no defaults are needed and reflection is skipped.
    if (mask0 == 0xfffffffc.toInt()) {
      return BillingAccountsForBooking(
        own = own,
        shared = shared
      )
    }
    // For {"own":[]} the mask keeps bit 1 set, so Kotlin's default-argument constructor uses
    // shared's default; the trailing null fills its marker parameter.
    val localConstructor: Constructor<BillingAccountsForBooking> =
        this.constructorRef ?:
        BillingAccountsForBooking::class.java.getDeclaredConstructor(List::class.java,
            List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
    return localConstructor.newInstance(
        own,
        shared,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: BillingAccountsForBooking?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("own")
    // Null values are still passed to the adapter, so the output always names both keys.
    listOfBillingAccountAdapter.toJson(writer, value_.own)
    writer.name("shared")
    listOfBillingAccountAdapter.toJson(writer, value_.shared)
    writer.endObject()
  }
}
