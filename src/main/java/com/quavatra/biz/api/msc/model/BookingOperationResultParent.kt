/*
 * Carries only an optional success flag, readable by Moshi through its @Json name and passable in
 * a Parcel.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class BookingOperationResultParent(
	@Json(name = "success")
	val success: Boolean? = null,
	) : Serializable, Parcelable
{
	// A leading int of 0 means null; otherwise a second int holds the flag, so null takes one int
	// and false takes two, 1 then 0.
	constructor(parcel: Parcel) : this(
		success = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
	)

	// Writes the layout the Parcel constructor reads, in the same order.
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (success == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (success) 1 else 0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<BookingOperationResultParent> {
			override fun createFromParcel(parcel: Parcel): BookingOperationResultParent {
				return BookingOperationResultParent(parcel)
			}
			
			override fun newArray(size: Int): Array<BookingOperationResultParent?> {
				return arrayOfNulls(size)
			}
		}
	}
}
