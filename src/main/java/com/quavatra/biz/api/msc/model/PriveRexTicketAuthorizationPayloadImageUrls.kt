/*
 * Holds three optional string lists, keyed expired, future and valid, each null unless given. The
 * lists can travel as JSON through Moshi, as Java serialization or inside an Android Parcel.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * generateAdapter = true makes Moshi find the companion ...JsonAdapter class by name instead of
 * reflecting over fields.
 */
@JsonClass(generateAdapter = true)
data class PriveRexTicketAuthorizationPayloadImageUrls(
    @Json(name = "expired")
    val expired: List<String>? = null,
    @Json(name = "future")
    val future: List<String>? = null,
    @Json(name = "valid")
    val valid: List<String>? = null
) : Serializable, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel. A null list is written as a
     * marker and comes back as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(this.expired)
        out.writeStringList(this.future)
        out.writeStringList(this.valid)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PriveRexTicketAuthorizationPayloadImageUrls> = Creator()
    }

    class Creator : Parcelable.Creator<PriveRexTicketAuthorizationPayloadImageUrls> {
        /**
         * Reads in the same order writeToParcel wrote, and each list comes back as an ArrayList.
         */
        override fun createFromParcel(parcel: Parcel): PriveRexTicketAuthorizationPayloadImageUrls {
            return PriveRexTicketAuthorizationPayloadImageUrls(
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<PriveRexTicketAuthorizationPayloadImageUrls?> {
            return arrayOfNulls(size)
        }
    }
}
