/*
 * Holds an optional location. Its parcel form is an int flag, 0 for null or 1 followed by the
 * location's own parcel data.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ProductBaseItemDetails(

        @param:Json(name = "location")
        val location: ProductBaseItemDetailsLocation? = null

) : Serializable, Parcelable {


    override fun describeContents(): Int {
        return 0
    }


    /**
     * The flag lets createFromParcel tell a missing location from one whose data follows.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (location == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            location.writeToParcel(parcel, flags);
        }
    }

    @Suppress("DEPRECATION")
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ProductBaseItemDetails> = object : Parcelable.Creator<ProductBaseItemDetails> {
            // Reads the flag first; only a non-zero flag hands the parcel on to
            // ProductBaseItemDetailsLocation.CREATOR.
            override fun createFromParcel(parcel: Parcel): ProductBaseItemDetails {
                return ProductBaseItemDetails(
                        if (parcel.readInt() == 0) null else ProductBaseItemDetailsLocation.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<ProductBaseItemDetails?> {
                return arrayOfNulls(size)
            }
        }
    }

}
