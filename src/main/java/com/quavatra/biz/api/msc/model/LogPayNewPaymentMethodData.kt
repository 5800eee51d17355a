/*
 * Holds one optional string that defaults to null. Moshi reads and writes it through the generated
 * adapter, and Parcel stores it as a single string; writeString and readString carry null
 * directly, so no presence flag is needed.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class LogPayNewPaymentMethodData(
    @Json(name = "urlToPsp")
    val urlToPsp: String? = null,
) : Serializable, Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(urlToPsp)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LogPayNewPaymentMethodData> = Creator()
    }

    class Creator : Parcelable.Creator<LogPayNewPaymentMethodData> {
        /**
         * Reads the single string in the order it was written, and a stored null comes back as
         * null.
         */
        override fun createFromParcel(parcel: Parcel) =
            LogPayNewPaymentMethodData(
                parcel.readString(),
            )

        override fun newArray(size: Int) = arrayOfNulls<LogPayNewPaymentMethodData>(size)
    }
}
