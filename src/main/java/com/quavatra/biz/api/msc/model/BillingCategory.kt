/*
 * Holds one billing category that its generated Moshi adapter fills from JSON and that Android
 * passes between components as a Parcelable. A Parcel carries no field names, so writeToParcel and
 * createFromParcel must handle the fields in the same order. The nested currency writes and reads
 * itself through its own Parcelable code, inside that same sequence.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class BillingCategory(
    @Json(name = "code")
    val code: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "languageCode")
    val languageCode: String,
    @Json(name = "currency")
    val currency: Currency,
    @Json(name = "allowanceRecurring")
    val allowanceRecurring: Boolean? = null,
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "icon")
    val icon: ByteArray? = null,
    @Json(name = "tsps")
    val tsps: List<String>? = null
) : Serializable, Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(code)
            writeString(title)
            writeString(languageCode)
            currency.writeToParcel(this, flags)
            // Presence flag followed by the value for the nullable boolean
            if (allowanceRecurring == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (allowanceRecurring) 1 else 0)
            }
            writeString(description)
            // A null icon or tsps is written as a length marker, and createByteArray and
            // createStringArrayList turn that marker back into null.
            writeByteArray(icon)
            writeStringList(tsps)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BillingCategory> {
        override fun createFromParcel(parcel: Parcel): BillingCategory = with(parcel) {
            BillingCategory(
                code = readString()!!,
                title = readString()!!,
                languageCode = readString()!!,
                currency = Currency.CREATOR.createFromParcel(this),
                allowanceRecurring = if (readInt() == 0) null else readInt() != 0,
                description = readString(),
                icon = createByteArray(),
                tsps = createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<BillingCategory?> {
            return arrayOfNulls(size)
        }
    }
}
