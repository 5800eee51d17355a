/*
 * Converts RideSharingProductRequest to and from JSON with Moshi, using one non-null and one
 * nullable String adapter. fromJson ignores unknown names, requires identifier, and clears bit 1
 * of a mask when message appears. The mask then selects either the direct constructor or a cached
 * reflective call to the Kotlin defaults constructor. toJson writes identifier and then message,
 * and writes message even when it is null.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
class RideSharingProductRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<RideSharingProductRequest>() {

    /**
     * Index 0 is identifier and index 1 is message, matching the when branches in fromJson.
     */
    private val options = JsonReader.Options.of(
        "identifier",
        "message",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "identifier"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "message"
    )

    @Volatile
    @Suppress("DEPRECATION")
    private var constructorCache: Constructor<RideSharingProductRequest>? = null

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): RideSharingProductRequest {
        val JsonReaderOptions = options
        @Suppress("DEPRECATION")
        reader.beginObject()

        var mask0 = -1
        var value0: String? = null
        var value1: String? = null
        while (reader.hasNext()) {
            @Suppress("DEPRECATION")
            when (reader.selectName(JsonReaderOptions)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit null identifier fails here with unexpectedNull. A missing identifier
                // fails with missingProperty once the object has ended.
                0 -> value0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "identifier", "identifier", reader
                )

                1 -> {
                    value1 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
            }
        }
        @Suppress("DEPRECATION")
        reader.endObject()

        // 0xfffffffd is -1 with bit 1 cleared, which means message appeared, even if as a JSON
        // null. Without message the mask stays -1, and the defaults constructor supplies null.
        if (mask0 == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return RideSharingProductRequest(
                identifier = value0 ?: throw Util.missingProperty("identifier", "identifier", reader),
                message = value1
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST", "DEPRECATION", "RedundantSuppression")
            val constructor = constructorCache ?: RideSharingProductRequest::class.java.getDeclaredConstructor(
                *arrayOf(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
            ).also { constructorCache = it }
            // The argument order must match the getDeclaredConstructor lookup above: identifier,
            // message, mask, then the marker.
            return constructor.newInstance(
                value0 ?: throw Util.missingProperty("identifier", "identifier", reader),
                value1,
                mask0,
                null
            )
        }
    }

    @Suppress("DEPRECATION")
    override fun toJson(writer: JsonWriter, value: RideSharingProductRequest?) {
        // A null value is rejected here. Callers that need to write nullable values must wrap this
        // adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        @Suppress("DEPRECATION")
        writer.beginObject()
        writer.name("identifier")
        stringAdapter.toJson(writer, value.identifier)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        @Suppress("DEPRECATION")
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(47).append("GeneratedJsonAdapter(RideSharingProductRequest)").toString()
}
