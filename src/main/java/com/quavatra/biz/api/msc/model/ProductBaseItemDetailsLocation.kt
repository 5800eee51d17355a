/*
 * Holds a required location name that Moshi reads through a generated adapter. It is passed
 * between Android components as a Parcelable whose parcel form is just the name string.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ProductBaseItemDetailsLocation(

    @Json(name  = "name")
    val name: String,
): Serializable, Parcelable {

    companion object {
        @Suppress("unused")  @JvmField
        val CREATOR: Creator<ProductBaseItemDetailsLocation> = object : Creator<ProductBaseItemDetailsLocation> {
            override fun createFromParcel(parcel: Parcel): ProductBaseItemDetailsLocation = ProductBaseItemDetailsLocation(parcel)

            override fun newArray(size: Int): Array<ProductBaseItemDetailsLocation?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads in the same order writeToParcel writes; a null string at this position fails the !!
     * check.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!) {
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }
    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0
}
