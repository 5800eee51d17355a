/*
 * Converts NewsFeedEntry values to and from JSON objects with Moshi, using field adapters obtained
 * once from the given Moshi instance. toJson writes all twelve keys in a fixed order, while
 * fromJson accepts the keys in any order. When reading, a null for any of the eight required
 * fields fails at once, and a missing required field fails after the object is closed. A bitmask
 * records which of the four optional keys appeared. When all four were present the constructor is
 * called directly; otherwise the Kotlin default-arguments constructor is found by reflection,
 * cached, and told through the mask which parameters take their defaults.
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

class NewsFeedEntryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NewsFeedEntry>() {
    /**
     * selectName returns the position of a key in this list, or -1 if the key is not in it, so the
     * order here must match the branch numbers 0 to 11 in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "title",
            "publishedAt",
            "categoryId",
            "categoryTitle",
            "channelId",
            "publisherName",
            "teaserText",
            "icon",
            "iconFileReference",
            "previewImage",
            "previewImageFileReference",
        )

    /**
     * One adapter serves all six required String fields, even though it is requested under the
     * name id.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    private val publishedAtAdapter: JsonAdapter<OffsetDateTime> =
        moshi.adapter(
            OffsetDateTime::class.java,
            emptySet(),
            "publishedAt",
        )

    /**
     * Shared by icon and previewImage.
     */
    private val byteArrayAdapter: JsonAdapter<ByteArray> =
        moshi.adapter(
            ByteArray::class.java,
            emptySet(),
            "icon",
        )

    /**
     * Built from the same Java class as stringAdapter, and used only for the two optional file
     * reference fields, whose values may be null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "iconFileReference",
        )

    /**
     * Holds the reflected default-arguments constructor after its first lookup. Volatile makes a
     * write by one thread visible to others; if two threads race, both look up the same
     * constructor and the later write simply replaces it.
     */
    @Volatile
    private var constructorCache: Constructor<NewsFeedEntry>? = null

    override fun toJson(
        writer: JsonWriter,
        value: NewsFeedEntry?,
    ) {
        // A null entry is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written, including the optional ones, each through the same adapter that
        // fromJson uses to read it.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("publishedAt")
        publishedAtAdapter.toJson(writer, value.publishedAt)
        writer.name("categoryId")
        stringAdapter.toJson(writer, value.categoryId)
        writer.name("categoryTitle")
        stringAdapter.toJson(writer, value.categoryTitle)
        writer.name("channelId")
        stringAdapter.toJson(writer, value.channelId)
        writer.name("publisherName")
        stringAdapter.toJson(writer, value.publisherName)
        writer.name("teaserText")
        stringAdapter.toJson(writer, value.teaserText)
        writer.name("icon")
        byteArrayAdapter.toJson(writer, value.icon)
        writer.name("iconFileReference")
        nullableStringAdapter.toJson(writer, value.iconFileReference)
        writer.name("previewImage")
        byteArrayAdapter.toJson(writer, value.previewImage)
        writer.name("previewImageFileReference")
        nullableStringAdapter.toJson(writer, value.previewImageFileReference)
        writer.endObject()
    }

    /**
     * Values start as null so that, after the loop, a null required value means its key never
     * appeared. If a key occurs twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): NewsFeedEntry {
        var id: String? = null
        var title: String? = null
        var publishedAt: OffsetDateTime? = null
        var categoryId: String? = null
        var categoryTitle: String? = null
        var channelId: String? = null
        var publisherName: String? = null
        var teaserText: String? = null
        var icon: ByteArray? = null
        var iconFileReference: String? = null
        var previewImage: ByteArray? = null
        var previewImageFileReference: String? = null
        // All bits start set. Each optional key that is read clears its own bit (0x100 for icon up
        // to 0x800 for previewImageFileReference), even when the JSON value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys not in options fall through to the -1 branch.
            when (reader.selectName(options)) {
                // A JSON null for a required field throws here, while the rest of the object is
                // still unread.
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "id",
                    "id",
                    reader,
                )

                1 -> title =
                    stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "title",
                        "title",
                        reader,
                    )

                2 ->
                    publishedAt =
                        publishedAtAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "publishedAt",
                            "publishedAt",
                            reader,
                        )

                3 ->
                    categoryId =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "categoryId",
                            "categoryId",
                            reader,
                        )

                4 ->
                    categoryTitle =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "categoryTitle",
                            "categoryTitle",
                            reader,
                        )

                5 ->
                    channelId =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "channelId",
                            "channelId",
                            reader,
                        )

                6 ->
                    publisherName =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "publisherName",
                            "publisherName",
                            reader,
                        )

                7 ->
                    teaserText =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "teaserText",
                            "teaserText",
                            reader,
                        )

                // Optional fields accept null and only record that the key was seen.
                8 -> {
                    icon = byteArrayAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }

                9 -> {
                    iconFileReference = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }

                10 -> {
                    previewImage = byteArrayAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }

                11 -> {
                    previewImageFileReference = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be consumed as well as the name, or the next selectName would
                    // read it as a key.
                    reader.skipValue()
                }
            }
        }
        // Required fields are only checked once the whole object has been consumed.
        reader.endObject()
        // -0xf01 is all bits set except 0x100 to 0x800, so it matches only when all four optional
        // keys were read. For example, if only icon appears, mask0 is -0x101, and control goes to
        // the reflective path.
        if (mask0 == -0xf01) {
            // Every parameter is known here, so no defaults are needed.
            return NewsFeedEntry(
                id = id ?: throw missingProperty("id", "id", reader),
                title = title ?: throw missingProperty("title", "title", reader),
                publishedAt = publishedAt ?: throw missingProperty("publishedAt", "publishedAt", reader),
                categoryId = categoryId ?: throw missingProperty("categoryId", "categoryId", reader),
                categoryTitle = categoryTitle ?: throw missingProperty("categoryTitle", "categoryTitle", reader),
                channelId = channelId ?: throw missingProperty("channelId", "channelId", reader),
                publisherName = publisherName ?: throw missingProperty("publisherName", "publisherName", reader),
                teaserText = teaserText ?: throw missingProperty("teaserText", "teaserText", reader),
                icon = icon,
                iconFileReference = iconFileReference,
                previewImage = previewImage,
                previewImageFileReference = previewImageFileReference,
            )
        } else {
            // Copying the field into a local variable means the null check and the call below use
            // the same value.
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorCache
            if (localConstructor == null) {
                // The trailing Int and marker parameters select the synthetic constructor that
                // Kotlin generates for default arguments, rather than the ordinary one.
                localConstructor =
                    NewsFeedEntry::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        OffsetDateTime::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        ByteArray::class.java,
                        String::class.java,
                        ByteArray::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                this.constructorCache = localConstructor
            }
            // mask0 is passed as the defaults mask, so each optional parameter whose bit is still
            // set gets its declared default of null. The null argument fills the marker parameter.
            return localConstructor.newInstance(
                id ?: throw missingProperty("id", "id", reader),
                title ?: throw missingProperty("title", "title", reader),
                publishedAt ?: throw missingProperty("publishedAt", "publishedAt", reader),
                categoryId ?: throw missingProperty("categoryId", "categoryId", reader),
                categoryTitle ?: throw missingProperty("categoryTitle", "categoryTitle", reader),
                channelId ?: throw missingProperty("channelId", "channelId", reader),
                publisherName ?: throw missingProperty("publisherName", "publisherName", reader),
                teaserText ?: throw missingProperty("teaserText", "teaserText", reader),
                icon,
                iconFileReference,
                previewImage,
                previewImageFileReference,
                mask0,
                null,
            )
        }
    }

    /**
     * The capacity of 35 is only an initial size for the builder and does not limit the text.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("NewsFeedEntry").append(')')
    }
}
