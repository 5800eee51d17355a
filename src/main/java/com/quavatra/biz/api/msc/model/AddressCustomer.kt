package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * Represents a customer address.
 *
 * @property addressLine1 The first address line of the customer.
 * @property city The city of the customer.
 * @property country The country of the customer.
 * @property postalCode The postal code of the customer.
 * @property addressLine2 The second address line of the customer, which is optional. Default: null
 */
@JsonClass(generateAdapter = true)
data class AddressCustomer(
    @Json(name = "addressLine1")
    val addressLine1: String,

    @Json(name = "city")
    val city: String,

    @Json(name = "country")
    val country: String,

    @Json(name = "postalCode")
    val postalCode: String,

    @Json(name = "addressLine2")
    val addressLine2: String? = null
) : Serializable, Parcelable {
    /**
     * Field order here must match the read order in CREATOR. addressLine2 is written last and may
     * be null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(addressLine1)
        dest.writeString(city)
        dest.writeString(country)
        dest.writeString(postalCode)
        dest.writeString(addressLine2)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressCustomer> = object : Parcelable.Creator<AddressCustomer> {
            // Reads the strings in write order. A null read for any of the four required fields
            // throws NullPointerException, so only parcels produced by writeToParcel are accepted.
            override fun createFromParcel(parcel: Parcel): AddressCustomer {
                return AddressCustomer(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<AddressCustomer?> {
                return arrayOfNulls(size)
            }
        }
    }

}
