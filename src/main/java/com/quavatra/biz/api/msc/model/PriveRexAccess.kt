/*
 * Holds the optional lock-access settings: a hasLocks flag and two minute counts, all nullable and
 * all defaulting to null. Moshi generates its JSON adapter. The Parcelable code writes each field
 * behind a presence flag so that null survives the round trip.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PriveRexAccess(
    @Json(name = "hasLocks")
    val hasLocks: Boolean? = null,
    @Json(name = "lockAccessMinutesAfter")
    val lockAccessMinutesAfter: Int? = null,
    @Json(name = "lockAccessMinutesBefore")
    val lockAccessMinutesBefore: Int? = null
): Serializable, Parcelable {

    override fun describeContents() = 0

    // Each nullable value is preceded by 1 if present, 0 if null.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Example: hasLocks = true writes 1 then 1, and null writes a single 0 with no value after
        // it.
        if (hasLocks == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(if (hasLocks) 1 else 0) }
        if (lockAccessMinutesAfter == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(lockAccessMinutesAfter) }
        if (lockAccessMinutesBefore == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(lockAccessMinutesBefore) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PriveRexAccess> = Creator()
    }

    class Creator : Parcelable.Creator<PriveRexAccess> {
        /**
         * The reads must follow the write order. For each field it reads the flag first and reads
         * a value only when the flag is nonzero. For example, 0, 1, 15, 1, 5 gives (null, 15, 5).
         */
        override fun createFromParcel(parcel: Parcel) = PriveRexAccess(
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt()
        )
        override fun newArray(size: Int) = arrayOfNulls<PriveRexAccess>(size)
    }
}
