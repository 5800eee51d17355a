/*
 * Converts DriversRide to and from a JSON object with the keys destination, origin and price,
 * using Moshi adapters for the nested types. toJson always writes all three keys. fromJson accepts
 * keys in any order and records in a bitmask which ones appeared. It then builds the object either
 * directly or through the defaults constructor, so absent keys take their declared defaults.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DriversRideJsonAdapter(moshi: Moshi) : JsonAdapter<DriversRide>() {

    /**
     * Key order fixes the indices that selectName returns: 0 is destination, 1 is origin and 2 is
     * price.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "destination",
        "origin",
        "price"
    )
    private val locationProductAdapter: com.squareup.moshi.JsonAdapter<LocationProduct?> =
        moshi.adapter(LocationProduct::class.java, emptySet(), "destination")
    private val priceAdapter: com.squareup.moshi.JsonAdapter<Price?> =
        moshi.adapter(Price::class.java, emptySet(), "price")

    /**
     * Set on first use by fromJson. Volatile lets other threads see the cached constructor, and a
     * race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<DriversRide>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${
        "DriversRide"
    })"

    override fun toJson(writer: JsonWriter, value_: com.quavatra.biz.api.msc.model.DriversRide?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("destination")
        locationProductAdapter.toJson(writer, value_.destination)
        writer.name("origin")
        locationProductAdapter.toJson(writer, value_.origin)
        writer.name("price")
        priceAdapter.toJson(writer, value_.price)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): com.quavatra.biz.api.msc.model.DriversRide {
        reader.beginObject()
        var destination: LocationProduct? = null
        var origin: LocationProduct? = null
        var price: Price? = null
        // A bit stays set while its property is absent, so the default constructor fills it in
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    destination = locationProductAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, and a repeated key
                    // overwrites the earlier value.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    origin = locationProductAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    price = priceAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 has bits 0 to 2 clear, so every key appeared. Example: if only origin is
        // present, mask0 is -1 and 0xfffffffd = 0xfffffffd, so the else branch runs and
        // destination and price come from their defaults.
        if (mask0 == 0xfffffff8.toInt()) {
            return DriversRide(
                destination = destination,
                origin = origin,
                price = price
            )
        } else {
            // The constructor taking the three fields, an int mask and the marker applies the
            // default for each parameter whose bit is still set. Its parameter types must match
            // the declared properties, or the lookup throws.
            val localConstructor = constructorRef ?:
                com.quavatra.biz.api.msc.model.DriversRide::class.java.getDeclaredConstructor(
                    LocationProduct::class.java, LocationProduct::class.java, Price::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
            // The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                destination,
                origin,
                price,
                mask0,
                null
            )
        }
    }
}
