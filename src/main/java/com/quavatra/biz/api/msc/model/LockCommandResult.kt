/*
 * Pairs raw command bytes with a request reference string, and converts both to and from JSON
 * through a generated adapter and to and from a Parcel.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class LockCommandResult(
    @Json(name = "command")
    val command: ByteArray,
    @Json(name = "requestReference")
    val requestReference: String,
) : Serializable, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeByteArray stores the length and then the bytes, which createByteArray reads back;
        // command must precede requestReference on both sides.
        parcel.writeByteArray(command)
        parcel.writeString(requestReference)
    }

    class Creator : Parcelable.Creator<LockCommandResult> {
        override fun createFromParcel(parcel: Parcel): LockCommandResult {
            // The fields are read in the order writeToParcel wrote them.
            return LockCommandResult(
                parcel.createByteArray()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<LockCommandResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android finds this static CREATOR field to rebuild the object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LockCommandResult> = Creator()
    }
}
