/*
 * Carries an error's code, optional message and optional list of hints, which Moshi reads from
 * JSON and which can travel through Android parcels or Java serialization. writeToParcel and
 * Creator.createFromParcel must stay in lockstep: first code, then message, then a presence flag
 * for hints, then the hint count and each hint in order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ErrorDescription(
    @Json(name = "code") val code: String,
    @Json(name = "message") val message: String? = null,
    @Json(name = "hints") val hints: List<ErrorDescriptionHint>? = null
) : Serializable, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code)
        out.writeString(message)
        // presence flag, then size and the hints themselves
        if (hints == null) {
            // A zero flag lets the reader tell a null list from an empty one; an empty list writes
            // 1 and then size 0.
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(hints.size)
            for (hint in hints) {
                // Hints go into this same parcel inline rather than as nested parcelables, so the
                // reader has to call the hint creator directly for each one.
                hint.writeToParcel(out, flags)
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ErrorDescription> = Creator()
    }

    class Creator : Parcelable.Creator<ErrorDescription> {

        override fun createFromParcel(parcel: Parcel): ErrorDescription = ErrorDescription(
            code = parcel.readString()!!,
            message = parcel.readString(),
            hints = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<ErrorDescriptionHint>(size)
                for (index in 0 until size) {
                    list.add(ErrorDescriptionHint.CREATOR.createFromParcel(parcel))
                }
                list
            }
        )

        override fun newArray(size: Int): Array<ErrorDescription?> = arrayOfNulls(size)
    }
}
