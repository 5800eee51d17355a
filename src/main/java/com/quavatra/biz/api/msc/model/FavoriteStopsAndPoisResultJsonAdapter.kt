/*
 * Reads and writes FavoriteStopsAndPoisResult as a JSON object with a single "stops" key, handing
 * the list itself to a List<FavoriteStopOrPoi> adapter obtained from Moshi. fromJson records in a
 * bitmask whether "stops" was seen and uses it to choose between the ordinary constructor and a
 * reflectively found one that applies the Kotlin default.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util


import java.lang.reflect.Constructor

class FavoriteStopsAndPoisResultJsonAdapter(moshi: Moshi) : JsonAdapter<FavoriteStopsAndPoisResult>() {
    /**
     * selectName returns 0 for "stops" and -1 for any other key, which is then skipped with its
     * value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("stops")
    private val stopsAdapter: JsonAdapter<List<FavoriteStopOrPoi>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java, FavoriteStopOrPoi::class.java),
            emptySet(), "stops")
    @Volatile
    private var constructorCache: Constructor<FavoriteStopsAndPoisResult>? = null

    override fun toJson(writer: JsonWriter, value_: FavoriteStopsAndPoisResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("stops")
        stopsAdapter.toJson(writer, value_.stops)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): FavoriteStopsAndPoisResult {
        var result: List<FavoriteStopOrPoi>? = null
        // A set bit means "use the default"; bit 0 is cleared once "stops" has been read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    result = stopsAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An explicit JSON null for "stops" also clears the bit and lands here, producing the same
        // null as the default.
        return if (mask == 0xfffffffe.toInt()) {
            FavoriteStopsAndPoisResult(
                    stops = result
            )
        } else {
            // Missing properties fall back to their defaults through the synthetic constructor
            val localConstructor: Constructor<FavoriteStopsAndPoisResult>? =
                    constructorCache ?: FavoriteStopsAndPoisResult::class.java.getDeclaredConstructor(List::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { constructorCache = it }
            // Example: {"x":1} leaves mask at -1, so bit 0 is still set and the constructor fills
            // stops with its default null.
            localConstructor!!.newInstance(
                    result,
                    mask,
                    null)
        }
    }

    override fun toString(): String {
        // 48 is the exact length of the built string.
        return buildString(48) {
            append("GeneratedJsonAdapter(")
            append("FavoriteStopsAndPoisResult")
            append(')')
        }
    }
}
