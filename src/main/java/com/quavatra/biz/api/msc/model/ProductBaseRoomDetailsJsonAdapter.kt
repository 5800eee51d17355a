/*
 * Converts ProductBaseRoomDetails to and from a JSON object with optional "address" and "location"
 * members, handing each value to an adapter obtained from Moshi. fromJson records which members
 * appeared in a bitmask and then uses either the plain constructor or Kotlin's defaults
 * constructor, which it finds by reflection once and caches. toJson writes both members in a fixed
 * order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductBaseRoomDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<ProductBaseRoomDetails>() {

    private val options: JsonReader.Options = JsonReader.Options.of("address", "location")

    private val nullableAddressAdapter: JsonAdapter<Address> = moshi.adapter(
        Address::class.java,
        emptySet(), "address"
    )

    private val nullableProductBaseRoomDetailsLocationAdapter: JsonAdapter<ProductBaseRoomDetailsLocation> =
        moshi.adapter(
            ProductBaseRoomDetailsLocation::class.java,
            emptySet(), "location"
        )

    /**
     * Filled on the first read that lacks a member; concurrent first reads may each repeat the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ProductBaseRoomDetails>? = null

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ProductBaseRoomDetails").append(')')
    }

    override fun fromJson(reader: JsonReader): ProductBaseRoomDetails {
        var address: Address? = null
        var location: ProductBaseRoomDetailsLocation? = null

        // Each member seen clears its bit, so a set bit means absent; a member given as JSON null
        // still clears it and passes null rather than the default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    address = nullableAddressAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    location = nullableProductBaseRoomDetailsLocationAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -4 means bits 0 and 1 are both cleared. With only "location" present the mask is -3, so
        // bit 0 stays set and the class default supplies address.
        if (mask == -4) {
            return ProductBaseRoomDetails(
                @Suppress("UNCHECKED_CAST")
                address as Address?,
                location
            )
        }

        // Some properties were absent: the synthetic constructor fills in their defaults
        val localConstructor: Constructor<ProductBaseRoomDetails> = this.constructorRef
            ?: ProductBaseRoomDetails::class.java.getDeclaredConstructor(
                Address::class.java,
                ProductBaseRoomDetailsLocation::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The mask follows the two values, and null fills the DefaultConstructorMarker parameter.
        return localConstructor.newInstance(address, location, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: ProductBaseRoomDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("address")
        nullableAddressAdapter.toJson(writer, value_.address)

        writer.name("location")
        nullableProductBaseRoomDetailsLocationAdapter.toJson(writer, value_.location)

        writer.endObject()
    }
}
