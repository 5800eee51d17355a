/*
 * Converts ErrorDescription to and from a JSON object with "code", "message" and "hints". Hints
 * are delegated to whatever adapter Moshi supplies for a list of ErrorDescriptionHint. fromJson
 * tracks the two optional fields in a bitmask. It uses the primary constructor when both fields
 * appear and otherwise the cached Kotlin defaults constructor.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ErrorDescriptionJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorDescription>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "hints")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "code")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    /**
     * The parameterized List type makes Moshi parse each array element with its
     * ErrorDescriptionHint adapter.
     */
    private val listAdapter: JsonAdapter<List<ErrorDescriptionHint>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ErrorDescriptionHint::class.java
            ), emptySet(), "hints"
        )

    @Volatile
    private var constructorRef: Constructor<ErrorDescription>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ErrorDescription)"

    override fun fromJson(reader: JsonReader): ErrorDescription {
        var code: String? = null
        var message: String? = null
        var hints: List<ErrorDescriptionHint>? = null
        // Bit 1 (value 2) tracks message and bit 2 (value 4) tracks hints; a set bit means that
        // default is still needed.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null code throws here; an absent code throws as a missing property
                // when the object is built.
                0 -> code = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }
                2 -> {
                    hints = listAdapter.fromJson(reader)
                    // With both fields seen, -1 and -3 gives -3, and -3 and -5 gives -7.
                    mask0 = mask0 and -5
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only -7 means both optional fields appeared. For example, a body with just code leaves
        // -1, and one with hints but no message leaves -5, so the defaults constructor fills in
        // the rest.
        if (mask0 == -7) {
            return ErrorDescription(
                code = code ?: throw Util.missingProperty("code", "code", reader),
                message = message,
                hints = hints
            )
        } else {
            // The cached constructor is looked up on first need; concurrent first calls may each
            // find it, and either stored result works the same.
            val localConstructor: Constructor<ErrorDescription> = constructorRef ?: ErrorDescription::class.java.getDeclaredConstructor(String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            return localConstructor.newInstance(
                code ?: throw Util.missingProperty("code", "code", reader),
                message,
                hints,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ErrorDescription?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("hints")
        // Every name is written even when its value is null; the writer's null setting decides
        // whether a null is emitted or dropped.
        listAdapter.toJson(writer, value_.hints)
        writer.endObject()
    }
}
