/*
 * Reads and writes TransitAgency JSON objects by key position instead of reflection. fromJson
 * matches each key against the options table, keeps the values in locals and records in a bit mask
 * which optional keys appeared. It then builds the object with the plain constructor when every
 * optional key was seen, or else with Kotlin's synthetic defaults constructor, looked up by
 * reflection once and cached. toJson writes the four keys in constructor order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TransitAgencyJsonAdapter(moshi: Moshi) : JsonAdapter<TransitAgency>() {
	private val options = JsonReader.Options.of("name", "description", "identifier", "uri")

	private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "name")

	private val nullableStringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "description")

	/**
	 * Cached once it has been looked up; two threads racing may each look it up, and both results
	 * are equivalent.
	 */
	@Volatile
	private var constructorRef: Constructor<TransitAgency>? = null

	/**
	 * Capacity 35 is the exact length of "GeneratedJsonAdapter(TransitAgency)".
	 */
	override fun toString() = buildString(35) {
		append("GeneratedJsonAdapter(").append("TransitAgency").append(')')
	}

	override fun fromJson(reader: JsonReader): TransitAgency {
		var name: String? = null
		var description: String? = null
		var identifier: String? = null
		var uri: String? = null
		// All bits start set; description, identifier and uri clear bits 2, 4 and 8. With all
		// three present, -1 and not 14 gives -15, the value tested after the loop.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					// Unknown keys are dropped with their values; a repeated known key overwrites
					// the earlier value.
					reader.skipName()
					reader.skipValue()
				}

				0 -> {
					name = stringAdapter.fromJson(reader)
					if (name == null) {
						// An explicit JSON null for name fails here, while a missing name key
						// fails only after the whole object is read.
						throw Util.unexpectedNull("name", "name", reader)
					}
				}

				1 -> {
					description = nullableStringAdapter.fromJson(reader)
					// An explicit JSON null still clears the bit, so the value passed is null
					// rather than the declared default.
					mask0 = mask0 and 2.inv()
				}

				2 -> {
					identifier = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 4.inv()
				}

				3 -> {
					uri = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 8.inv()
				}
			}
		}
		reader.endObject()
		val localConstructor: Constructor<TransitAgency>?
		// All optional properties were present, so no default values are needed
		if (mask0 == -15) {
			if (name == null) {
				throw Util.missingProperty("name", "name", reader)
			}
			return TransitAgency(name, description, identifier, uri)
		} else {
			localConstructor = this.constructorRef
			// getDeclaredConstructor throws if no constructor with these parameter types exists,
			// so this list must match the class's constructor plus the mask and marker.
			val constructorRef =
				localConstructor ?: (TransitAgency::class.java.getDeclaredConstructor(*arrayOf(String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)).also {
					this.constructorRef = it
				})
			// The mask tells the synthetic constructor which parameters take their declared
			// defaults; the trailing null fills the marker parameter.
			return constructorRef.newInstance(name ?: throw Util.missingProperty("name", "name", reader), description, identifier, uri, mask0, null)
		}
	}

	override fun toJson(writer: JsonWriter, value_: TransitAgency?) {
		if (value_ == null) {
			// Null values are rejected here; callers must wrap the adapter with nullSafe to write
			// them.
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		} else {
			writer.beginObject()
			writer.name("name")
			stringAdapter.toJson(writer, value_.name)
			writer.name("description")
			nullableStringAdapter.toJson(writer, value_.description)
			writer.name("identifier")
			nullableStringAdapter.toJson(writer, value_.identifier)
			writer.name("uri")
			nullableStringAdapter.toJson(writer, value_.uri)
			writer.endObject()
		}
	}
}
