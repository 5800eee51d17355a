/*
 * Holds a ride's destination, origin and price, all optional, as a Parcelable that is also
 * Serializable and mapped to JSON by name. writeToParcel and Creator.createFromParcel must agree
 * on one layout. For each field in turn, that layout is an int flag of 0 for null, or 1 followed
 * by that field's own parcel data.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class DriversRide(
    @Json(name = "destination") val destination: LocationProduct? = null,

    @Json(name = "origin") val origin: LocationProduct? = null,

    @Json(name = "price") val price: Price? = null
) : Serializable, Parcelable {

    /**
     * Field order here is destination, origin, price. Changing it without changing
     * createFromParcel makes reads land on the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (destination == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            destination.writeToParcel(parcel, flags)
        }
        if (origin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            origin.writeToParcel(parcel, flags)
        }
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            price.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DriversRide> = Creator()
    }

    class Creator : Parcelable.Creator<DriversRide> {
        override fun createFromParcel(parcel: Parcel): DriversRide {
            // Kotlin evaluates arguments in the order they are written, so each flag is read just
            // before its own field, matching the write order.
            return DriversRide(
                destination = if (parcel.readInt() == 0) null else LocationProduct.CREATOR.createFromParcel(
                    parcel
                ),
                origin = if (parcel.readInt() == 0) null else LocationProduct.CREATOR.createFromParcel(
                    parcel
                ),
                price = if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<DriversRide?> {
            return arrayOfNulls(size)
        }
    }
}
