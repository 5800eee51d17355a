/*
 * Holds the passenger rules of a product selection, both optional, and writes them to and reads
 * them from an Android Parcel. Each nullable field is stored as a 0/1 presence flag followed by
 * its data. createFromParcel reads the fields in the same order that writeToParcel writes them, so
 * the two methods must change together.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ProductSelectionPassengers(
    @Json(name = "requirementsPerPassengerLimit") val requirementsPerPassengerLimit: Int? = null,
    @Json(name = "supportedRequirements") val supportedRequirements: List<Requirement>? = null
) : Serializable, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (requirementsPerPassengerLimit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(requirementsPerPassengerLimit)
        }

        if (supportedRequirements == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The element count is written before the elements so the reader can size the list and
            // knows how many elements to read.
            dest.writeInt(supportedRequirements.size)
            supportedRequirements.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductSelectionPassengers> = Creator()
    }

    class Creator : Parcelable.Creator<ProductSelectionPassengers> {
        override fun createFromParcel(parcel: Parcel): ProductSelectionPassengers {
            return ProductSelectionPassengers(
                requirementsPerPassengerLimit = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                supportedRequirements = if (parcel.readInt() == 0) {
                    null
                } else {
                    // Reads the count that writeToParcel wrote and rebuilds each element with
                    // Requirement's creator, in the original order.
                    val size = parcel.readInt()
                    val list = ArrayList<Requirement>(size)
                    repeat(size) {
                        list.add(Requirement.CREATOR.createFromParcel(parcel))
                    }

                    list
                },
            )
        }

        override fun newArray(size: Int): Array<ProductSelectionPassengers?> {
            return arrayOfNulls(size)
        }
    }
}
