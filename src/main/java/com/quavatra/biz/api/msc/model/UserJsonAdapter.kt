/*
 * Reads and writes User JSON with Moshi for thirteen nullable properties, each decoded by an
 * adapter obtained once from the Moshi instance, with one String adapter shared by the five text
 * fields. fromJson clears bit i of mask0 when the i-th name in options is read, so after the loop
 * the set bits mark absent properties. When none are absent the ordinary constructor is used;
 * otherwise a default-argument constructor is found by reflection once, cached in constructorRef
 * and given the mask. No property is required, so no missing-field error arises, and toJson writes
 * all thirteen names in options order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.LocalDate
import java.time.OffsetDateTime

class UserJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<User>() {
    /**
     * Position in this list is the bit number used in fromJson, from firstName at bit 0 to
     * phoneNumberUnverified at bit 12, so adding or reordering names means changing both the when
     * branches and the final mask check.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "firstName",
            "lastName",
            "billingInfo",
            "dateOfBirth",
            "drivingLicense",
            "email",
            "gender",
            "phoneNumber",
            "image",
            "vehicle",
            "consents",
            "phoneNumberVerifiedOn",
            "phoneNumberUnverified",
        )

    /**
     * Serves firstName, lastName, email, phoneNumber and phoneNumberUnverified; the "firstName"
     * label passed here does not restrict it to that field.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "firstName",
        )

    private val billingInfoAdapter: JsonAdapter<UserBillingInfo?> =
        moshi.adapter(
            UserBillingInfo::class.java,
            emptySet(),
            "billingInfo",
        )

    /**
     * Moshi has no built-in adapter for java.time types, so the Moshi passed in must have
     * LocalDate and OffsetDateTime adapters registered, or building this adapter fails.
     */
    private val dateOfBirthAdapter: JsonAdapter<LocalDate?> =
        moshi.adapter(
            LocalDate::class.java,
            emptySet(),
            "dateOfBirth",
        )

    private val drivingLicenseAdapter: JsonAdapter<UserDrivingLicense?> =
        moshi.adapter(
            UserDrivingLicense::class.java,
            emptySet(),
            "drivingLicense",
        )

    private val genderAdapter: JsonAdapter<User.Gender?> =
        moshi.adapter(
            User.Gender::class.java,
            emptySet(),
            "gender",
        )

    private val byteArrayAdapter: JsonAdapter<ByteArray?> =
        moshi.adapter(
            ByteArray::class.java,
            emptySet(),
            "image",
        )

    private val vehicleAdapter: JsonAdapter<UserVehicle?> =
        moshi.adapter(
            UserVehicle::class.java,
            emptySet(),
            "vehicle",
        )

    private val consentsAdapter: JsonAdapter<UserConsents?> =
        moshi.adapter(
            UserConsents::class.java,
            emptySet(),
            "consents",
        )

    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
        moshi.adapter(
            OffsetDateTime::class.java,
            emptySet(),
            "phoneNumberVerifiedOn",
        )

    @Volatile
    private var constructorRef: Constructor<User>? = null

    override fun fromJson(reader: JsonReader): User {
        var firstName: String? = null
        var lastName: String? = null
        var billingInfo: UserBillingInfo? = null
        var dateOfBirth: LocalDate? = null
        var drivingLicense: UserDrivingLicense? = null
        var email: String? = null
        var gender: User.Gender? = null
        var phoneNumber: String? = null
        var image: ByteArray? = null
        var vehicle: UserVehicle? = null
        var consents: UserConsents? = null
        var phoneNumberVerifiedOn: OffsetDateTime? = null
        var phoneNumberUnverified: String? = null

        // All bits are set at the start, each key read clears its own bit, and bits 13 and up are
        // never touched.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    firstName = stringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so a null in the JSON
                    // replaces the declared default instead of deferring to it.
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    lastName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    billingInfo = billingInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    dateOfBirth = dateOfBirthAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    drivingLicense = drivingLicenseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    email = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    gender = genderAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    phoneNumber = stringAdapter.fromJson(reader)
                    // Each cleared bit is 1 shifted left by the option index, so phoneNumber at
                    // index 7 clears 0x80.
                    mask0 = mask0 and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    image = byteArrayAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFEFF.toInt()
                }
                9 -> {
                    vehicle = vehicleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFDFF.toInt()
                }
                10 -> {
                    consents = consentsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFBFF.toInt()
                }
                11 -> {
                    phoneNumberVerifiedOn = offsetDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFF7FF.toInt()
                }
                12 -> {
                    phoneNumberUnverified = stringAdapter.fromJson(reader)
                    // This is the last tracked bit, index 12, value 0x1000.
                    mask0 = mask0 and 0xFFFFEFFF.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result: User
        // 0xFFFFE000 has bits 0 to 12 clear, meaning all thirteen keys were present. For example,
        // JSON with only firstName and email leaves mask0 at 0xFFFFFFDE, which fails this test and
        // sends the other eleven properties to their defaults.
        if (mask0 == 0xFFFFE000.toInt()) {
            result =
                User(
                    firstName = firstName,
                    lastName = lastName,
                    billingInfo = billingInfo,
                    dateOfBirth = dateOfBirth,
                    drivingLicense = drivingLicense,
                    email = email,
                    gender = gender,
                    phoneNumber = phoneNumber,
                    image = image,
                    vehicle = vehicle,
                    consents = consents,
                    phoneNumberVerifiedOn = phoneNumberVerifiedOn,
                    phoneNumberUnverified = phoneNumberUnverified,
                )
        } else {
            // Lists the thirteen property types in declaration order, then the Int mask and the
            // marker class, as Kotlin lays out its default-argument constructor; any change to
            // User's constructor must be mirrored here and in newInstance.
            val localConstructor: Constructor<User> =
                this.constructorRef ?: User::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    UserBillingInfo::class.java,
                    LocalDate::class.java,
                    UserDrivingLicense::class.java,
                    String::class.java,
                    User.Gender::class.java,
                    String::class.java,
                    ByteArray::class.java,
                    UserVehicle::class.java,
                    UserConsents::class.java,
                    OffsetDateTime::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { it ->
                    this.constructorRef = it
                }
            // Arguments follow the same order as the lookup; each set mask bit selects that
            // property's declared default, and the trailing null fills the marker slot. Reflection
            // exceptions from newInstance are not caught here.
            result =
                localConstructor
                    .newInstance(
                        firstName,
                        lastName,
                        billingInfo,
                        dateOfBirth,
                        drivingLicense,
                        email,
                        gender,
                        phoneNumber,
                        image,
                        vehicle,
                        consents,
                        phoneNumberVerifiedOn,
                        phoneNumberUnverified,
                        mask0,
                        null,
                    )
        }
        return result
    }

    override fun toJson(
        writer: JsonWriter,
        value_: User?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every property is written in options order whether or not it is null, so an all-null
        // User still produces thirteen names, and the writer decides how their null values are
        // emitted.
        writer.beginObject()
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("billingInfo")
        billingInfoAdapter.toJson(writer, value_.billingInfo)
        writer.name("dateOfBirth")
        dateOfBirthAdapter.toJson(writer, value_.dateOfBirth)
        writer.name("drivingLicense")
        drivingLicenseAdapter.toJson(writer, value_.drivingLicense)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("gender")
        genderAdapter.toJson(writer, value_.gender)
        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("image")
        byteArrayAdapter.toJson(writer, value_.image)
        writer.name("vehicle")
        vehicleAdapter.toJson(writer, value_.vehicle)
        writer.name("consents")
        consentsAdapter.toJson(writer, value_.consents)
        writer.name("phoneNumberVerifiedOn")
        offsetDateTimeAdapter.toJson(writer, value_.phoneNumberVerifiedOn)
        writer.name("phoneNumberUnverified")
        stringAdapter.toJson(writer, value_.phoneNumberUnverified)
        writer.endObject()
    }

    /**
     * The capacity 26 equals the length of the fixed label.
     */
    override fun toString(): String = buildString(26) { append("GeneratedJsonAdapter(User)") }
}
