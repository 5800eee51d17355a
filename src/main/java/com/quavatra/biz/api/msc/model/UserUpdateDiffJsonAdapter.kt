/*
 * Serializes a UserUpdateDiff into a JSON object holding only the fields that changed; reading
 * JSON back is refused. With no reference, every non-null field of the value is written. With a
 * reference, each field is compared and written only when it differs, and a field cleared in the
 * value is written as an explicit null. Billing info, driving license, vehicle and consents are
 * written as their own diff types rather than whole, and an empty nested diff is sent as null.
 * Adapters are looked up from Moshi field by field as each is written.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.Serializable
import java.time.LocalDate

class UserUpdateDiffJsonAdapter(private val moshi: Moshi) : JsonAdapter<UserUpdateDiff>() {

    override fun fromJson(reader: JsonReader): UserUpdateDiff? {
        throw UnsupportedOperationException("UserUpdateDiff can only be serialized, deserialization does not make sense")
    }

    override fun toJson(writer: JsonWriter, diff: UserUpdateDiff?) {
        // A null diff writes nothing at all, not even an empty object or JSON null.
        if (diff == null) return
        writer.beginObject()

        // Without a reference, every field is compared against null, so only non-null values are
        // emitted and none as null; for example, firstName "Ann" with all other fields null yields
        // {"firstName":"Ann"}.
        if(diff.reference == null) {
            val value = diff.value
            writeChangedField(writer,"firstName", value.firstName, null, String::class.java)
            writeChangedField(writer,"lastName", value.lastName, null, String::class.java)
            writeChangedField(writer,"billingInfo", value.billingInfo, null, UserBillingInfo::class.java)
            writeChangedField(writer,"dateOfBirth", value.dateOfBirth, null, LocalDate::class.java)
            writeChangedField(writer,"drivingLicense", value.drivingLicense, null, UserDrivingLicenseUpdate::class.java)
            writeChangedField(writer,"email", value.email, null, String::class.java)
            writeChangedField(writer,"gender", value.gender, null, UserUpdate.Gender::class.java)
            writeChangedField(writer,"phoneNumber", value.phoneNumber, null, String::class.java)
            // Every non-null image is written through the adapter for its runtime array class.
            value.image?.let {if(!it.contentEquals(null)) writeField(writer,"image", it) }
            writeChangedField(writer,"vehicle", value.vehicle, null, UserVehicle::class.java)
            writeChangedField(writer,"consents", value.consents, null, UserConsents::class.java)

        } else {
            writeChangedField(writer,"firstName", diff.value.firstName, diff.reference.firstName, String::class.java)
            writeChangedField(writer,"lastName", diff.value.lastName, diff.reference.lastName, String::class.java)

            // Data-class equality screens out unchanged nested objects first; a changed, present
            // value is then diffed against the reference, which may itself be null.
            if(diff.value.billingInfo != diff.reference.billingInfo) {
                if(diff.value.billingInfo == null) {
                    writeNullField(writer,"billingInfo")
                } else {
                    val infoDiff = UserBillingInfoDiff(diff.value.billingInfo!!, diff.reference.billingInfo)
                    if (infoDiff.isEmpty()) writeNullField(writer,"billingInfo")
                    else writeField(writer,"billingInfo", infoDiff)
                }
            }
            writeChangedField(writer,"dateOfBirth", diff.value.dateOfBirth, diff.reference.dateOfBirth, LocalDate::class.java)

            if(diff.value.drivingLicense != diff.reference.drivingLicense) {
                if(diff.value.drivingLicense == null) {
                    writeNullField(writer,"drivingLicense")
                } else {
                    val infoDiff = UserDrivingLicenseUpdateDiff(diff.value.drivingLicense!!, diff.reference.drivingLicense)
                    if (infoDiff.isEmpty()) writeNullField(writer,"drivingLicense")
                    else  writeField(writer,"drivingLicense", infoDiff)
                }
            }
            writeChangedField(writer,"email", diff.value.email, diff.reference.email, String::class.java)
            writeChangedField(writer,"gender", diff.value.gender, diff.reference.gender, UserUpdate.Gender::class.java)
            writeChangedField(writer,"phoneNumber", diff.value.phoneNumber, diff.reference.phoneNumber, String::class.java)

            // Arrays are compared by content because == on arrays only checks identity; an
            // unchanged image is omitted and a removed one is sent as null.
            val image = diff.value.image
            val refImage = diff.reference.image
            if(image != null) {
                if(!image.contentEquals(refImage)) {
                    writeField(writer,"image", image)
                }
            } else if(refImage != null) {
                writeNullField(writer,"image")
            }


            if(diff.value.vehicle != diff.reference.vehicle) {
                if(diff.value.vehicle == null) {
                    writeNullField(writer,"vehicle")
                } else {
                    val infoDiff = UserVehicleDiff(diff.value.vehicle!!, diff.reference.vehicle)
                    if (infoDiff.isEmpty) writeNullField(writer,"vehicle")
                    else writeField(writer,"vehicle", infoDiff)
                }
            }
            if(diff.value.consents != diff.reference.consents) {
                if(diff.value.consents == null) {
                    writeNullField(writer,"consents")
                } else {
                    val infoDiff = UserConsentsDiff(diff.value.consents!!, diff.reference.consents)
                    if (infoDiff.isEmpty()) writeNullField(writer,"consents")
                    else writeField(writer,"consents", infoDiff)
                }
            }
        }

        writer.endObject()
    }

    // Writes the field only when it differs from the reference; a removed value is written as an explicit null.
    private fun <T : Serializable, U> writeChangedField(writer: JsonWriter, name: String, value: T?, changedValue: U?, inValue: Class<T>) {
        // The comparison uses equals, so equal strings or dates held in different instances count
        // as unchanged and are skipped.
        if (value != changedValue) {
            if (value == null) {
                writeNullField(writer, name)
            } else {
                writeField(writer, name, value, inValue)
            }
        }
    }

    private fun writeNullField(writer: JsonWriter, name: String) {
        writer.name(name)
        // serializeNulls makes the writer keep the pending name and emit null even when the writer
        // itself would drop null pairs; the String type only supplies an adapter for writing that
        // null.
        moshi.adapter<String>(String::class.java, emptySet(), name).serializeNulls().toJson(writer, null)
    }
    /**
     * Chooses the adapter by the declared class passed in, which fixes the type used for enums,
     * dates and model classes.
     */
    private fun <T : Any>writeField(writer: JsonWriter, name: String, value: T, inValue: Class<T>) {
        writer.name(name)
        moshi.adapter<T>(inValue, emptySet(), name).toJson(writer, value)
    }
    /**
     * Chooses the adapter by the value's runtime class, as used for the nested diff objects and
     * the image array.
     */
    private fun <T : Any>writeField(writer: JsonWriter, name: String, value: T) {
        writer.name(name)
        moshi.adapter<T>(value.javaClass, emptySet(), name).toJson(writer, value)
    }
}
