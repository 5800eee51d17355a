/*
 * Holds an optional address and an optional location, both defaulting to null, which Moshi reads
 * through a generated adapter. In its parcel form, each value is preceded by an int presence flag.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ProductBaseRoomDetails(

    @Json(name  = "address")
    val address: Address? = null,
    @Json(name  = "location")
    val location: ProductBaseRoomDetailsLocation? = null,
): Serializable, Parcelable {
    companion object {
        @Suppress("unused")  @JvmField
        val CREATOR: Creator<ProductBaseRoomDetails> = object : Creator<ProductBaseRoomDetails> {
            override fun createFromParcel(parcel: Parcel): ProductBaseRoomDetails = ProductBaseRoomDetails(parcel)

            override fun newArray(size: Int): Array<ProductBaseRoomDetails?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads the address first and then the location, matching writeToParcel. Each flag of 0 means
     * null. Any other flag means the object's parcel data follows.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Address.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ProductBaseRoomDetailsLocation.CREATOR.createFromParcel(parcel)) {
    }
    /**
     * For example, a null address with a present location writes 0, then 1, then the location's
     * own fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (address == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            address.writeToParcel(parcel, flags)
        }
        if (location == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            location.writeToParcel(parcel, flags)
        }
    }
    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0
}
