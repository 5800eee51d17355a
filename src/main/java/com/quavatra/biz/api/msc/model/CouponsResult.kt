/*
 * Wraps a Page together with an optional list of coupons and makes the pair parcelable and
 * JSON-serializable. The parcel holds the page's own record first, then a presence flag, a count
 * and the coupon records. Creator reads them back in exactly that order by delegating to the Page
 * and Coupon creators.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CouponsResult(
    @Json(name = "page") val page: Page,
    @Json(name = "coupons") val coupons: List<Coupon>? = null
) : Serializable, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        page.writeToParcel(parcel, flags)
        // A leading 0/1 marks whether the list is present, followed by its size and items
        if (coupons == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // An empty list writes 1 then 0 and reads back as an empty list, which stays distinct
            // from null. A list of two coupons writes 1, then 2, then two coupon records.
            parcel.writeInt(coupons.size)
            for (coupon in coupons) {
                coupon.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CouponsResult> = Creator()
    }

    class Creator : Parcelable.Creator<CouponsResult> {
        override fun createFromParcel(parcel: Parcel): CouponsResult {
            val page = Page.CREATOR.createFromParcel(parcel)
            val couponList: ArrayList<Coupon>?
            if (parcel.readInt() == 0) {
                couponList = null
            } else {
                val size = parcel.readInt()
                // The list is sized from the stored count, so it does not have to grow while the
                // coupons are added.
                couponList = ArrayList(size)
                repeat(size) {
                    couponList.add(Coupon.CREATOR.createFromParcel(parcel))
                }
            }
            return CouponsResult(page, couponList)
        }

        override fun newArray(size: Int): Array<CouponsResult?> {
            return arrayOfNulls(size)
        }
    }
}
