/*
 * Writes a UserVehicleDiff as a JSON object that holds only the fields where value differs from
 * reference. With no reference, every non-null field of value is written. A field that became null
 * is written as an explicit JSON null through a serializeNulls adapter, so the receiver can tell a
 * removed field from one left unchanged. Reading is refused, and adapters are looked up from moshi
 * on each write.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class UserVehicleDiffJsonAdapter(private val moshi: Moshi) : JsonAdapter<UserVehicleDiff>() {
	/**
	 * Every call throws, so this adapter can only produce JSON, never read it.
	 */
	override fun fromJson(reader: JsonReader): UserVehicleDiff {
		throw UnsupportedOperationException("UserVehicleDiff can only be serialized, deserialization does not make sense")
	}
	
	override fun toJson(writer: JsonWriter, diff: UserVehicleDiff?) {
		// A null diff writes nothing, not even a JSON null.
		if (diff == null) return
		
		writer.beginObject()
		
		// Comparing against null means null fields are equal and skipped, and only set fields are
		// written.
		if (diff.reference == null) {
			with(diff.value) {
				writeIfDifferent(writer, "carbonEmissions", carbonEmissions, null, Int::class.java)
				writeIfDifferent(writer, "color", color, null, String::class.java)
				writeIfDifferent(writer, "driveType", driveType, null, UserVehicle.DriveType::class.java)
				// For a non-null image contentEquals(null) is false, so this reduces to writing
				// the image whenever it is set.
				if (image != null && !image.contentEquals(null)) {
					writer.name("image")
					moshi.adapter<ByteArray>(ByteArray::class.java, emptySet(), "image").toJson(writer, image)
				}
				writeIfDifferent(writer, "licensePlate", licensePlate, null, String::class.java)
				writeIfDifferent(writer, "make", make, null, String::class.java)
				writeIfDifferent(writer, "model", model, null, String::class.java)
				writeIfDifferent(writer, "year", year, null, Int::class.java)
			}
		} else {
			writeIfDifferent(writer, "carbonEmissions", diff.value.carbonEmissions, diff.reference.carbonEmissions, Int::class.java)
			writeIfDifferent(writer, "color", diff.value.color, diff.reference.color, String::class.java)
			writeIfDifferent(writer, "driveType", diff.value.driveType, diff.reference.driveType, UserVehicle.DriveType::class.java)
			// Arrays are compared by contents here, since != on ByteArray compares identity; two
			// distinct arrays holding the same bytes produce no image key.
			val image = diff.value.image
			val referenceImage = diff.reference.image
			if (image != null) {
				if (!image.contentEquals(referenceImage)) {
					writer.name("image")
					moshi.adapter<ByteArray>(ByteArray::class.java, emptySet(), "image").toJson(writer, image)
				}
			} else if (referenceImage != null) {
				// a removed image is written as an explicit null
				writer.name("image")
				// A String adapter with serializeNulls writes the literal null even if the writer
				// drops nulls; the adapter's type does not matter for a null.
				moshi.adapter<String>(String::class.java, emptySet(), "image").serializeNulls().toJson(writer, null)
			}
			writeIfDifferent(writer, "licensePlate", diff.value.licensePlate, diff.reference.licensePlate, String::class.java)
			writeIfDifferent(writer, "make", diff.value.make, diff.reference.make, String::class.java)
			writeIfDifferent(writer, "model", diff.value.model, diff.reference.model, String::class.java)
			writeIfDifferent(writer, "year", diff.value.year, diff.reference.year, Int::class.java)
		}

		writer.endObject()
	}
	
	/**
	 * Uses equals: year 2020 against 2019 writes "year":2020, 2019 against 2019 writes nothing,
	 * and null against 2019 writes "year":null.
	 */
	private fun writeIfDifferent(writer: JsonWriter, name: String, value: Any?, reference: Any?, clazz: Class<*>) {
		if (value != reference) {
			if (value == null) {
				writer.name(name)
				moshi.adapter<String>(String::class.java, emptySet(), name).serializeNulls().toJson(writer, null)
			} else {
				writer.name(name)
				moshi.adapter<Any>(clazz, emptySet(), name).toJson(writer, value)
			}
		}
	}
}
