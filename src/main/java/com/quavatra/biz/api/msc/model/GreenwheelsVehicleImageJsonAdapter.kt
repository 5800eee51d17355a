/*
 * Converts GreenwheelsVehicleImage to and from JSON with a required imageUrl string and a parts
 * list that may be absent. Reading records in a bit mask whether parts appeared. If it did, the
 * primary constructor is called. Otherwise a default-argument constructor is found by reflection
 * and cached in a field, so the class's own default for parts applies.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util


import java.lang.reflect.Constructor

class GreenwheelsVehicleImageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GreenwheelsVehicleImage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("imageUrl", "parts")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        kotlin.collections.emptySet(), "imageUrl")

    private val nullableListOfNullableGreenwheelsVehiclePartAdapter:
            JsonAdapter<List<GreenwheelsVehiclePart>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            GreenwheelsVehiclePart::class.java), kotlin.collections.emptySet(), "parts")

    /**
     * Volatile so that a constructor cached by one thread is visible to the others. Two racing
     * first reads may both look it up, and either result works.
     */
    @Volatile
    private var constructorCache: Constructor<GreenwheelsVehicleImage>? = null

    override fun toJson(
        writer: JsonWriter,
        value_: GreenwheelsVehicleImage?
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("imageUrl")
        stringAdapter.toJson(
            writer,
            value_.imageUrl)
        writer.name("parts")
        nullableListOfNullableGreenwheelsVehiclePartAdapter.toJson(
            writer,
            value_.parts)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): GreenwheelsVehicleImage {
        reader.beginObject()
        var imageUrl: String? = null
        var parts: List<GreenwheelsVehiclePart>? = null
        // All bits start set. Bit 1 (0x2) stands for parts and is cleared when that key is read.
        // Bit 0 stands for imageUrl and is never cleared, because imageUrl is required.
        var `$mask0` = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    imageUrl = stringAdapter.fromJson(reader)
                    if (imageUrl == null) {
                        throw Util.unexpectedNull("imageUrl", "imageUrl",
                            reader)
                    }
                }
                1 -> {
                    parts = nullableListOfNullableGreenwheelsVehiclePartAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null for
                    // parts is passed as null instead of the default.
                    `$mask0` = `$mask0` and 0x00000002.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffd is -3, which is -1 with only bit 1 cleared. {"imageUrl":"a","parts":[]} ends
        // with mask -3 and takes this direct path. {"imageUrl":"a"} keeps -1 and goes to the
        // reflective branch.
        if (`$mask0` == 0xfffffffd.toInt()) {
            return GreenwheelsVehicleImage(
                imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
                parts = parts
            )
        } else {
            // The parameter list follows Kotlin's default-argument constructor: the two fields,
            // then the int mask that marks which parameters take defaults, then a marker type that
            // is passed as null.
            val localConstructor: Constructor<GreenwheelsVehicleImage> = this.constructorCache
                ?: GreenwheelsVehicleImage::class.java.getDeclaredConstructor(String::class.java,
                    List::class.java, Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
            return localConstructor.newInstance(
                imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
                parts,
                `$mask0`,
                null
                )
        }
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("GreenwheelsVehicleImage").append(')')
    }
}
