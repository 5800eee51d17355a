/*
 * Holds a required identifier and an optional flightNumber, mapped to same-named JSON keys and
 * written to or rebuilt from an Android Parcel in a fixed field order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * AirportTaxiProductRequest
 *
 * @property identifier The identifier of the request
 * @property flightNumber The flight number (Default: null)
 */
@JsonClass(generateAdapter = true)
data class AirportTaxiProductRequest(
    @Json(name = "identifier")
    val identifier: String,

    @Json(name = "flightNumber")
    val flightNumber: String? = null
) : Serializable, Parcelable {
    /**
     * Writes identifier and then flightNumber; createFromParcel reads in the same order, so both
     * must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(identifier)
        dest.writeString(flightNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AirportTaxiProductRequest> = object : Parcelable.Creator<AirportTaxiProductRequest> {
            override fun createFromParcel(parcel: Parcel): AirportTaxiProductRequest {
                // The !! makes a null identifier in the parcel throw NullPointerException, while
                // flightNumber may come back null.
                return AirportTaxiProductRequest(parcel.readString()!!, parcel.readString())
            }

            override fun newArray(size: Int): Array<AirportTaxiProductRequest?> {
                return arrayOfNulls(size)
            }
        }
    }

}
