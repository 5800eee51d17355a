/*
 * Holds the parking details of a product, which a Moshi-generated adapter reads from JSON and
 * which can be passed between Android components as a Parcelable. writeToParcel and CREATOR form a
 * pair that must handle fields in exactly the same order: doors, entryDoorName, licensePlate,
 * location.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * JSON object containing details of a parking product.
 *
 * @param doors Doors of the parking product
 * @param entryDoorName Name of the entry door
 * @param licensePlate License plate
 * @param location Location of the product
 */
@JsonClass(generateAdapter = true)
data class ProductParkingDetails(
    @Json(name = "doors")
    val doors: List<Door>? = null,
    @Json(name = "entryDoorName")
    val entryDoorName: String? = null,
    @Json(name = "licensePlate")
    val licensePlate: String? = null,
    @Json(name = "location")
    val location: LocationProduct? = null,
) : Serializable, Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Copying into a local lets Kotlin smart-cast the nullable property. A leading 0 or 1
        // marks a null or present list, so an empty list (1 then size 0) comes back empty rather
        // than null.
        val doors = doors
        if (doors == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(doors.size)
            for (door in doors) door.writeToParcel(out, flags)
        }
        // writeString accepts null, so the two strings need no presence flag.
        out.writeString(entryDoorName)
        out.writeString(licensePlate)
        val location = location
        if (location == null) out.writeInt(0)
        else {
            out.writeInt(1)
            location.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductParkingDetails> {

            override fun createFromParcel(parcel: Parcel) = ProductParkingDetails(
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = ArrayList<Door>(size)
                    repeat(size) { list.add(Door.CREATOR.createFromParcel(parcel)) }
                    list
                },
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else LocationProduct.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<ProductParkingDetails?> = arrayOfNulls(size)
        }
    }
}
