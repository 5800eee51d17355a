/*
 * Holds an optional list of requirement strings for a passenger and can travel through Parcels,
 * Java serialization and Moshi JSON. writeStringList and createStringArrayList keep a null list
 * null across a parcel, and a non-null list comes back as an ArrayList.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class RequestPassenger(
    @Json(name = "requirements")
    val requirements: List<String>? = null,
) : Serializable, Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.writeStringList(requirements)
    }

    class Creator : Parcelable.Creator<RequestPassenger> {
        override fun createFromParcel(parcel: Parcel): RequestPassenger =
            RequestPassenger(
                parcel.createStringArrayList(),
            )

        override fun newArray(size: Int): Array<RequestPassenger?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RequestPassenger> = Creator()
    }
}
