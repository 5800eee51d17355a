/*
 * Holds one optional date, with a generated Moshi adapter, Java serialization and Android
 * Parcelable support. The parcel form is just the date as a serializable value, which the nested
 * Creator, exposed as CREATOR, reads back.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class ProductRecurringBilling(
    @Json(name = "firstTerm")
    val firstTerm: LocalDate? = null
) : Serializable, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null firstTerm goes in as a null serializable; createFromParcel reads it back through
        // a nullable cast.
        parcel.writeSerializable(firstTerm)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ProductRecurringBilling> {
        override fun createFromParcel(parcel: Parcel): ProductRecurringBilling {
            return ProductRecurringBilling(parcel.readSerializable() as LocalDate?)
        }

        override fun newArray(size: Int): Array<ProductRecurringBilling?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ProductRecurringBilling> = Creator()
    }
}
