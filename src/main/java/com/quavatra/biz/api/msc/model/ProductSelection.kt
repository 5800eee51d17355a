/*
 * Describes one product selection (identifier, workflow and optional passenger settings) that
 * Moshi reads from JSON and Android passes between components as a Parcel. writeToParcel and
 * Creator.createFromParcel form a pair: the reader must consume the identifier, the workflow and
 * the passengers block in exactly the order and shape the writer produced.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ProductSelection(
    @Json(name = "identifier") val identifier: String,
    @Json(name = "workflow") val workflow: ProductSelectionWorkflow,
    @Json(name = "passengers") val passengers: ProductSelectionPassengers? = null
) : Serializable, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(identifier)
        // The enum constant's name is written so that valueOf on the read side can resolve it.
        parcel.writeString(workflow.name)

        // A 0/1 flag comes before the nested object so the reader knows whether passenger data
        // follows.
        if (passengers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            passengers.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductSelection> = Creator()
    }

    class Creator : Parcelable.Creator<ProductSelection> {
        override fun createFromParcel(parcel: Parcel): ProductSelection {
            return ProductSelection(
                identifier = parcel.readString()!!,
                workflow = ProductSelectionWorkflow.valueOf(parcel.readString()!!),
                passengers = if (parcel.readInt() == 0) {
                    null
                } else {
                    ProductSelectionPassengers.CREATOR.createFromParcel(parcel)
                },
            )
        }

        override fun newArray(size: Int): Array<ProductSelection?> {
            return arrayOfNulls(size)
        }
    }
}
