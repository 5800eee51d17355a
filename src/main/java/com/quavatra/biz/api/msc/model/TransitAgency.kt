/*
 * Holds one transit agency record that Moshi reads and writes as JSON and Android passes between
 * components as a Parcel. writeToParcel writes the four strings in field order and Creator reads
 * them back in that same order, so both must change together.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TransitAgency(
	@Json(name = "name") val name: String,
	@Json(name = "description") val description: String? = null,
	@Json(name = "identifier") val identifier: String? = null,
	@Json(name = "uri") val uri: String? = null
) : Serializable, Parcelable {
	override fun describeContents() = 0
	override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
		writeString(name)
		writeString(description)
		writeString(identifier)
		writeString(uri)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<TransitAgency> = Creator()
	}

	class Creator : Parcelable.Creator<TransitAgency> {
		override fun createFromParcel(parcel: Parcel) =
			TransitAgency(parcel.readString()!!, parcel.readString(), parcel.readString(), parcel.readString())

		override fun newArray(size: Int) = arrayOfNulls<TransitAgency>(size)
	}
}
