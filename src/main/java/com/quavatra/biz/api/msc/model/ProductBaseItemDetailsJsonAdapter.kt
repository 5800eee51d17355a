/*
 * Converts ProductBaseItemDetails to and from a JSON object with one "location" key, handing the
 * nested value to an adapter obtained from the Moshi instance. Writing always emits the key, even
 * when location is null. Reading skips unknown keys and records in a bitmask whether "location"
 * was seen. If it was seen, the primary constructor is called directly. Otherwise a reflected
 * synthetic constructor is used, looked up on first need and kept in a volatile field for later
 * calls.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductBaseItemDetailsJsonAdapter(moshi: Moshi): JsonAdapter<ProductBaseItemDetails>() {
    /**
     * selectName returns the index of the matched name in this list, so "location" maps to case 0
     * in fromJson.
     */
    private val options = JsonReader.Options.of("location")
    private val locationAdapter: JsonAdapter<ProductBaseItemDetailsLocation?> = moshi.adapter(ProductBaseItemDetailsLocation::class.java, emptySet(), "location")

    /**
     * Two threads may both find the cache empty and both look the constructor up; each stores the
     * same constructor.
     */
    @Volatile
    private var constructorCache: Constructor<ProductBaseItemDetails>? = null

    override fun toJson(writer: JsonWriter, value_: ProductBaseItemDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("location")
        locationAdapter.toJson(writer, value_.location)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(ProductBaseItemDetails)")
    }

    override fun fromJson(reader: JsonReader): ProductBaseItemDetails {
        reader.beginObject()
        var location: ProductBaseItemDetailsLocation? = null
        // Starts with every bit set. Reading "location" clears bit 0, giving -1 and 0xfffffffe =
        // 0xfffffffe, which selects the direct constructor call.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> { location = locationAdapter.fromJson(reader); mask0 = mask0 and 0xfffffffe.toInt() }
            }
        }
        reader.endObject()
        // A set bit in mask0 marks an absent property, which the synthetic constructor fills with its default.
        if (mask0 == 0xfffffffe.toInt()) {
            return ProductBaseItemDetails(location)
        } else {
            val localConstructor = constructorCache ?: kotlin.run {
                // Matches the constructor's parameters followed by the int mask and the marker
                // type; this list must change whenever ProductBaseItemDetails gains or loses a
                // property.
                val paramTypes = arrayOf<Class<*>>(ProductBaseItemDetailsLocation::class.java, Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER!!)
                ProductBaseItemDetails::class.java.getDeclaredConstructor(
                    *paramTypes
                ).also { this.constructorCache = it }
            }
            // The mask tells the constructor which arguments to replace with defaults; the marker
            // argument is passed as null.
            return localConstructor.newInstance(location, mask0, null)
        }
    }
}
