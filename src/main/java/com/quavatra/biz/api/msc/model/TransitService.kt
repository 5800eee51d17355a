/*
 * Holds a transit service record with optional category, range, signage colours, agency and
 * transportation mode, readable from JSON and passable as a Parcel. Strings are written directly,
 * while each nullable enum or nested agency is preceded by an int flag, 0 for absent and 1 for
 * present. Creator reads the values back in exactly the order writeToParcel writes them, so any
 * field change must update both methods in step.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TransitService(
	@Json(name = "name") val name: String,
	@Json(name = "identifier") val identifier: String? = null,
	@Json(name = "serviceCategory") val serviceCategory: ServiceCategory? = null,
	@Json(name = "serviceRange") val serviceRange: ServiceRange? = null,
	@Json(name = "signageColor") val signageColor: String? = null,
	@Json(name = "signageTextColor") val signageTextColor: String? = null,
	@Json(name = "transitAgency") val transitAgency: TransitAgency? = null,
	@Json(name = "transportation") val transportation: Transportation? = null
) : Serializable, Parcelable {
	override fun describeContents() = 0
	override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
		writeString(name)
		writeString(identifier)
		// Enums are written by constant name behind this flag, so readers can tell null apart
		// before calling valueOf.
		if (serviceCategory == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeString(serviceCategory.name)
		}
		if (serviceRange == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeString(serviceRange.name)
		}
		writeString(signageColor)
		writeString(signageTextColor)
		if (transitAgency == null) {
			writeInt(0)
		} else {
			writeInt(1)
			// The agency's fields are written inline into this parcel and read back with
			// TransitAgency.CREATOR at the matching position.
			transitAgency.writeToParcel(parcel, flags)
		}
		if (transportation == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeString(transportation.name)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<TransitService> = Creator()
	}

	class Creator : Parcelable.Creator<TransitService> {
		override fun createFromParcel(parcel: Parcel): TransitService {
			// Throws a NullPointerException if the parcel held null for name.
			val name = parcel.readString()!!
			val identifier = parcel.readString()
			// valueOf throws IllegalArgumentException if the stored name is not a constant of
			// ServiceCategory; the same holds for the range and transportation reads.
			val serviceCategory = if (parcel.readInt() == 0) null else ServiceCategory.valueOf(parcel.readString()!!)
			val serviceRange = if (parcel.readInt() == 0) null else ServiceRange.valueOf(parcel.readString()!!)
			val signageColor = parcel.readString()
			val signageTextColor = parcel.readString()
			val transitAgency = if (parcel.readInt() == 0) null else TransitAgency.CREATOR.createFromParcel(parcel)
			val transportation = if (parcel.readInt() == 0) null else Transportation.valueOf(parcel.readString()!!)
			return TransitService(name, identifier, serviceCategory, serviceRange, signageColor, signageTextColor, transitAgency, transportation)
		}

		override fun newArray(size: Int) = arrayOfNulls<TransitService>(size)
	}
}
