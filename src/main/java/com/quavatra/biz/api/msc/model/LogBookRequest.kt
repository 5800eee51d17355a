/*
 * Holds a trip classification and a reference string. The same object can be turned into JSON
 * through Moshi, serialized with Java serialization, or written to an Android Parcel as two
 * strings: the enum name first, then the reference.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class LogBookRequest(

    @Json(name = "classification") val classification: TripClassification,
    @Json(name = "reference") val reference: String

): Serializable, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LogBookRequest> = object : Parcelable.Creator<LogBookRequest> {
            override fun createFromParcel(parcel: Parcel): LogBookRequest {
                // Reads the two strings in the same order writeToParcel wrote them. A name unknown
                // to TripClassification makes valueOf throw, and a null string fails at the
                // non-null assertion.
                return LogBookRequest(
                    classification = TripClassification.valueOf(parcel.readString()!!),
                    reference = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<LogBookRequest?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(classification.name)
        dest.writeString(reference)
    }
}
