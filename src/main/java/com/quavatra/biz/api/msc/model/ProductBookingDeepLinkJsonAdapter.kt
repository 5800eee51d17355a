/*
 * Converts ProductBookingDeepLink to and from a JSON object with four optional members. One
 * MobileDeepLink adapter serves both "android" and "ios", and one nullable String adapter serves
 * "deepLinkReference" and "webUrl". fromJson records the members it sees in a bitmask and then
 * either calls the constructor directly or, when something is missing, the reflective defaults
 * constructor cached in constructorRef. toJson always writes all four names.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductBookingDeepLinkJsonAdapter(moshi: Moshi) : JsonAdapter<ProductBookingDeepLink>() {

    /**
     * Positions 0 to 3 here are the branch numbers in fromJson and the bit numbers of the mask.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("android", "deepLinkReference", "ios", "webUrl")

    private val nullableMobileDeepLinkAdapter: JsonAdapter<MobileDeepLink?> = moshi.adapter(
        MobileDeepLink::class.java,
        emptySet(), "android"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "deepLinkReference"
    )

    @Volatile
    private var constructorRef: Constructor<ProductBookingDeepLink>? = null

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ProductBookingDeepLink").append(')')
    }

    override fun fromJson(reader: JsonReader): ProductBookingDeepLink {
        var android: MobileDeepLink? = null
        var deepLinkReference: String? = null
        var ios: MobileDeepLink? = null
        var webUrl: String? = null

        // Bit n stays set while member n is absent; -1 starts with every bit set.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    android = nullableMobileDeepLinkAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    deepLinkReference = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    ios = nullableMobileDeepLinkAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    webUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -16 is -1 with the low four bits cleared, so every member was present. With only
        // "webUrl" present the mask is -9: bits 0 to 2 remain set and the defaults constructor
        // supplies null for android, deepLinkReference and ios.
        if (mask == -16) {
            return ProductBookingDeepLink(
                android = android as MobileDeepLink?,
                deepLinkReference = deepLinkReference,
                ios = ios,
                webUrl = webUrl
            )
        }

        // Some properties were absent: the synthetic constructor fills in their defaults
        val localConstructor: Constructor<ProductBookingDeepLink> = this.constructorRef
            ?: ProductBookingDeepLink::class.java.getDeclaredConstructor(
                MobileDeepLink::class.java,
                String::class.java,
                MobileDeepLink::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Argument order matches the looked-up signature: the four values, the mask, then null for
        // the DefaultConstructorMarker.
        return localConstructor.newInstance(android, deepLinkReference, ios, webUrl, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: ProductBookingDeepLink?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("android")
        nullableMobileDeepLinkAdapter.toJson(writer, value_.android)

        writer.name("deepLinkReference")
        nullableStringAdapter.toJson(writer, value_.deepLinkReference)

        writer.name("ios")
        nullableMobileDeepLinkAdapter.toJson(writer, value_.ios)

        writer.name("webUrl")
        nullableStringAdapter.toJson(writer, value_.webUrl)

        writer.endObject()
    }
}
