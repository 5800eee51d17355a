/*
 * Carries optional billing contact details and an address. Its generated Moshi adapter fills it
 * from JSON, and Android passes it between components as a Parcelable. Every field defaults to
 * null, so an empty instance is valid. The write and read sides of the parcel code must keep the
 * same field order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class BillingInfo(
    @Json(name = "address")
    val address: AddressCustomer? = null,
    @Json(name = "company")
    val company: String? = null,
    @Json(name = "email")
    val email: String? = null,
    @Json(name = "firstName")
    val firstName: String? = null,
    @Json(name = "lastName")
    val lastName: String? = null,
    @Json(name = "phoneNumber")
    val phoneNumber: String? = null
) : Serializable, Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // The nested address is written as 1 followed by its own parcel data, or as a single 0
            // when it is absent. The elvis branch runs only for a null address, because also
            // returns the non-null address.
            address?.also { addr ->
                writeInt(1)
                addr.writeToParcel(dest, flags)
            } ?: writeInt(0)
            writeString(company)
            writeString(email)
            writeString(firstName)
            writeString(lastName)
            writeString(phoneNumber)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BillingInfo> {
        override fun createFromParcel(parcel: Parcel): BillingInfo = with(parcel) {
            BillingInfo(
                address = if (readInt() == 0) null else AddressCustomer.CREATOR.createFromParcel(
                        this@with
                ),
                company = readString(),
                email = readString(),
                firstName = readString(),
                lastName = readString(),
                phoneNumber = readString()
            )
        }

        override fun newArray(size: Int): Array<BillingInfo?> {
            return arrayOfNulls(size)
        }
    }
}
