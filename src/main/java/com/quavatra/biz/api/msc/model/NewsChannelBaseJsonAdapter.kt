/*
 * Converts NewsChannelBase to and from JSON with Moshi, one adapter per property type obtained
 * from the Moshi instance at construction. fromJson matches each name against a fixed option list,
 * stores the value in a local, and clears one bit in an int mask for every optional property it
 * sees. If every optional property appeared, it calls the primary constructor. Otherwise it
 * reflectively finds Kotlin's synthetic default-argument constructor, caches it, and passes the
 * mask so omitted properties take their declared defaults. toJson writes every property in
 * declaration order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util


import java.lang.reflect.Constructor

class NewsChannelBaseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NewsChannelBase>() {

    /**
     * The index of each name here is the branch number in fromJson's when, and for optional
     * properties also the bit cleared in mask, so this order must stay aligned with both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "title", "energyMonitors", "torreTixId", "feedbackId", "header", "headerFileReference", "icon", "iconFileReference", "iconColor", "logo", "logoFileReference", "mainColor"
    )

    /**
     * Shared by id and title; if it returns null for a JSON null, fromJson turns that into an
     * unexpectedNull error instead of storing it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val energyMonitorsAdapter: JsonAdapter<List<DeprecatedGalsaLiaBase>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, DeprecatedGalsaLiaBase::class.java),
        emptySet(), "energyMonitors"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "torreTixId")

    private val byteArrayAdapter: JsonAdapter<ByteArray?> = moshi.adapter(ByteArray::class.java, emptySet(), "header")

    @Volatile
    private var constructorRef: Constructor<NewsChannelBase>? = null

    override fun fromJson(reader: JsonReader): NewsChannelBase {
        var constructor = constructorRef

        var id: String? = null
        var title: String? = null
        var energyMonitors: List<DeprecatedGalsaLiaBase>? = null
        var torreTixId: String? = null
        var feedbackId: String? = null
        var header: ByteArray? = null
        var headerFileReference: String? = null
        var icon: ByteArray? = null
        var iconFileReference: String? = null
        var iconColor: String? = null
        var logo: ByteArray? = null
        var logoFileReference: String? = null
        var mainColor: String? = null

        reader.beginObject()

        // Each bit cleared marks an optional property that was present in the JSON
        var mask = -1
        // Bit n of mask stands for constructor parameter n; bits 0 and 1 (id, title) are never
        // cleared because those parameters have no default and are checked with missingProperty
        // instead.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A name not in options yields -1; skipping both the name and its value lets
                    // unknown fields pass without error.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // This catches an explicit JSON null; a missing id is detected only after the
                    // loop, by missingProperty.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                }
                2 -> {
                    energyMonitors = energyMonitorsAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // counts as present and is passed through rather than replaced by the default.
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    torreTixId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    feedbackId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    header = byteArrayAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    headerFileReference = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    icon = byteArrayAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    iconFileReference = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    iconColor = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    logo = byteArrayAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    logoFileReference = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    mainColor = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1000.inv()
                }
            }
        }
        reader.endObject()

        // All eleven optional bits 2 to 12 cleared leaves -1 with ~0x1FFC, which is 0xFFFFE003;
        // e.g. JSON with only id, title and iconColor gives 0xFFFFFDFF instead, so it falls
        // through to the default-argument path.
        if (mask == 0xFFFFE003.toInt()) {
            return NewsChannelBase(
                id ?: throw Util.missingProperty("id", "id", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                energyMonitors,
                torreTixId,
                feedbackId,
                header,
                headerFileReference,
                icon,
                iconFileReference,
                iconColor,
                logo,
                logoFileReference,
                mainColor)
        }

        // Looks up Kotlin's synthetic constructor: the thirteen property types in declaration
        // order, then an Int mask and the DefaultConstructorMarker parameter.
        if (constructor == null) {
            constructor = NewsChannelBase::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                List::class.java,
                String::class.java,
                String::class.java,
                ByteArray::class.java,
                String::class.java,
                ByteArray::class.java,
                String::class.java,
                String::class.java,
                ByteArray::class.java,
                String::class.java,
                String::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructor
        }

        // For each set bit the constructor substitutes the declared default (null for every
        // optional property here), so the null locals passed for omitted properties are ignored;
        // the trailing null fills the marker parameter.
        return constructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            title ?: throw Util.missingProperty("title", "title", reader),
            energyMonitors,
            torreTixId,
            feedbackId,
            header,
            headerFileReference,
            icon,
            iconFileReference,
            iconColor,
            logo,
            logoFileReference,
            mainColor,
            mask,
            null)
    }

    /**
     * A null value throws; callers needing null support wrap this adapter with nullSafe. Every
     * property name is written, and null values are handed to the property adapters as they are.
     */
    override fun toJson(writer: JsonWriter, value: NewsChannelBase?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("energyMonitors")
        energyMonitorsAdapter.toJson(writer, value.energyMonitors)
        writer.name("torreTixId")
        nullableStringAdapter.toJson(writer, value.torreTixId)
        writer.name("feedbackId")
        nullableStringAdapter.toJson(writer, value.feedbackId)
        writer.name("header")
        byteArrayAdapter.toJson(writer, value.header)
        writer.name("headerFileReference")
        nullableStringAdapter.toJson(writer, value.headerFileReference)
        writer.name("icon")
        byteArrayAdapter.toJson(writer, value.icon)
        writer.name("iconFileReference")
        nullableStringAdapter.toJson(writer, value.iconFileReference)
        writer.name("iconColor")
        nullableStringAdapter.toJson(writer, value.iconColor)
        writer.name("logo")
        byteArrayAdapter.toJson(writer, value.logo)
        writer.name("logoFileReference")
        nullableStringAdapter.toJson(writer, value.logoFileReference)
        writer.name("mainColor")
        nullableStringAdapter.toJson(writer, value.mainColor)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 37 is exactly the length of "GeneratedJsonAdapter(NewsChannelBase)": 21 +
        // 15 + 1 characters.
        return buildString(37) {
            append("GeneratedJsonAdapter(")
            append("NewsChannelBase")
            append(')')
        }
    }
}
