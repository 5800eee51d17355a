/*
 * Converts StopParkingRequest to and from a JSON object through Moshi, reading and writing only
 * the doorId key with a nullable String adapter. fromJson records in a mask whether doorId
 * appeared. It then picks either the direct constructor or the reflectively invoked defaults
 * constructor, which is looked up once and cached in constructorRef.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StopParkingRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StopParkingRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("doorId")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "doorId",
        )

    @Volatile
    private var constructorRef: Constructor<StopParkingRequest>? = null

    override fun fromJson(reader: JsonReader): StopParkingRequest {
        var doorId: String? = null
        // Bit 0 stands for doorId; it is cleared when the key is read, even when its value is
        // null, and any other key is skipped.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    doorId = stringAdapter.fromJson(reader)

                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both branches yield a null doorId when the key is absent or null: a missing key reaches
        // the defaults constructor with bit 0 still set, so the default null is used.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return StopParkingRequest(
                doorId = doorId,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor =
                this.constructorRef ?: StopParkingRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }

            // Arguments follow the looked-up signature: the value, the mask, then null for the
            // marker parameter.
            return localConstructor.newInstance(
                doorId,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: StopParkingRequest?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("doorId")
        stringAdapter.toJson(writer, value.doorId)

        writer.endObject()
    }

    override fun toString(): String =
        buildString(40) {
            append("GeneratedJsonAdapter(")
            append("StopParkingRequest")
            append(')')
        }
}
