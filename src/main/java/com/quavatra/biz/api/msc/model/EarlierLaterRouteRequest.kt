/*
 * Request naming a reference string and an optional list of sort values, read from JSON by Moshi
 * and passed between Android components by serialization or as a Parcel.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class EarlierLaterRouteRequest(
    @Json(name = "reference") val reference: String,
    @Json(name = "sort") val sort: List<RouteRequestSort>? = null
) : Serializable, Parcelable {
    class Creator : Parcelable.Creator<EarlierLaterRouteRequest> {
        /**
         * Reads reference first with !!, relying on writeToParcel having written a non-null
         * string, then a presence flag, a count and each sort value by constant name.
         */
        override fun createFromParcel(parcel: Parcel): EarlierLaterRouteRequest =
            EarlierLaterRouteRequest(
                parcel.readString()!!, /* reference */
                (if (parcel.readInt() != 0) ArrayList<RouteRequestSort>().apply {
                    val length = parcel.readInt()
                    (0 until length).forEach { _ ->
                        add(RouteRequestSort.valueOf(parcel.readString()!!))
                    }
                } else null)
            )

        override fun newArray(size: Int) = arrayOfNulls<EarlierLaterRouteRequest>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EarlierLaterRouteRequest> = EarlierLaterRouteRequest.Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(reference)
            // A null list writes only 0 and an empty list writes 1 then 0, so createFromParcel
            // gives back null or an empty list respectively.
            if (sort != null) {
                writeInt(1)
                writeInt(sort.size)
                sort.forEach { writeString(it.name) }
            } else writeInt(0)
        }
    }
}
