/*
 * Converts UserDrivingLicenseUpdate to and from a JSON object. Writing emits all three names.
 * Reading accepts them in any order, skips unknown names, and records in a bit mask which fields
 * were present, so that absent ones can take the constructor defaults. The String and LocalDate
 * adapters are resolved once from the given Moshi when the adapter is built.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.LocalDate

class UserDrivingLicenseUpdateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserDrivingLicenseUpdate>() {

    /**
     * The capacity of 46 equals the length of the built string.
     */
    override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(UserDrivingLicenseUpdate)") }

    /**
     * The index of each name here is what selectName returns and what the when branches in
     * fromJson match: 0 is country, 1 is expiryDate and 2 is number.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("country", "expiryDate", "number")

    private val countryAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "country")

    private val expiryDateAdapter: JsonAdapter<LocalDate?> = moshi.adapter(LocalDate::class.java, emptySet(),
            "expiryDate")

    /**
     * The reflective lookup of the defaults constructor is stored here and reused. Volatile lets
     * other threads see the stored value, and concurrent first calls may each look it up before
     * one assignment remains.
     */
    @Volatile
    private var cachedConstructor: Constructor<UserDrivingLicenseUpdate>? = null

    override fun toJson(writer: JsonWriter, value: UserDrivingLicenseUpdate?) {
        // A null value is rejected here; nullSafe() is the wrapper that handles a null value
        // instead.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("country")
        this.countryAdapter.toJson(writer, value.country)
        writer.name("expiryDate")
        this.expiryDateAdapter.toJson(writer, value.expiryDate)
        writer.name("number")
        // Number is a String, so it is written and read with the same String adapter as country.
        this.countryAdapter.toJson(writer, value.number)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): UserDrivingLicenseUpdate {
        var country: String? = null
        var expiryDate: LocalDate? = null
        var number: String? = null
        // Starts with all bits set. Reading a field clears its bit: bit 0 for country, bit 1 for
        // expiryDate and bit 2 for number.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // An unknown name (-1) is discarded together with its value, so extra server
                    // fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    country = countryAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    expiryDate = expiryDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    number = countryAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // Every field was read: the primary constructor can be used without defaults
        if (mask0 == 0xfffffff8.toInt()) {
            return UserDrivingLicenseUpdate(
                    country = country,
                    expiryDate = expiryDate,
                    number = number
            )
        } else {
            // Example: if only expiryDate was read, the mask is 0xfffffffd. Bits 0 and 2 are still
            // set, so country and number take their defaults.
            val localConstructor: Constructor<UserDrivingLicenseUpdate>? = this.cachedConstructor
            @Suppress("UNCHECKED_CAST")
            val constructor: Constructor<UserDrivingLicenseUpdate> = localConstructor ?: UserDrivingLicenseUpdate::class.java.getDeclaredConstructor(String::class.java, LocalDate::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
            // The mask tells the constructor which arguments to replace with defaults, and the
            // marker argument is passed as null.
            return constructor.newInstance(
                    country, expiryDate, number, mask0, null)
        }
    }
}
