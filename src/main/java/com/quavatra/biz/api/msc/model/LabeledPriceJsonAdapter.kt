/*
 * Converts LabeledPrice to and from a JSON object with keys label and price, using Moshi adapters
 * for String and Price. Unknown keys are skipped. label must be present and non-null. price may be
 * absent, in which case the reflected defaults constructor, cached after its first lookup,
 * supplies its default.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class LabeledPriceJsonAdapter(moshi: Moshi) : JsonAdapter<LabeledPrice>() {
    private val options: JsonReader.Options = JsonReader.Options.of("label", "price")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "label")

    private val priceAdapter: JsonAdapter<Price?> =
        moshi.adapter<Price?>(Price::class.java, emptySet(), "price")

    // Lazily resolved synthetic defaults constructor
    @Volatile
    private var constructorRef: Constructor<LabeledPrice>? = null

    override fun toJson(writer: JsonWriter, value_: LabeledPrice?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("price")
        priceAdapter.toJson(writer, value_.price)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): LabeledPrice {
        reader.beginObject()
        var mask = -1
        var label: String? = null
        var price: Price? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for label throws here, while a missing label is reported
                // by missingProperty after the loop.
                0 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
                1 -> {
                    price = priceAdapter.fromJson(reader)
                    // Marks price as supplied, even when it is JSON null, so the constructor does
                    // not apply its default.
                    mask = mask and -0x3
                }
            }
        }
        reader.endObject()

        // -3 matches only after price was read; label is checked for presence separately on both
        // paths.
        if (mask == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return LabeledPrice(
                label ?: throw Util.missingProperty("label", "label", reader),
                price,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val constructor = constructorRef ?: LabeledPrice::class.java.getDeclaredConstructor(
                String::class.java,
                Price::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also {
                // Concurrent callers may each resolve and store the same constructor; either
                // result is equivalent.
                constructorRef = it
            }

            // If price never appeared, the mask is still -1, and the constructor substitutes
            // price's default of null.
            return constructor.newInstance(
                label ?: throw Util.missingProperty("label", "label", reader),
                price,
                mask,
                null,
            )
        }
    }

    /**
     * 34 is the length of the returned string.
     */
    override fun toString(): String =
        StringBuilder(34).append("GeneratedJsonAdapter(LabeledPrice)").toString()
}
