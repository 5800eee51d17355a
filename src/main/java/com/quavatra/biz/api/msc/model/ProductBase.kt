/*
 * Describes a product: productType and tspId are required, and locale, text, image bytes and
 * nested details are optional. It is read from JSON by Moshi and carried through Android Parcels.
 * Strings and the byte array are written directly, with null handled by Parcel itself, while each
 * nested Parcelable is preceded by an int presence flag. Write and read order must stay identical.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ProductBase(

        @param:Json(name = "productType")
        val productType: ProductType,

        @param:Json(name = "tspId")
        val tspId: String,

        @param:Json(name = "contentLocale")
        val contentLocale: String? = null,

        @param:Json(name = "description")
        val description: String? = null,

        @param:Json(name = "identifier")
        val identifier: String? = null,

        @param:Json(name = "image")
        val image: ByteArray? = null,

        @param:Json(name = "itemDetails")
        val itemDetails: ProductBaseItemDetails? = null,

        @param:Json(name = "name")
        val name: String? = null,

        @param:Json(name = "roomDetails")
        val roomDetails: ProductBaseRoomDetails? = null,

        @param:Json(name = "selection")
        val selection: ProductSelection? = null

) : Serializable, Parcelable {


    override fun describeContents(): Int {
        return 0
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Stored by constant name and restored with ProductType.valueOf, so the written name must
        // be one valueOf accepts.
        parcel.writeString(productType.name)
        parcel.writeString(tspId);
        // No presence flag is needed here, because writeString and writeByteArray encode null
        // themselves and readString and createByteArray give null back.
        parcel.writeString(contentLocale)
        parcel.writeString(description)
        parcel.writeString(identifier)
        parcel.writeByteArray(image)

        if (itemDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            itemDetails.writeToParcel(parcel, flags);
        }

        // name sits between itemDetails and roomDetails in the parcel, and createFromParcel reads
        // it at the same point.
        parcel.writeString(name)
        if (roomDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            roomDetails.writeToParcel(parcel, flags);
        }
        if (selection == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            selection.writeToParcel(parcel, flags);
        }
    }

    @Suppress("DEPRECATION")
    companion object {


        @JvmField
        val CREATOR: Parcelable.Creator<ProductBase> = object : Parcelable.Creator<ProductBase> {
            // The !! on the first two reads relies on productType and tspId never being written as
            // null. A null read throws NullPointerException.
            override fun createFromParcel(parcel: Parcel): ProductBase {
                return ProductBase(
                        ProductType.valueOf(parcel.readString()!!),
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.createByteArray(),

                        if (parcel.readInt() == 0) null else ProductBaseItemDetails.CREATOR.createFromParcel(parcel),
                        parcel.readString(),

                        if (parcel.readInt() == 0) null else ProductBaseRoomDetails.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else ProductSelection.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<ProductBase?> {
                return arrayOfNulls(size)
            }
        }
    }

}
