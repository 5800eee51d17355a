/*
 * Converts NewsEntryDetails to and from JSON, reading keys in any order into nullable locals and
 * building the object once the JSON object ends. Required fields fail on explicit null or absence.
 * The optional category and channel are tracked in a bit mask so that fields missing from the JSON
 * can take their constructor defaults. When both optional keys were present the normal constructor
 * is called; otherwise a reflective defaults constructor is looked up once, cached, and called
 * with the mask.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class NewsEntryDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NewsEntryDetails>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title",
        "publishedAt", "category", "channel")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    private val publishedAtAdapter: JsonAdapter<OffsetDateTime> = moshi.adapter(OffsetDateTime::class.java,
        emptySet(), "publishedAt")

    private val categoryAdapter: JsonAdapter<NewsCategory?> = moshi.adapter(NewsCategory::class.java,
        emptySet(), "category")

    private val channelAdapter: JsonAdapter<NewsEntryDetailsParentChannel?> =
        moshi.adapter(NewsEntryDetailsParentChannel::class.java,
        emptySet(), "channel")

    /**
     * Caches the reflective constructor; volatile so a lookup made on one thread is seen by
     * others, and a race at worst repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<NewsEntryDetails>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("NewsEntryDetails").append(')')
    }

    /**
     * Unknown keys are skipped; a repeated key overwrites the earlier value and clears the same
     * bit again.
     */
    override fun fromJson(reader: JsonReader): NewsEntryDetails {
        var id: String? = null
        var title: String? = null
        var publishedAt: OffsetDateTime? = null
        var category: NewsCategory? = null
        var channel: NewsEntryDetailsParentChannel? = null
        // All bits start set. Clearing bit n marks constructor parameter n as supplied, and only
        // bits 3 and 4 matter because only category and channel have defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id",
                        reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title",
                        reader)
                2 -> publishedAt = publishedAtAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "publishedAt", "publishedAt", reader)
                3 -> {
                    category = categoryAdapter.fromJson(reader)
                    // Clears bit 3 (value 8), marking category as given even when the JSON value
                    // was null.
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    channel = channelAdapter.fromJson(reader)
                    // Clears bit 4 (value 16) for channel.
                    mask = mask and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe7 is -1 with both 8 and 16 cleared, which happens only when both optional keys
        // appeared.
        if (mask == 0xffffffe7.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return NewsEntryDetails(
                id = id ?: throw missingProperty("id", "id", reader),
                title = title ?: throw missingProperty("title", "title", reader),
                publishedAt = publishedAt ?: throw missingProperty("publishedAt", "publishedAt",
                        reader),
                category = category,
                channel = channel
            )
        }

        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<NewsEntryDetails> = this.constructorRef ?:
                NewsEntryDetails::class.java.getDeclaredConstructor(String::class.java,
                String::class.java,
                OffsetDateTime::class.java,
                NewsCategory::class.java,
                NewsEntryDetailsParentChannel::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Example: with only category in the JSON the mask is 0xfffffff7, so bit 4 is still set
        // and channel takes its default null; the trailing null fills the marker parameter.
        return localConstructor.newInstance(
            id ?: throw missingProperty("id", "id", reader),
            title ?: throw missingProperty("title", "title", reader),
            publishedAt ?: throw missingProperty("publishedAt", "publishedAt", reader),
            category,
            channel,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: NewsEntryDetails?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The category and channel keys are written for every value, whatever their contents.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("publishedAt")
        publishedAtAdapter.toJson(writer, value.publishedAt)
        writer.name("category")
        categoryAdapter.toJson(writer, value.category)
        writer.name("channel")
        channelAdapter.toJson(writer, value.channel)
        writer.endObject()
    }
}
