/*
 * Pairs a required page descriptor with a required product list, with a generated Moshi adapter
 * and Parcelable support. The parcel layout is the page, then the product count, then each product
 * in list order. Creator reads in exactly that order, so writeToParcel and createFromParcel must
 * change together.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable
import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class ProductResult(
        @Json(name = "page")
        val page: Page,
        @Json(name = "productList")
        val productList: List<Product>
) : Serializable, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        page.writeToParcel(parcel, flags)
        // The list is written as its size followed by each product
        parcel.writeInt(productList.size)
        for (product in productList) {
            // Each product is written inline without a class name, so reading must go through
            // Product.CREATOR directly.
            product.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ProductResult> {
        override fun createFromParcel(parcel: Parcel): ProductResult {
            val page = Page.CREATOR.createFromParcel(parcel)
            val size = parcel.readInt()
            // The list is pre-sized to the count read just before the products.
            val list = ArrayList<Product>(size)
            for (index in 0 until size) {
                list.add(Product.CREATOR.createFromParcel(parcel))
            }
            return ProductResult(page, list)
        }

        override fun newArray(size: Int): Array<ProductResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductResult> = Creator()
    }
}
