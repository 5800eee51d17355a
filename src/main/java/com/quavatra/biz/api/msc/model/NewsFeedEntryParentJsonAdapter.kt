/*
 * Converts NewsFeedEntryParent to and from a JSON object through Moshi, using delegate adapters
 * obtained from the Moshi instance at construction. fromJson gathers each recognised key into a
 * local, records in mask0 which optional keys appeared, and then builds the object. It uses the
 * primary constructor when all four optional keys were seen. Otherwise it uses a reflectively
 * found defaults constructor cached in constructorRef. toJson writes the nine keys in a fixed
 * order, passing null optional values to the nullable adapters.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NewsFeedEntryParentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NewsFeedEntryParent>() {

    override fun toJson(writer: JsonWriter, value_: NewsFeedEntryParent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("categoryId")
        stringAdapter.toJson(writer, value_.categoryId)
        writer.name("categoryTitle")
        stringAdapter.toJson(writer, value_.categoryTitle)
        writer.name("channelId")
        stringAdapter.toJson(writer, value_.channelId)
        writer.name("publisherName")
        stringAdapter.toJson(writer, value_.publisherName)
        writer.name("teaserText")
        stringAdapter.toJson(writer, value_.teaserText)
        writer.name("icon")
        nullableByteArrayAdapter.toJson(writer, value_.icon)
        writer.name("iconFileReference")
        nullableStringAdapter.toJson(writer, value_.iconFileReference)
        writer.name("previewImage")
        nullableByteArrayAdapter.toJson(writer, value_.previewImage)
        writer.name("previewImageFileReference")
        nullableStringAdapter.toJson(writer, value_.previewImageFileReference)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<NewsFeedEntryParent>? = null
    /**
     * The capacity 41 equals the length of the appended text.
     */
    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(NewsFeedEntryParent)") }
    override fun fromJson(reader: JsonReader): NewsFeedEntryParent {
        var categoryId: String? = null
        var categoryTitle: String? = null
        var channelId: String? = null
        var publisherName: String? = null
        var teaserText: String? = null
        var icon: ByteArray? = null
        var iconFileReference: String? = null
        var previewImage: ByteArray? = null
        var previewImageFileReference: String? = null
        // All bits start set. fromJson clears bits 5 to 8 when it reads icon, iconFileReference,
        // previewImage and previewImageFileReference, which sit at parameter positions 5 to 8. It
        // never touches bits 0 to 4.
        var mask0 = -1
        reader.beginObject()
        loop@while (reader.hasNext()) {
            // selectName gives a key's index in options or -1; unlisted keys and their values are
            // skipped, and a key repeated in the input overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails here via unexpectedNull; a required key that never
                // appears is caught only after the loop by missingProperty.
                0 -> categoryId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "categoryId", "categoryId", reader
                )
                1 -> categoryTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "categoryTitle", "categoryTitle", reader
                )
                2 -> channelId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "channelId", "channelId", reader
                )
                3 -> publisherName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "publisherName", "publisherName", reader
                )
                4 -> teaserText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "teaserText", "teaserText", reader
                )
                5 -> {
                    icon = nullableByteArrayAdapter.fromJson(reader)
                    // 0xffffffdf clears bit 5 (0x20); the bit is cleared even for an explicit
                    // null, so the read value is passed on instead of the default.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    iconFileReference = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    previewImage = nullableByteArrayAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    previewImageFileReference = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
            }
        }
        reader.endObject()
        // Every optional property was present, so the primary constructor can be used directly.
        if (mask0 == 0xfffffe1f.toInt()) {
            return NewsFeedEntryParent(
                categoryId = categoryId ?: throw Util.missingProperty("categoryId", "categoryId", reader),
                categoryTitle = categoryTitle
                    ?: throw Util.missingProperty("categoryTitle", "categoryTitle", reader),
                channelId = channelId
                    ?: throw Util.missingProperty("channelId", "channelId", reader),
                publisherName = publisherName
                    ?: throw Util.missingProperty("publisherName", "publisherName", reader),
                teaserText = teaserText ?: throw Util.missingProperty("teaserText", "teaserText", reader),
                icon,
                iconFileReference,
                previewImage,
                previewImageFileReference
            )
        }
        // The synthetic defaults constructor fills in the properties whose mask bit is still set.
        val localConstructor = constructorRef
            ?: NewsFeedEntryParent::class.java.getDeclaredConstructor(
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
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
        // mask0 tells the constructor which optional parameters take their declared defaults; the
        // trailing null fills the marker parameter that only sets this constructor's signature
        // apart.
        return localConstructor.newInstance(
            categoryId ?: throw Util.missingProperty("categoryId", "categoryId", reader),
            categoryTitle ?: throw Util.missingProperty("categoryTitle", "categoryTitle", reader),
            channelId ?: throw Util.missingProperty("channelId", "channelId", reader),
            publisherName ?: throw Util.missingProperty("publisherName", "publisherName", reader),
            teaserText ?: throw Util.missingProperty("teaserText", "teaserText", reader),
            icon,
            iconFileReference,
            previewImage,
            previewImageFileReference,
            mask0,
            null
        )
    }

    /**
     * Each name's position is the index selectName returns, so this list must stay aligned with
     * the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "categoryId",
        "categoryTitle",
        "channelId",
        "publisherName",
        "teaserText",
        "icon",
        "iconFileReference",
        "previewImage",
        "previewImageFileReference"
    )
    /**
     * One instance serves all five required String fields, although it is requested under the
     * first field's name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "categoryId"
    )
    private val nullableByteArrayAdapter: JsonAdapter<ByteArray?> = moshi.adapter(
        ByteArray::class.java,
        emptySet(),
        "icon"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "iconFileReference"
    )
}
