/*
 * Holds one autocomplete response, a list of location candidates plus a search session string,
 * which Moshi reads from JSON and Android can pass between components as a Parcelable. The Parcel
 * layout is positional: the candidate count, each candidate in list order, then the session
 * string.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class LocationAutocompleteResult(
    @Json(name = "candidates")
    val candidates: List<LocationCandidate>,
    @Json(name = "searchSession")
    val searchSession: String
) : Serializable, Parcelable {
    /**
     * Reads the count first, then calls the candidate creator that many times, so the count and
     * candidates must come before the session string. The `!!` throws if the session string was
     * read back as null.
     */
    constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { LocationCandidate.CREATOR.createFromParcel(parcel) },
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(candidates.size)
        for (candidate in candidates) {
            candidate.writeToParcel(parcel, flags)
        }
        parcel.writeString(searchSession)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LocationAutocompleteResult> {
        override fun createFromParcel(parcel: Parcel): LocationAutocompleteResult {
            return LocationAutocompleteResult(parcel)
        }

        /**
         * Used by Android when building arrays of this type from a Parcel; every slot starts as
         * null.
         */
        override fun newArray(size: Int): Array<LocationAutocompleteResult?> {
            return arrayOfNulls(size)
        }
    }

}
