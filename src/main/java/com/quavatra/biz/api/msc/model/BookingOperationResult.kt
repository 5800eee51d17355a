/*
 * Holds the outcome of a booking operation and carries it two ways: Moshi maps it to JSON through
 * the @Json names, and Android moves it through a Parcel with writeToParcel and the Parcel
 * constructor. The first six properties are required, and the six after them default to null so
 * JSON may omit them. The Parcel form has no field tags, so the constructor must read fields in
 * exactly the order writeToParcel writes them, and each nullable field is framed by a presence
 * flag.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable
import java.time.OffsetDateTime
import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class BookingOperationResult(
	@Json(name = "booking")
	val booking: Booking,
	@Json(name = "bookingId")
	val bookingId: String,
	@Json(name = "createDate")
	val createDate: OffsetDateTime,
	@Json(name = "relevanceDate")
	val relevanceDate: OffsetDateTime,
	@Json(name = "state")
	val state: BookingState,
	@Json(name = "updateDate")
	val updateDate: OffsetDateTime,
	@Json(name = "completionReason")
	val completionReason: BookingCompletionState? = null,
	@Json(name = "cancelable")
	val cancelable: Boolean? = null,
	@Json(name = "error")
	val error: BookingError? = null,
	@Json(name = "paymentSummary")
	val paymentSummary: List<PaymentMethodInfo>? = null,
	@Json(name = "documents")
	val documents: List<Document>? = null,
	@Json(name = "success")
	val success: Boolean? = null,
	) : Serializable, Parcelable
{
	// Booking is read inline, then the id, the three dates as Serializable values and the state by
	// its enum name. Each optional field starts with an int where 0 means null: an absent
	// cancelable takes one int, 0, while cancelable = false takes two, 1 then 0. valueOf throws if
	// a written name has no matching constant.
	constructor(parcel: Parcel) : this(
		booking = Booking.CREATOR.createFromParcel(parcel),
		bookingId = parcel.readString()!!,
		createDate = parcel.readSerializable() as OffsetDateTime,
		relevanceDate = parcel.readSerializable() as OffsetDateTime,
		state = parcel.readString()!!.let { BookingState.valueOf(it) },
		updateDate = parcel.readSerializable() as OffsetDateTime,
		completionReason = if (parcel.readInt() != 0) parcel.readString()!!
			.let { BookingCompletionState.valueOf(it) } else null,
		cancelable = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
		error = if (parcel.readInt() != 0) BookingError.CREATOR.createFromParcel(parcel) else null,
		paymentSummary = if (parcel.readInt() != 0) {
			// A list is stored as its size followed by that many elements, so the loop reads
			// exactly that count; a size of 0 gives an empty list, not null.
			val items = parcel.readInt()
			val removeItem = ArrayList<PaymentMethodInfo>(items)
			var index = 0
			while (index != items) {
				removeItem.add(PaymentMethodInfo.CREATOR.createFromParcel(parcel))
				index++
			}
			removeItem
		} else null,
		documents = if (parcel.readInt() != 0) {
			val items = parcel.readInt()
			val removeItem = ArrayList<Document>(items)
			var index = 0
			while (index != items) {
				removeItem.add(Document.CREATOR.createFromParcel(parcel))
				index++
			}
			removeItem
		} else null,
		success = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
	)

	// Adding, removing or moving a field here needs the same change in the Parcel constructor, or
	// every later field is read from the wrong position.
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		booking.writeToParcel(parcel, flags)
		parcel.writeString(bookingId)
		parcel.writeSerializable(createDate)
		parcel.writeSerializable(relevanceDate)
		parcel.writeString(state.name)
		parcel.writeSerializable(updateDate)
		if (completionReason == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeString(completionReason.name)
		}
		if (cancelable == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (cancelable) 1 else 0)
		}
		if (error == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			error.writeToParcel(parcel, flags)
		}
		if (paymentSummary == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(paymentSummary.size)
			val items = paymentSummary.iterator()
			while (items.hasNext()) {
				val element = items.next()
				element.writeToParcel(parcel, flags)
			}
		}
		if (documents == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(documents.size)
			val items = documents.iterator()
			while (items.hasNext()) {
				val element = items.next()
				element.writeToParcel(parcel, flags)
			}
		}
		if (success == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (success) 1 else 0)
		}
	}

	// Returns 0 because nothing written here is flagged as a file descriptor.
	override fun describeContents(): Int {
		return 0
	}

	companion object {
		/**
		 * JvmField exposes CREATOR as a static field, which is where Android looks it up when it
		 * rebuilds this type from a Parcel.
		 */
		@JvmField
		val CREATOR = object : Parcelable.Creator<BookingOperationResult> {
			override fun createFromParcel(parcel: Parcel): BookingOperationResult {
				return BookingOperationResult(parcel)
			}
			
			override fun newArray(size: Int): Array<BookingOperationResult?> {
				return arrayOfNulls(size)
			}
		}
	}
}
