/*
 * Holds whether a parking operation is enabled and whether it needs a door id, and copies both
 * through a Parcel as ints in a fixed order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PriveRexAvailableParkingOperation(
    @Json(name = "enabled")
    val enabled: Boolean,
    @Json(name = "doorIdRequired")
    val doorIdRequired: Boolean? = false
) : Serializable, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * enabled is written as 1 or 0, and doorIdRequired adds a presence int first. So enabled with
     * null gives 1, 0, and enabled with false gives 1, 1, 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (enabled) 1 else 0)
        if (doorIdRequired == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (doorIdRequired) 1 else 0)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PriveRexAvailableParkingOperation> =
            object : Parcelable.Creator<PriveRexAvailableParkingOperation> {
                // Reads in the same order as writeToParcel: enabled, then the presence int, then
                // the value only when it is present.
                override fun createFromParcel(_in: Parcel): PriveRexAvailableParkingOperation {
                    return PriveRexAvailableParkingOperation(
                        enabled = _in.readInt() != 0,
                        doorIdRequired = if (_in.readInt() == 0) null else _in.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<PriveRexAvailableParkingOperation?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
