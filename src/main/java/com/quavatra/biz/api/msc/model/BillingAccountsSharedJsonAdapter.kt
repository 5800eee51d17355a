/*
 * Converts BillingAccountsShared to and from a JSON object with the keys active and
 * confirmationPending, reading and writing both through one adapter for lists of BillingAccount.
 * fromJson walks the object's names, stores known values, skips unknown ones and clears one mask
 * bit per key it reads. A fully cleared pair of bits leads to the plain constructor. Any missing
 * key leads to Kotlin's default-argument constructor, fetched by reflection once and kept in
 * constructorRef. toJson writes the two keys in a fixed order.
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
class BillingAccountsSharedJsonAdapter(moshi: Moshi) :
        JsonAdapter<BillingAccountsShared>() {
  /**
   * Index 0 is active and index 1 is confirmationPending; any name outside the list yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("active", "confirmationPending")

  /**
   * Both fields share this one adapter because they have the same list type.
   */
  private val listOfBillingAccountAdapter: JsonAdapter<List<BillingAccount>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BillingAccount::class.java),
      emptySet(), "active")

  @Volatile
  private var constructorRef: Constructor<BillingAccountsShared>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("BillingAccountsShared").append(')')
  }

  override fun fromJson(reader: JsonReader): BillingAccountsShared {
    var active: List<BillingAccount>? = null
    var confirmationPending: List<BillingAccount>? = null
    // Every bit starts set; active clears bit 0 and confirmationPending clears bit 1.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          active = listOfBillingAccountAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          confirmationPending = listOfBillingAccountAdapter.fromJson(reader)
          // An explicit null still clears the bit, so it is kept as given rather than replaced by
          // the default.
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
    // Both keys present gives 0xfffffffc, e.g. {"active":[],"confirmationPending":[]}.
    if (mask0 == 0xfffffffc.toInt()) {
      return BillingAccountsShared(
        active = active,
        confirmationPending = confirmationPending
      )
    }
    // For {} both low bits stay set, so the default-argument constructor supplies the defaults for
    // both lists; the lookup happens once and is then cached.
    val localConstructor: Constructor<BillingAccountsShared> = this.constructorRef ?:
        BillingAccountsShared::class.java.getDeclaredConstructor(List::class.java,
        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(
        active,
        confirmationPending,
        mask0,
        null
    )
  }

  /**
   * Without nullSafe() a null value throws here rather than being written.
   */
  override fun toJson(writer: JsonWriter, value_: BillingAccountsShared?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("active")
    listOfBillingAccountAdapter.toJson(writer, value_.active)
    writer.name("confirmationPending")
    // Both names are written even for null values, so the JSON always has the same two keys.
    listOfBillingAccountAdapter.toJson(writer, value_.confirmationPending)
    writer.endObject()
  }
}
