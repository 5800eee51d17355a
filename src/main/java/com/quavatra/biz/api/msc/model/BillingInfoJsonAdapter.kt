/*
 * Converts BillingInfo to and from JSON for Moshi. fromJson reads each key by its index in options
 * into a local and clears one bit in mask0 for every key it sees. If all six keys were present, it
 * calls the constructor directly. Otherwise it uses the Kotlin defaults constructor, found by
 * reflection and cached in constructorRef, so that absent fields take their declared defaults.
 * toJson writes all six keys.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class BillingInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BillingInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "address",
      "company",
      "email",
      "firstName",
      "lastName",
      "phoneNumber",
  )

  private val nullableAddressCustomerAdapter: JsonAdapter<AddressCustomer?> =
      moshi.adapter<AddressCustomer?>(AddressCustomer::class.java, emptySet(), "address")

  /**
   * One adapter serves all five string fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
      String::class.java,
      emptySet(),
      "company",
  )

  @Volatile
  private var constructorRef: Constructor<BillingInfo>? = null

  /**
   * The capacity of 33 equals the length of the built text: 21 characters for the prefix, 11 for
   * the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("BillingInfo").append(')')
    }

  override fun fromJson(reader: JsonReader): BillingInfo {
    var address: AddressCustomer? = null
    var company: String? = null
    var email: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var phoneNumber: String? = null
    // Bits 0 to 5 stand for address through phoneNumber, in option order. Each bit starts set and
    // is cleared when its key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their values instead of failing the parse.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          address = nullableAddressCustomerAdapter.fromJson(reader)
          // Every field here accepts JSON null, and a key that is present with a null value still
          // clears its bit.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          company = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          email = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          firstName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          lastName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          phoneNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
      }
    }
    reader.endObject()
    // Example: with all six keys present, bits 0 to 5 are cleared, giving 0xffffffc0. A body
    // holding only email leaves 0xfffffffb, so the reflective path runs and the other five fields
    // take their defaults.
    if (mask0 == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return BillingInfo(
        address = address,
        company = company,
        email = email,
        firstName = firstName,
        lastName = lastName,
        phoneNumber = phoneNumber,
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
      val localConstructor: Constructor<BillingInfo> = this.constructorRef ?:
          BillingInfo::class.java.getDeclaredConstructor(AddressCustomer::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // The lookup is stored on the first miss, so the reflective search runs only until the
          // first successful call.
          this.constructorRef = it }
      // mask0 tells the defaults constructor which parameters to replace with defaults, and the
      // final null fills the marker slot.
      return localConstructor.newInstance(
          address,
          company,
          email,
          firstName,
          lastName,
          phoneNumber,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: BillingInfo?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      // Writes the keys in constructor order, emitting null-valued fields rather than omitting
      // them.
      writer.beginObject()
    writer.name("address")
    nullableAddressCustomerAdapter.toJson(writer, value_.address)
    writer.name("company")
    nullableStringAdapter.toJson(writer, value_.company)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("firstName")
    nullableStringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    nullableStringAdapter.toJson(writer, value_.lastName)
    writer.name("phoneNumber")
    nullableStringAdapter.toJson(writer, value_.phoneNumber)
    writer.endObject()
  }
}
