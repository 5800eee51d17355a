/*
 * Reads and writes UserBillingInfo as a JSON object of four string fields and a nested address,
 * which goes through Moshi's UserAddress adapter. fromJson collects fields in any order, skips
 * unknown names and records in a bit mask which of the five arrived. A full set goes to the plain
 * constructor. A partial set goes to the default-argument constructor, which is looked up once by
 * reflection and kept in constructorRef. toJson writes all five names in a fixed order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserBillingInfoJsonAdapter(moshi: Moshi) : JsonAdapter<UserBillingInfo>() {

    /**
     * selectName returns the index in this list, firstName 0 through address 4, matching the mask
     * bits below.
     */
    private val options = JsonReader.Options.of(
        "firstName", "lastName",
        "company", "phoneNumber", "address",
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "firstName")
    private val addressAdapter: JsonAdapter<UserAddress?> = moshi.adapter(UserAddress::class.java, emptySet(), "address")
    /**
     * Volatile so a constructor cached by one thread is seen by others; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<UserBillingInfo>? = null
    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(UserBillingInfo)") }

    override fun fromJson(reader: JsonReader): UserBillingInfo {
        var firstName: String? = null
        var lastName: String? = null
        var company: String? = null
        var phoneNumber: String? = null
        var address: UserAddress? = null

        // Each field read clears its own bit (firstName bit 0 up to address bit 4), whether the
        // value read is null or not.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    firstName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    lastName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    company = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    phoneNumber = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    address = addressAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Names not in options yield -1; the name and its whole value are consumed so
                    // the loop can go on.
                    reader.nextName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All five bits cleared gives 0xffffffe0. If only firstName and address arrive, bits 1 to
        // 3 stay set (0xffffffee), and those three fields take their constructor defaults.
        if (mask0 == 0xffffffe0.toInt()) {
            return UserBillingInfo(firstName, lastName, company, phoneNumber, address)
        } else {
            // Not every field was present: the synthetic constructor applies the defaults for the missing ones.
            val localConstructor: Constructor<UserBillingInfo> = this.constructorRef ?: UserBillingInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, UserAddress::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            val result = localConstructor.newInstance(firstName, lastName, company, phoneNumber, address, mask0, null)
            return result
        }
    }

    override fun toJson(writer: JsonWriter, value_: UserBillingInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("firstName")
            stringAdapter.toJson(writer, value_.firstName)
            writer.name("lastName")
            stringAdapter.toJson(writer, value_.lastName)
            writer.name("company")
            stringAdapter.toJson(writer, value_.company)
            writer.name("phoneNumber")
            stringAdapter.toJson(writer, value_.phoneNumber)
            writer.name("address")
            addressAdapter.toJson(writer, value_.address)
            writer.endObject()
        }
    }
}
