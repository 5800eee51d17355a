/*
 * Models a booking request, with JSON names for a Moshi generated adapter and a hand-written
 * Parcelable form. writeToParcel and Creator.createFromParcel must agree field by field on this
 * order: nonce, product count, each product, a flag plus ticketDetails, note,
 * paymentMethodReference, then a flag plus psp.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class BookingRequest(
    @Json(name = "nonce") val nonce: String,
    @Json(name = "products") val products: List<BookingRequestProduct>,
    @Json(name = "ticketDetails") val ticketDetails: BookingRequestTicketDetails? = null,
    @Json(name = "note") val note: String? = null,
    @Json(name = "paymentMethodReference") val paymentMethodReference: String? = null,
    @Json(name = "psp") val psp: BookingRequestPsp? = null
) : Serializable, Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(nonce)
		// The count goes first so the reader knows how many products to read and can presize its
		// list.
		parcel.writeInt(products.size)
		for (product in products) {
			// Products are written inline with no type header, so the reader must call
			// BookingRequestProduct.CREATOR directly.
			product.writeToParcel(parcel, flags)
		}
		// A leading 0/1 marks whether the nullable value follows.
		if (ticketDetails == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			ticketDetails.writeToParcel(parcel, flags)
		}
		parcel.writeString(note)
		parcel.writeString(paymentMethodReference)
		if (psp == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			psp.writeToParcel(parcel, flags)
		}
	}

	/**
	 * Returns 0 because nothing special, such as a file descriptor, is written.
	 */
	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<BookingRequest> = Creator()
	}

	class Creator : Parcelable.Creator<BookingRequest> {
		override fun createFromParcel(parcel: Parcel): BookingRequest {
			// Throws if the parcel holds a null here, which writeToParcel never produces because
			// nonce is non-null.
			val nonce = parcel.readString()!!
			val size = parcel.readInt()
			val products = ArrayList<BookingRequestProduct>(size)
			repeat(size) {
				products.add(BookingRequestProduct.CREATOR.createFromParcel(parcel))
			}
			val ticketDetails = if (parcel.readInt() == 0) null
				else BookingRequestTicketDetails.CREATOR.createFromParcel(parcel)
			val note = parcel.readString()
			val paymentMethodReference = parcel.readString()
			// This tests != 0 where ticketDetails tests == 0, but both read the same flag meaning:
			// 1 means a value follows.
			val psp = if (parcel.readInt() != 0) BookingRequestPsp.CREATOR.createFromParcel(parcel) else null
			return BookingRequest(nonce, products, ticketDetails, note, paymentMethodReference, psp)
		}

		override fun newArray(size: Int): Array<BookingRequest?> {
			return arrayOfNulls(size)
		}
	}
}
