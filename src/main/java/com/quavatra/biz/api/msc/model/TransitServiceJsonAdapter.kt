/*
 * Reads and writes TransitService JSON objects, delegating each field to an adapter obtained from
 * the Moshi instance, including the TransitAgency adapter for the nested agency. fromJson collects
 * values into locals, fails when name is null or absent, and tracks the seven optional keys in a
 * bit mask. If all seven appeared it calls the primary constructor; otherwise it uses Kotlin's
 * synthetic defaults constructor, found by reflection on first need and cached in a volatile
 * field. toJson writes all eight keys in constructor order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TransitServiceJsonAdapter(moshi: Moshi) : JsonAdapter<TransitService>() {
	/**
	 * Positions in this list are the indices returned by selectName and matched in fromJson, so
	 * keys must stay in this order.
	 */
	private val options = JsonReader.Options.of("name", "identifier", "serviceCategory", "serviceRange", "signageColor", "signageTextColor", "transitAgency", "transportation")

	/**
	 * The third argument is the field name passed along with the type; the same String adapter
	 * type serves both required and optional strings, with name's null check done by hand in
	 * fromJson.
	 */
	private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "name")

	private val nullableStringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "identifier")

	private val serviceCategoryAdapter = moshi.adapter<ServiceCategory>(ServiceCategory::class.java, emptySet(), "serviceCategory")

	private val serviceRangeAdapter = moshi.adapter<ServiceRange>(ServiceRange::class.java, emptySet(), "serviceRange")

	private val transitAgencyAdapter = moshi.adapter<TransitAgency>(TransitAgency::class.java, emptySet(), "transitAgency")

	private val transportationAdapter = moshi.adapter<Transportation>(Transportation::class.java, emptySet(), "transportation")

	/**
	 * Lazily set on the first object that lacks an optional key; a race may look it up twice with
	 * equivalent results.
	 */
	@Volatile
	private var constructorRef: Constructor<TransitService>? = null

	override fun fromJson(reader: JsonReader): TransitService {
		var name: String? = null
		var identifier: String? = null
		var serviceCategory: ServiceCategory? = null
		var serviceRange: ServiceRange? = null
		var signageColor: String? = null
		var signageTextColor: String? = null
		var transitAgency: TransitAgency? = null
		var transportation: Transportation? = null
		// All bits start set; the seven optional keys clear bits 2 through 128, which sum to 254,
		// so with all present -1 and not 254 gives -255, the value tested after the loop.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					// Unknown keys are skipped with their values; a repeated known key keeps its
					// last value.
					reader.skipName()
					reader.skipValue()
				}

				0 -> {
					name = stringAdapter.fromJson(reader)
					if (name == null) {
						// An explicit null for name fails here; a missing name fails after the
						// loop with a missing-property error instead.
						throw Util.unexpectedNull("name", "name", reader)
					}
				}

				1 -> {
					identifier = nullableStringAdapter.fromJson(reader)
					// An explicit JSON null still clears the bit, so that field receives null
					// rather than its declared default.
					mask0 = mask0 and 2.inv()
				}

				2 -> {
					serviceCategory = serviceCategoryAdapter.fromJson(reader)
					mask0 = mask0 and 4.inv()
				}

				3 -> {
					serviceRange = serviceRangeAdapter.fromJson(reader)
					mask0 = mask0 and 8.inv()
				}

				4 -> {
					signageColor = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 16.inv()
				}

				5 -> {
					signageTextColor = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 32.inv()
				}

				6 -> {
					// The nested object is parsed by the agency adapter, so its own required name
					// check applies inside it.
					transitAgency = transitAgencyAdapter.fromJson(reader)
					mask0 = mask0 and 64.inv()
				}

				7 -> {
					transportation = transportationAdapter.fromJson(reader)
					mask0 = mask0 and 128.inv()
				}
			}
		}
		reader.endObject()
		val localConstructor: Constructor<TransitService>?
		// All optional properties were present, so no default values are needed
		if (mask0 == -255) {
			// Name is checked again because it has no mask bit and may never have appeared.
			if (name == null) {
				throw Util.missingProperty("name", "name", reader)
			}
			return TransitService(
				name = name,
				identifier = identifier,
				serviceCategory = serviceCategory,
				serviceRange = serviceRange,
				signageColor = signageColor,
				signageTextColor = signageTextColor,
				transitAgency = transitAgency,
				transportation = transportation
			)
		} else {
			localConstructor = this.constructorRef
			// The parameter list is the eight field types followed by the int mask and the marker
			// type; getDeclaredConstructor throws if it does not match the class.
			val constructorRef = localConstructor ?: (TransitService::class.java.getDeclaredConstructor(*arrayOf(String::class.java, String::class.java, ServiceCategory::class.java, ServiceRange::class.java, String::class.java, String::class.java, TransitAgency::class.java, Transportation::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)).also {
				this.constructorRef = it
			})
			// The mask marks which parameters take their defaults, and the trailing null fills the
			// marker slot.
			return constructorRef.newInstance(name ?: throw Util.missingProperty("name", "name", reader), identifier, serviceCategory, serviceRange, signageColor, signageTextColor, transitAgency, transportation, mask0, null)
		}
	}

	override fun toJson(writer: JsonWriter, value_: TransitService?) {
		if (value_ == null) {
			// Null values are rejected; wrapping the adapter with nullSafe is needed to write
			// them.
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		} else {
			writer.beginObject()
			writer.name("name")
			stringAdapter.toJson(writer, value_.name)
			writer.name("identifier")
			nullableStringAdapter.toJson(writer, value_.identifier)
			writer.name("serviceCategory")
			serviceCategoryAdapter.toJson(writer, value_.serviceCategory)
			writer.name("serviceRange")
			serviceRangeAdapter.toJson(writer, value_.serviceRange)
			writer.name("signageColor")
			nullableStringAdapter.toJson(writer, value_.signageColor)
			writer.name("signageTextColor")
			nullableStringAdapter.toJson(writer, value_.signageTextColor)
			writer.name("transitAgency")
			// Writes the nested agency through the TransitAgency adapter obtained from Moshi.
			transitAgencyAdapter.toJson(writer, value_.transitAgency)
			writer.name("transportation")
			transportationAdapter.toJson(writer, value_.transportation)
			writer.endObject()
		}
	}

	/**
	 * Capacity 36 is the exact length of "GeneratedJsonAdapter(TransitService)".
	 */
	override fun toString() = buildString(36) {
		append("GeneratedJsonAdapter(").append("TransitService").append(')')
	}
}
