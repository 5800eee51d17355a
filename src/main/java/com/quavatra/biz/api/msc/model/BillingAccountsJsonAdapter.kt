/*
 * Converts BillingAccounts to and from a JSON object whose own key holds a list of BillingAccount
 * and whose shared key holds a nested BillingAccountsShared object. Each key has its own Moshi
 * adapter. fromJson marks each key it reads in a bit mask. If both keys were read, it calls the
 * plain constructor. If either is missing, it calls a default-argument constructor that is looked
 * up once and cached. toJson always emits both keys, own first.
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
class BillingAccountsJsonAdapter(moshi: Moshi) : JsonAdapter<BillingAccounts>() {
  /**
   * selectName returns 0 for own, 1 for shared, and -1 for any other name, and the when below
   * branches on those indexes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("own", "shared")

  private val listOfBillingAccountAdapter: JsonAdapter<List<BillingAccount>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BillingAccount::class.java),
      emptySet(), "own")

  /**
   * Shared is an object rather than a list here, so it needs its own adapter, which delegates to
   * whatever adapter Moshi provides for BillingAccountsShared.
   */
  private val billingAccountsSharedAdapter: JsonAdapter<BillingAccountsShared?> =
      moshi.adapter(BillingAccountsShared::class.java, emptySet(), "shared")

  @Volatile
  private var constructorRef: Constructor<BillingAccounts>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("BillingAccounts").append(')')
  }

  override fun fromJson(reader: JsonReader): BillingAccounts {
    var own: List<BillingAccount>? = null
    var shared: BillingAccountsShared? = null
    // Bit 0 stands for own and bit 1 for shared; each bit is cleared when its key is read,
    // whatever the value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          own = listOfBillingAccountAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          shared = billingAccountsSharedAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including any nested object or array, so unknown
          // keys never leave the reader misaligned.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both low bits were cleared, so every constructor argument came from the
    // JSON.
    if (mask0 == 0xfffffffc.toInt()) {
      return BillingAccounts(
        own = own,
        shared = shared
      )
    }
    // Reached when a key is missing, e.g. {"shared":{}} leaves bit 0 set, and the default-argument
    // constructor then supplies own's default; the constructor is looked up on first need and
    // reused afterwards.
    val localConstructor: Constructor<BillingAccounts> = this.constructorRef ?:
        BillingAccounts::class.java.getDeclaredConstructor(List::class.java,
        BillingAccountsShared::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        own,
        shared,
        mask0,
        null
    )
  }

  /**
   * A null value throws instead of writing JSON null; callers that need null use nullSafe() as the
   * message says.
   */
  override fun toJson(writer: JsonWriter, value_: BillingAccounts?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("own")
    listOfBillingAccountAdapter.toJson(writer, value_.own)
    writer.name("shared")
    billingAccountsSharedAdapter.toJson(writer, value_.shared)
    writer.endObject()
  }
}
