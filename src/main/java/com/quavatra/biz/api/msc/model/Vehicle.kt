/*
 * Holds a vehicle's attributes, each nullable and defaulting to null, and maps each one to the
 * JSON key of the same name for a generated Moshi adapter. Parcelable is implemented by hand:
 * writeToParcel flattens the properties in declaration order, and CREATOR reads them back in that
 * same order to rebuild the object, so the two must always change together. Serializable is also
 * declared, so standard Java serialization can carry instances too.
 */
package com.quavatra.biz.api.msc.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Vehicle descriptor.
 *
 * @property airCondition Does the vehicle have air conditioning?
 * @property baggageCapacity Baggage capacity
 * @property buildYear Construction year
 * @property colorDescription Color description
 * @property engineType The engine type of the vehicle
 * @property exteriorState Exterior state
 * @property fuelType Fuel type of the vehicle
 * @property image Image data
 * @property imageUrl URL of image
 * @property interiorState Interior state
 * @property licensePlate License plate
 * @property make Manufacturer
 * @property model Model name
 * @property passengerCapacity Passenger capacity
 * @property reference Vehicle reference
 * @property transmissionType The type of vehicle transmission
 */
@JsonClass(generateAdapter = true)
data class Vehicle(
	@Json(name = "airCondition")
	val airCondition: Boolean? = null,
	@Json(name = "baggageCapacity")
	val baggageCapacity: Int? = null,
	@Json(name = "buildYear")
	val buildYear: Int? = null,
	@Json(name = "colorDescription")
	val colorDescription: String? = null,
	@Json(name = "engineType")
	val engineType: EngineType? = null,
	@Json(name = "exteriorState")
	val exteriorState: ExteriorState? = null,
	@Json(name = "fuelType")
	val fuelType: FuelType? = null,
	@Json(name = "image")
	val image: ByteArray? = null,
	@Json(name = "imageUrl")
	val imageUrl: String? = null,
	@Json(name = "interiorState")
	val interiorState: InteriorState? = null,
	@Json(name = "licensePlate")
	val licensePlate: String? = null,
	@Json(name = "make")
	val make: String? = null,
	@Json(name = "model")
	val model: String? = null,
	@Json(name = "passengerCapacity")
	val passengerCapacity: Int? = null,
	@Json(name = "reference")
	val reference: String? = null,
	@Json(name = "transmissionType")
	val transmissionType: TransmissionType? = null
) : Serializable, Parcelable {
	/**
	 * Returns 0 because nothing written to the parcel is a file descriptor, so no content flags
	 * are needed.
	 */
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * The Boolean, the nullable Ints and the enums get a presence flag first: null writes 0 alone,
	 * and a value writes 1 and then the value, so buildYear 2015 writes 1 then 2015. Strings and
	 * the byte array get no flag because writeString and writeByteArray record null themselves.
	 * Enums are written as their constant name. Any reorder, addition or removal here must be
	 * mirrored in createFromParcel, or every later read is shifted.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		if (airCondition == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			// The Boolean is stored as int 1 or 0, and createFromParcel reads back any nonzero
			// value as true.
			out.writeInt(if (airCondition) 1 else 0)
		}
		if (baggageCapacity == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(baggageCapacity)
		}
		if (buildYear == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(buildYear)
		}
		out.writeString(colorDescription)
		if (engineType == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeString(engineType.name)
		}
		if (exteriorState == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeString(exteriorState.name)
		}
		if (fuelType == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeString(fuelType.name)
		}
		out.writeByteArray(image)
		out.writeString(imageUrl)
		if (interiorState == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeString(interiorState.name)
		}
		out.writeString(licensePlate)
		out.writeString(make)
		out.writeString(model)
		if (passengerCapacity == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(passengerCapacity)
		}
		out.writeString(reference)
		if (transmissionType == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeString(transmissionType.name)
		}
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<Vehicle> {
			// Kotlin evaluates arguments left to right, so each read consumes the parcel in
			// exactly the order writeToParcel produced it. The argument positions must match both
			// the constructor and the write order. A flag of 0 yields null without reading a
			// value.
			override fun createFromParcel(parcel: Parcel): Vehicle {
				return Vehicle(
					if (parcel.readInt() == 0) {
						null
					} else {
						parcel.readInt() != 0
					},
					if (parcel.readInt() == 0) {
						null
					} else {
						parcel.readInt()
					},
					if (parcel.readInt() == 0) {
						null
					} else {
						parcel.readInt()
					},
					parcel.readString(),
					if (parcel.readInt() == 0) {
						null
					} else {
						// The !! holds because a flag of 1 is always followed by a name. valueOf
						// throws IllegalArgumentException if that name is not a constant of the
						// enum, for example when the writer and the reader see different enum
						// definitions.
						EngineType.valueOf(parcel.readString()!!)
					},
					if (parcel.readInt() == 0) {
						null
					} else {
						ExteriorState.valueOf(parcel.readString()!!)
					},
					if (parcel.readInt() == 0) {
						null
					} else {
						FuelType.valueOf(parcel.readString()!!)
					},
					parcel.createByteArray(),
					parcel.readString(),
					if (parcel.readInt() == 0) {
						null
					} else {
						InteriorState.valueOf(parcel.readString()!!)
					},
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					if (parcel.readInt() == 0) {
						null
					} else {
						parcel.readInt()
					},
					parcel.readString(),
					if (parcel.readInt() == 0) {
						null
					} else {
						TransmissionType.valueOf(parcel.readString()!!)
					}
				)
			}

			// Required by Parcelable.Creator to build typed arrays; every entry starts as null.
			override fun newArray(size: Int): Array<Vehicle?> {
				return arrayOfNulls(size)
			}

		}
	}
}
