/*
 * Reads and writes NewsEntryDetailsParent as a JSON object with optional "category" and "channel"
 * keys, and hands each value to the adapter Moshi supplies for its type. fromJson records which
 * keys it saw in a bit mask. When both keys appear it calls the constructor directly. Otherwise it
 * calls Kotlin's defaults constructor, found by reflection and cached, so absent keys take the
 * class's declared defaults.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

import java.lang.reflect.Constructor

class NewsEntryDetailsParentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NewsEntryDetailsParent>() {

    private val options: JsonReader.Options = JsonReader.Options.of("category",
        "channel")

    private val categoryAdapter: JsonAdapter<NewsCategory?> = moshi.adapter(NewsCategory::class.java,
        emptySet(), "category")

    private val channelAdapter: JsonAdapter<NewsEntryDetailsParentChannel?> =
            moshi.adapter(NewsEntryDetailsParentChannel::class.java, emptySet(), "channel")

    /**
     * Volatile so that a constructor found on one thread is visible to others; two threads that
     * race only repeat the same lookup.
     */
    @Volatile
    private var constructorCache: Constructor<NewsEntryDetailsParent>? = null

    override fun toJson(writer: JsonWriter, value_: NewsEntryDetailsParent?) {
        if (value_ == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("category")
        categoryAdapter.toJson(writer, value_.category)
        writer.name("channel")
        channelAdapter.toJson(writer, value_.channel)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): NewsEntryDetailsParent {
        var category: NewsCategory? = null
        var channel: NewsEntryDetailsParentChannel? = null
        // Every bit starts set, which means "use the default". Reading a key clears its bit, bit 0
        // for category and bit 1 for channel, even when the value read is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    category = categoryAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    channel = channelAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reading both keys leaves 0xfffffffc, with the low two bits cleared. If only "category"
        // is present, the mask is 0xfffffffe with bit 1 still set, so the else branch runs.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return NewsEntryDetailsParent(
                category = category,
                channel = channel
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<NewsEntryDetailsParent> = constructorCache
                ?: NewsEntryDetailsParent::class.java.getDeclaredConstructor(
                    NewsCategory::class.java,
                    NewsEntryDetailsParentChannel::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorCache = it }
            // The arguments are the declared parameters, then the mask that tells the constructor
            // which defaults to apply, then null for the marker parameter.
            return localConstructor.newInstance(category, channel, mask0, null)
        }
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("NewsEntryDetailsParent").append(')')
    }
}
