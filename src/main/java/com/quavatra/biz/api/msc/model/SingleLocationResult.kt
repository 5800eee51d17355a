/*
 * Wraps one optional LocationBase, read from the "location" JSON key, and copies it through a
 * Parcel.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SingleLocationResult(@Json(name="location")
val location: LocationBase? = null) : Serializable, Parcelable {
    override fun describeContents(): Int = 0
    override fun  writeToParcel(out: Parcel, flags: Int) {
        // A 0 flag marks null. After a 1 flag the location writes itself, and createFromParcel
        // reads it back with LocationBase.CREATOR, so both sides must use the same layout.
        if(location == null) { out.writeInt(0) } else { out.writeInt(1); location.writeToParcel(out, flags)}
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<SingleLocationResult> {
            override fun createFromParcel(parcel: Parcel): SingleLocationResult {
                val location : LocationBase? =  if(parcel.readInt() == 0) null else   LocationBase.CREATOR.createFromParcel(parcel)
                return SingleLocationResult(location)
            }
            override fun newArray(size: Int): Array<SingleLocationResult?> = arrayOfNulls(size)
        }
    }
}
