/*
 * Converts TaxRateInfo to and from a JSON object with a required number, percentage, and an
 * optional string, name. fromJson skips unknown keys and clears mask bit 1 when name appears. With
 * name present it uses the plain constructor; otherwise it uses a cached defaults constructor
 * found by reflection, so name takes its declared default. toJson writes both names in a fixed
 * order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TaxRateInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TaxRateInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("percentage", "name")

    /**
     * Uses the primitive double type, matching the non-null Double property; a JSON null for
     * percentage makes fromJson throw.
     */
    private val percentageAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType, emptySet(),
            "percentage")

    private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    @Volatile
    private var cachedConstructor: Constructor<TaxRateInfo>? = null

    override fun fromJson(reader: JsonReader): TaxRateInfo {
        var percentage: Double? = null
        var name: String? = null
        // Only bit 1, for name, is ever cleared; percentage has no default, so bit 0 stays set.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    percentage = percentageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("percentage",
                            "percentage", reader)
                }
                1 -> {
                    name = nameAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffd means name was read, even as an explicit null, which then overrides the
        // default. Without a name key the mask stays -1 and the reflective path runs.
        if (mask == 0xfffffffd.toInt()) {
            return TaxRateInfo(
                    percentage = percentage ?: throw Util.missingProperty("percentage", "percentage", reader),
                    name = name
            )
        }
        @Suppress("UNCHECKED_CAST")
        val localConstructor = cachedConstructor ?: TaxRateInfo::class.java.getDeclaredConstructor(Double::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            cachedConstructor = it
        }
        // The trailing null fills the marker parameter of the defaults constructor.
        return localConstructor.newInstance(
                percentage ?: throw Util.missingProperty("percentage", "percentage", reader),
                name,
                mask,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value_: TaxRateInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("percentage")
        percentageAdapter.toJson(writer, value_.percentage)
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("TaxRateInfo").append(')')
    }
}
