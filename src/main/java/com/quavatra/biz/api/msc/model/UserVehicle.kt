/*
 * Describes a vehicle that Moshi maps to JSON by the @Json names and that Android can pass through
 * a Parcel. writeToParcel and CREATOR must read and write the same fields in the same order. The
 * nullable Ints and the enum are each preceded by a 0 or 1 presence flag. Strings and the byte
 * array are written directly, because Parcel encodes their nulls itself.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class UserVehicle(
	@Json(name = "carbonEmissions") val carbonEmissions: Int? = null,
	@Json(name = "color") val color: String? = null,
	@Json(name = "driveType") val driveType: DriveType? = null,
	@Json(name = "image") val image: ByteArray? = null,
	@Json(name = "licensePlate") val licensePlate: String? = null,
	@Json(name = "make") val make: String? = null,
	@Json(name = "model") val model: String? = null,
	@Json(name = "year") val year: Int? = null
) : Serializable, Parcelable {
	
	/**
	 * The JSON name and value match each constant's name; parcels carry the constant's name, so
	 * renaming one makes valueOf throw when reading older data.
	 */
	@JsonClass(generateAdapter = false)
	enum class DriveType(val value: String) {
		@Json(name = "DIESEL") DIESEL("DIESEL"),
		@Json(name = "ELECTRIC") ELECTRIC("ELECTRIC"),
		@Json(name = "GASOLINE") GASOLINE("GASOLINE"),
		@Json(name = "HYBRID") HYBRID("HYBRID"),
		@Json(name = "OTHER") OTHER("OTHER")
	}
	//--------------------------------- PARCELABLE ---------------------------------------------
	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<UserVehicle> {
			// Kotlin evaluates these arguments left to right, so each flag readInt comes before
			// its value; when the flag is 0 the value read is skipped, which matches what
			// writeToParcel writes.
			override fun createFromParcel(parcel: Parcel) = UserVehicle(
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else DriveType.valueOf(parcel.readString()!!),
				parcel.createByteArray(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt()
			)
			
			override fun newArray(size: Int): Array<UserVehicle?> = arrayOfNulls(size)
		}
	}
	
	override fun describeContents(): Int {
		return 0
	}
	
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// nullable values are written as a presence flag followed by the value
		if (carbonEmissions == null) parcel.writeInt(0) else {
			parcel.writeInt(1)
			parcel.writeInt(carbonEmissions)
		}
		parcel.writeString(color)
		if (driveType == null) parcel.writeInt(0) else {
			parcel.writeInt(1)
			parcel.writeString(driveType.name)
		}
		// A null array is written as a length marker that createByteArray reads back as null.
		parcel.writeByteArray(image)
		parcel.writeString(licensePlate)
		parcel.writeString(make)
		parcel.writeString(model)
		if (year == null) parcel.writeInt(0) else {
			parcel.writeInt(1)
			parcel.writeInt(year)
		}
	}
}
