/*
 * Turns ErrorDescriptionHint into JSON and back. Names are matched against a two-entry options
 * table, and the required key is checked for null. Whether the optional message appeared is
 * tracked in bit 1 of a mask. After endObject, that mask chooses between the direct constructor
 * and a cached reflective defaults constructor.
 */
package com.quavatra.biz.api.version.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ErrorDescriptionHintJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ErrorDescriptionHint>() {

    private val options: JsonReader.Options = JsonReader.Options.of("key", "message")

    /**
     * Typed non-null, yet fromJson still checks its result, so an explicit null key raises
     * unexpectedNull instead of passing through.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "message")

    @Volatile
    private var constructorRef: Constructor<ErrorDescriptionHint>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ErrorDescriptionHint").append(')') }

    override fun fromJson(reader: JsonReader): ErrorDescriptionHint {
        var key: String? = null
        var message: String? = null
        reader.beginObject()
        // Each bit cleared here marks an optional parameter that was present in the JSON
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                // A repeated key overwrites the earlier one; an absent key is caught only after
                // the object ends, by missingProperty.
                0 -> key = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("key", "key", reader)

                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Only bit 1 can be cleared, so 0xfffffffd means message was present. For {"key":"k"}
        // mask0 stays -1 and the defaults constructor supplies message as null.
        return if (mask0 == 0xfffffffd.toInt()) {
            ErrorDescriptionHint(
                key = key ?: throw Util.missingProperty("key", "key", reader),
                message = message
            )
        } else {
            // Missing optional values are filled in by the synthetic defaults constructor
            val localConstructor: Constructor<ErrorDescriptionHint> =
                this.constructorRef ?:
                ErrorDescriptionHint::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // mask0 and the null marker follow the two property values, matching the parameter
            // list passed to getDeclaredConstructor above.
            localConstructor.newInstance(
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
        this.stringAdapter.toJson(writer, value_.key)
        writer.name("message")
        // A null message is handed to the nullable adapter as is rather than skipped here.
        this.nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
