/*
 * Wraps a list of ProductBase items, which can be read from JSON by a generated adapter and passed
 * as a Parcelable. The parcel form is the list size followed by each product written by its own
 * writeToParcel. Reading rebuilds the list in the same order through ProductBase.CREATOR, so the
 * write and read sides must stay in step.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import java.io.Serializable
import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class ProductBaseResult(

    @Json(name  = "productList")
    val productList: List<ProductBase>,
): Serializable, Parcelable {
    companion object {
        @Suppress("unused")  @JvmField
        val CREATOR: Creator<ProductBaseResult> = object : Creator<ProductBaseResult> {
            override fun createFromParcel(parcel: Parcel): ProductBaseResult = ProductBaseResult(parcel)

            override fun newArray(size: Int): Array<ProductBaseResult?> = arrayOfNulls(size)
        }

        // The list is parceled as its size followed by each item, without per-item null markers.
        private fun readProductList(parcel: Parcel): List<ProductBase> {
            // A count of zero gives an empty list. A negative count makes the ArrayList
            // constructor throw.
            val count = parcel.readInt()
            val list = ArrayList<ProductBase>(count)
            for (index in 0 until count) {
                list.add(ProductBase.CREATOR.createFromParcel(parcel))
            }
            return list
        }
    }

    /**
     * Used only by CREATOR, so a parcel is always read from the position where writeToParcel
     * started.
     */
    private constructor(parcel: Parcel) : this(
        readProductList(parcel)) {
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(productList.size)
        // Items carry no null marker, which works because the list's element type is non-null.
        for (product in productList) {
            product.writeToParcel(parcel, flags)
        }
    }
    override fun describeContents(): Int = 0
}
