/*
 * Models one product line of a booking request, with JSON names for Moshi. Its Parcelable form is
 * three strings in a fixed order: productReference, costCenter, note.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class BookingRequestProduct(
    @Json(name = "productReference") val productReference: String,
    @Json(name = "costCenter") val costCenter: String? = null,
    @Json(name = "note") val note: String? = null
) : Serializable, Parcelable {

	/**
	 * BookingRequest calls this inline with no type header and reads it back through CREATOR.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(productReference)
		parcel.writeString(costCenter)
		parcel.writeString(note)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<BookingRequestProduct> = Creator()
	}

	class Creator : Parcelable.Creator<BookingRequestProduct> {
		override fun createFromParcel(parcel: Parcel): BookingRequestProduct {
			// The arguments are read in write order. The !! throws if productReference was stored
			// as null.
			return BookingRequestProduct(parcel.readString()!!, parcel.readString(), parcel.readString())
		}

		override fun newArray(size: Int): Array<BookingRequestProduct?> {
			return arrayOfNulls(size)
		}
	}
}
