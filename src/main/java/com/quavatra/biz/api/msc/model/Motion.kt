/*
 * Holds a required heading and an optional speed, read from JSON under those key names and carried
 * in an Android Parcel through CREATOR and writeToParcel, which must use the same field order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Motion(
    @Json(name = "heading") val heading: Int,
    @Json(name = "speed") val speed: Int? = null
) : Serializable, Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Motion> = Creator()
    }

    class Creator : Parcelable.Creator<Motion> {
        /**
         * Reads in writeToParcel's order: heading, then the flag, then speed only if the flag is
         * non-zero; ints 90,1,5 give Motion(90, 5), and 90,0 give Motion(90, null).
         */
        override fun createFromParcel(parcel: Parcel): Motion =
            Motion(parcel.readInt(), if (parcel.readInt() == 0) null else parcel.readInt())
        override fun newArray(size: Int): Array<Motion?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(heading)
        val speedVal = speed
        // A leading 0/1 flag marks whether the optional speed follows
        if (speedVal == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(speedVal) }
    }
}
