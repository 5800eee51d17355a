/*
 * Reads and writes UserUpdate as a JSON object through Moshi, handing each field to a per-type
 * adapter built once when the adapter is constructed. fromJson matches each key to an index in a
 * fixed name table, keeps the value in a local, and clears one bit of a mask for each key it sees.
 * If all eleven keys were present it calls the ordinary constructor. Otherwise it calls, through
 * reflection, the constructor Kotlin provides for default arguments, passing the mask so that
 * absent keys take their declared defaults. That constructor is cached in a volatile field shared
 * by all calls, and toJson writes all eleven keys in the same fixed order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.LocalDate

class UserUpdateJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserUpdate>() {
  /**
   * selectName returns a key's position in this table (firstName 0 through consents 10), and that
   * index picks both the when branch and the mask bit, so reordering names here means changing
   * both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("firstName", "lastName",
  "billingInfo", "dateOfBirth", "drivingLicense", "email", "gender", "phoneNumber", "image",
  "vehicle", "consents")

  /**
   * One String adapter serves firstName, lastName, email and phoneNumber; the last argument only
   * names a field for Moshi's use.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "firstName")

  private val billingInfoAdapter: JsonAdapter<UserBillingInfo> =
      moshi.adapter(UserBillingInfo::class.java, emptySet(), "billingInfo")

  private val dateOfBirthAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java,
      emptySet(), "dateOfBirth")

  private val drivingLicenseAdapter: JsonAdapter<UserDrivingLicenseUpdate> =
      moshi.adapter(UserDrivingLicenseUpdate::class.java, emptySet(), "drivingLicense")

  private val genderAdapter: JsonAdapter<UserUpdate.Gender> = moshi.adapter(UserUpdate.Gender::class.java,
      emptySet(), "gender")

  private val imageAdapter: JsonAdapter<ByteArray> = moshi.adapter(ByteArray::class.java, emptySet(),
      "image")

  private val vehicleAdapter: JsonAdapter<UserVehicle> = moshi.adapter(UserVehicle::class.java,
      emptySet(), "vehicle")

  private val consentsAdapter: JsonAdapter<UserConsents> = moshi.adapter(UserConsents::class.java,
      emptySet(), "consents")

  /**
   * Volatile so a constructor found on one thread is seen by others; two threads that race both do
   * the same lookup, and the later write wins harmlessly.
   */
  @Volatile
  private var cachedConstructor: Constructor<UserUpdate>? = null

  public open override fun toString(): String =
      buildString(32) { append("GeneratedJsonAdapter(").append("UserUpdate").append(')') }

  public open override fun fromJson(reader: JsonReader): UserUpdate? {
    var firstName: String? = null
    var lastName: String? = null
    var billingInfo: UserBillingInfo? = null
    var dateOfBirth: LocalDate? = null
    var drivingLicense: UserDrivingLicenseUpdate? = null
    var email: String? = null
    var gender: UserUpdate.Gender? = null
    var phoneNumber: String? = null
    var image: ByteArray? = null
    var vehicle: UserVehicle? = null
    var consents: UserConsents? = null
    // Starts with all 32 bits set; key index i clears bit 1 shl i. With only firstName and email
    // read, the mask becomes -1 and not 0x1 and not 0x20, which is 0xFFFFFFDE.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys not in options give -1 and are dropped together with their values, so unknown fields
      // never fail the read.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A repeated key overwrites the earlier value; its bit is already clear, so the mask
          // does not change.
          firstName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          lastName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          billingInfo = billingInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          dateOfBirth = dateOfBirthAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          drivingLicense = drivingLicenseAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          email = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          gender = genderAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          phoneNumber = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          image = imageAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          vehicle = vehicleAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          consents = consentsAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }
        else -> { }
      }
    }
    reader.endObject()
    // This value has exactly the low eleven bits clear, meaning every key appeared, even when its
    // value was JSON null, so no defaults are needed.
    if (mask0 == 0xfffff800.toInt()) {
      return UserUpdate(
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
        consents = consents
      )
    } else {
      // Reading the volatile field once into a local avoids a second read that another thread
      // could change.
      val localConstructor: Constructor<UserUpdate>? = this.cachedConstructor
      // The parameter list is the eleven field types in constructor order, then the Int default
      // mask and the marker type; it must stay in step with UserUpdate's constructor.
      val constructor: Constructor<UserUpdate> = localConstructor ?:
          UserUpdate::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          UserBillingInfo::class.java, LocalDate::class.java, UserDrivingLicenseUpdate::class.java,
          String::class.java, UserUpdate.Gender::class.java, String::class.java, ByteArray::class.java,
          UserVehicle::class.java, UserConsents::class.java, Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.cachedConstructor = it
      }
      // Bits still set in mask0 tell the constructor which arguments to replace with defaults. If
      // only lastName was missing, bit 0x2 stays set and lastName gets its default instead of the
      // null local; the trailing null fills the marker slot.
      return constructor.newInstance(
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
        mask0,
        null
      )
    }
  }

  /**
   * Unlike fromJson, a null value is rejected. Null properties are still handed to their adapters
   * under their keys, so whether a JSON null appears depends on those adapters and the writer's
   * null setting.
   */
  public open override fun toJson(writer: JsonWriter, value_: UserUpdate?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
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
    imageAdapter.toJson(writer, value_.image)
    writer.name("vehicle")
    vehicleAdapter.toJson(writer, value_.vehicle)
    writer.name("consents")
    consentsAdapter.toJson(writer, value_.consents)
    writer.endObject()
  }
}
