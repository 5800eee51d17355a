/*
 * A Moshi adapter that converts UserDrivingLicense to and from a JSON object in which every field
 * is optional. toJson always names all four keys and leaves the handling of nulls to the delegate
 * adapters and the writer. fromJson clears one mask bit for each key it sees. If any key was
 * absent, it falls back to a cached reflective call of the default-arguments constructor so the
 * absent fields get the class defaults.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import java.lang.reflect.Constructor
import java.time.LocalDate

/**
 * <em>See [UserDrivingLicense]</em>
 */
@Suppress("UNCHECKED_CAST")
internal class UserDrivingLicenseJsonAdapter(moshi: Moshi) : JsonAdapter<UserDrivingLicense>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "country",
        "expiryDate",
        "number",
        "validation"
    )

    /**
     * Shared by country and number, which are both nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "country"
    )
    private val nullableUserDrivingLicenseValidationAdapter: JsonAdapter<UserDrivingLicenseValidation?> = moshi.adapter(
        UserDrivingLicenseValidation::class.java,
        emptySet(),
        "validation"
    )

    /**
     * Moshi has no built-in java.time support, so the Moshi instance passed in needs a LocalDate
     * adapter registered.
     */
    private val nullableRattingAdapter: JsonAdapter<LocalDate?> = moshi.adapter(
        LocalDate::class.java,
        emptySet(),
        "expiryDate"
    )

    @Volatile
    private var constructorRef: Constructor<UserDrivingLicense>? =
        null

    override fun toJson(writer: JsonWriter, value: UserDrivingLicense?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("country")
        nullableStringAdapter.toJson(writer, value.country)
        writer.name("expiryDate")
        nullableRattingAdapter.toJson(writer, value.expiryDate)
        writer.name("number")
        nullableStringAdapter.toJson(writer, value.number)
        writer.name("validation")
        nullableUserDrivingLicenseValidationAdapter.toJson(writer, value.validation)

        writer.endObject()
    }

    @Suppress("Unchecked_cast")
    override fun fromJson(reader: JsonReader): UserDrivingLicense {
        var country: String? = null
        var expiryDate: LocalDate? = null
        var number: String? = null
        var validation: UserDrivingLicenseValidation? = null

        // Bits 0 to 3 follow the order of the options: country, expiryDate, number, validation. An
        // explicit JSON null still clears the bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    country = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    expiryDate = nullableRattingAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    number = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    validation = nullableUserDrivingLicenseValidationAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()

        // -16 is -1 with the four low bits cleared, which means every key was present.
        if (mask0 == -16) {
            return UserDrivingLicense(
                country = country,
                expiryDate = expiryDate,
                number = number,
                validation = validation,
            )
        } else {
            // The parameter types must match the data class fields in order, followed by the Int
            // mask and the DEFAULT_CONSTRUCTOR_MARKER type.
            @Suppress("ReplaceNotNullAssertionWithElvisReturn")
            val localConstructor: Constructor<UserDrivingLicense> =
                this.constructorRef ?: UserDrivingLicense::class.java.getDeclaredConstructor(
                    String::class.java,
                    LocalDate::class.java,
                    String::class.java,
                    UserDrivingLicenseValidation::class.java,
                    Int::class.javaPrimitiveType,
                    DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // For example, {"country":"DE"} leaves the mask at -2, so expiryDate, number and
            // validation take their declared defaults, which here are null.
            return localConstructor.newInstance(country, expiryDate, number, validation, mask0, null)
        }
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(UserDrivingLicense)")
    }
}
