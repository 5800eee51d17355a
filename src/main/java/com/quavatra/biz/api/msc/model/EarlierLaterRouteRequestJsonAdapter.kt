/*
 * Converts EarlierLaterRouteRequest to and from a JSON object with the keys reference and sort,
 * using one Moshi adapter per property created at construction. toJson writes both keys in a fixed
 * order. fromJson accepts them in any order, skips unknown keys and records in a bitmask whether
 * sort appeared. When sort was read, the constructor is called directly; otherwise the Kotlin
 * synthetic defaults constructor is found by reflection, cached in constructorRef, and called with
 * the mask so sort takes its declared default.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class EarlierLaterRouteRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EarlierLaterRouteRequest>() {
    /**
     * selectName returns 0 for reference and 1 for sort, matching this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("reference", "sort")

    private val referenceAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(),
            "reference")

    private val sortAdapter: JsonAdapter<List<RouteRequestSort>?> = moshi.adapter(Types.newParameterizedType(List::class.java, RouteRequestSort::class.java),
            emptySet(),
            "sort")

    /**
     * Filled on the first decode that lacks sort; concurrent first calls may each look it up and
     * store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<EarlierLaterRouteRequest>? = null

    override fun toJson(writer: JsonWriter, value_: EarlierLaterRouteRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reference")
        referenceAdapter.toJson(writer, value_.reference)
        writer.name("sort")
        sortAdapter.toJson(writer, value_.sort)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): EarlierLaterRouteRequest {
        var reference: String? = null
        var sort: List<RouteRequestSort>? = null
        // Starts with every bit set; clearing bit 1 records that the second constructor parameter,
        // sort, was given. 0xfffffffd is -1 with only bit 1 cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    reference = referenceAdapter.fromJson(reader)
                    if (reference == null) {
                        throw Util.unexpectedNull("reference",
                                "reference",
                                reader)
                    }
                }
                1 -> {
                    sort = sortAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null is
                    // passed on as null rather than replaced by the default.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return EarlierLaterRouteRequest(
                    reference = reference ?: throw Util.missingProperty("reference", "reference", reader),
                    sort = sort
                )
        }
        // Reflectively invoke the synthetic defaults constructor
        val localConstructor = this.constructorRef ?:
                EarlierLaterRouteRequest::class.java.getDeclaredConstructor(String::class.java,
                            List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        return localConstructor.newInstance(
                reference ?: throw Util.missingProperty("reference", "reference", reader),
                sort,
               mask0,
                null
            )
    }

    /**
     * Capacity 46 is the exact result length: 21 characters for the prefix, 24 for the class name
     * and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("EarlierLaterRouteRequest")
            append(')')
        }
}
