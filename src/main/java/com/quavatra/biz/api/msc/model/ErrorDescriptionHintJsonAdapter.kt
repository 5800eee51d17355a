/*
 * Converts ErrorDescriptionHint to and from a JSON object with "key" and "message". fromJson
 * records in a bitmask which optional fields appeared. It then builds the object through the
 * primary constructor, or through a Kotlin defaults constructor that is found once by reflection
 * and cached.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ErrorDescriptionHintJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorDescriptionHint>() {
    private val options: JsonReader.Options = JsonReader.Options.of("key", "message")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "key")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    @Volatile
    private var constructorRef: Constructor<ErrorDescriptionHint>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ErrorDescriptionHint)"

    override fun fromJson(reader: JsonReader): ErrorDescriptionHint {
        var key: String? = null
        var message: String? = null
        // All bits start set, meaning every defaultable parameter still needs its default; bit 1
        // (value 2) stands for message.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for key fails here, while a key that is absent fails later
                // as a missing property.
                0 -> key = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("key", "key", reader)
                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 1 marks message as supplied even when its JSON value was null;
                    // -1 and -3 gives -3.
                    mask0 = mask0 and -3
                }
                -1 -> {
                    reader.skipName()
                    // Unknown names and their values are skipped, so extra fields cause no error.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -3 means message appeared, so no default is needed and the primary constructor is called
        // directly.
        if (mask0 == -3) {
            return ErrorDescriptionHint(
                key = key ?: throw Util.missingProperty("key", "key", reader),
                message = message
            )
        } else {
            // Takes the arguments, the mask (a set bit means use that default) and a marker;
            // concurrent first calls may each look it up.
            val localConstructor: Constructor<ErrorDescriptionHint> = constructorRef ?: ErrorDescriptionHint::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            return localConstructor.newInstance(
                key ?: throw Util.missingProperty("key", "key", reader),
                message,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ErrorDescriptionHint?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
