/*
 * Moshi adapter for AccountBase that reads and writes the user and company fields through the
 * UserBase and CompanyBase adapters. fromJson records in a bit mask which keys appeared. When both
 * appear it calls the primary constructor. Otherwise it calls the defaults constructor through
 * reflection, and the mask tells that constructor which parameters take their declared defaults.
 * The constructor it finds is cached in a volatile field and reused on later calls.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util


import java.lang.reflect.Constructor

internal class AccountBaseJsonAdapter(moshi: Moshi) : JsonAdapter<AccountBase>() {
    /**
     * The order of these names fixes what selectName returns: 0 for user, 1 for company, and -1
     * for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user", "company")
    private val userAdapter = moshi.adapter<UserBase?>(UserBase::class.java, emptySet(), "user")
    private val companyAdapter = moshi.adapter<CompanyBase?>(CompanyBase::class.java, emptySet(), "company")

    override fun fromJson(reader: JsonReader): AccountBase {
        var result0: UserBase? = null
        var result1: CompanyBase? = null
        // Every bit starts set; reading user clears bit 0 and reading company clears bit 1, so a
        // body with only user leaves 0xFFFFFFFE.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    result0 = userAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    result1 = companyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both keys were seen, including keys given an explicit JSON null, so only the two low
        // bits are clear and no defaults are needed.
        return if (mask0 == 0xFFFFFFFC.toInt()) {
            AccountBase(
                user = result0,
                company = result1
            )
        } else {
            // Some fields were absent: use the synthetic defaults constructor
            val localConstructor: Constructor<AccountBase> = this.constructorRef ?:
            AccountBase::class.java.getDeclaredConstructor(UserBase::class.java, CompanyBase::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Set bits in mask0 mark the parameters that receive defaults, and the trailing null
            // fills the DefaultConstructorMarker slot.
            localConstructor.newInstance(result0, result1, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AccountBase?) {
        if (value_ == null) {
            // Null is refused here; callers that need null output wrap this adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both names are written on every call, in this fixed order.
        writer.name("user")
        userAdapter.toJson(writer, value_.user)
        writer.name("company")
        companyAdapter.toJson(writer, value_.company)
        writer.endObject()
    }

    /**
     * Volatile makes a constructor cached by one thread visible to the others; if two threads
     * race, the lookup simply runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<AccountBase>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("AccountBase").append(')')
    }
}
