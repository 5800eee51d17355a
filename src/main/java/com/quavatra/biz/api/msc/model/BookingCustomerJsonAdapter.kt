/*
 * Converts BookingCustomer to and from a JSON object with Moshi. On reading, each key is matched
 * against a fixed name table. Its value is decoded by a per-type nested adapter, and a bitmask
 * records which properties appeared. The object is built with the plain constructor when all nine
 * were seen. Otherwise it goes through a reflective defaults constructor, which is looked up once
 * and kept in cachedConstructor. Writing emits all nine names in the same fixed order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import java.time.LocalDate

class BookingCustomerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BookingCustomer>() {
    /**
     * The position of each name is the index selectName returns, and the when branches in fromJson
     * depend on this order, so reordering names without moving the branches would put values into
     * the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("address", "dateOfBirth", "drivingLicense", "email", "firstName", "gender", "lastName", "phoneNumber", "requirements")

    private val addressAdapter: JsonAdapter<AddressCustomer> = moshi.adapter(AddressCustomer::class.java, emptySet(), "address")

    private val dateOfBirthAdapter: JsonAdapter<LocalDate?> = moshi.adapter(LocalDate::class.java, emptySet(), "dateOfBirth")

    /**
     * This single String adapter is shared by all five string properties: drivingLicense, email,
     * firstName, lastName and phoneNumber.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "drivingLicense")

    private val genderAdapter: JsonAdapter<Gender?> = moshi.adapter(Gender::class.java, emptySet(), "gender")

    /**
     * The type is built as a parameterized List of Requirement so each element is decoded with the
     * Requirement adapter rather than as an untyped value.
     */
    private val requirementsAdapter: JsonAdapter<List<Requirement>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Requirement::class.java), emptySet(), "requirements")

    @Volatile
    private var cachedConstructor: Constructor<BookingCustomer>? = null

    override fun fromJson(reader: JsonReader): BookingCustomer {
        reader.beginObject()
        // Every local starts null, so an absent property reaches the constructor as null and is
        // then replaced by its default according to the mask.
        var address: AddressCustomer? = null
        var dateOfBirth: LocalDate? = null
        var drivingLicense: String? = null
        var email: String? = null
        var firstName: String? = null
        var gender: Gender? = null
        var lastName: String? = null
        var phoneNumber: String? = null
        var requirements: List<Requirement>? = null
        // Each property read from the JSON clears its bit; -512 means all nine were present.
        var mask = -1
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options, and such keys are skipped with
            // their values; a key repeated in the JSON simply overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    address = addressAdapter.fromJson(reader)
                    // Bit n of the mask matches options index n, so address at index 0 clears bit
                    // 0 (value 1) and requirements at index 8 clears bit 8 (value 256).
                    mask = mask and 1.inv()
                }

                1 -> {
                    dateOfBirth = dateOfBirthAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    drivingLicense = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    email = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    firstName = stringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    gender = genderAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }

                6 -> {
                    lastName = stringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }

                7 -> {
                    phoneNumber = stringAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }

                8 -> {
                    requirements = requirementsAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
            }
        }
        reader.endObject()
        // Example: if only gender is absent, bit 5 (32) stays set and mask is -512 + 32 = -480, so
        // the defaults path is taken.
        if (mask == -512) {
            return BookingCustomer(
                address = address, dateOfBirth = dateOfBirth, drivingLicense = drivingLicense, email = email, firstName = firstName,
                gender = gender, lastName = lastName, phoneNumber = phoneNumber, requirements = requirements
            )
        } else {
            // Missing properties: the synthetic defaults constructor fills them in from the mask.
            val localConstructor = this.cachedConstructor ?: BookingCustomer::class.java.getDeclaredConstructor(
                AddressCustomer::class.java,
                LocalDate::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Gender::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.cachedConstructor = it }
            // The trailing null fills the marker parameter, and the set bits in mask tell the
            // constructor which arguments to swap for defaults; properties present in the JSON are
            // kept even when their value was JSON null.
            val instance = localConstructor.newInstance(address, dateOfBirth, drivingLicense, email, firstName, gender, lastName, phoneNumber, requirements, mask, null)
            return instance
        }
    }

    override fun toJson(writer: JsonWriter, value_: BookingCustomer?) {
        // A null object is rejected rather than written; wrapping the adapter with nullSafe()
        // makes it emit JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Names are written in the same order as options whether or not the value is null, and a
        // null value is passed on to its nested adapter to write.
        writer.name("address")
        addressAdapter.toJson(writer, value_.address)
        writer.name("dateOfBirth")
        dateOfBirthAdapter.toJson(writer, value_.dateOfBirth)
        writer.name("drivingLicense")
        stringAdapter.toJson(writer, value_.drivingLicense)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("gender")
        genderAdapter.toJson(writer, value_.gender)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("requirements")
        requirementsAdapter.toJson(writer, value_.requirements)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 37 is the exact length of the text appended.
        return buildString(37) { append("GeneratedJsonAdapter(BookingCustomer)") }
    }
}
