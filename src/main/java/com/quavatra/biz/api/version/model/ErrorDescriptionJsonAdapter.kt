/*
 * Turns ErrorDescription into JSON and back, including its nested hint list. That list is read and
 * written through a List adapter whose elements are ErrorDescriptionHint. fromJson requires code
 * and tracks the optional message and hints in mask bits 1 and 2. After endObject it picks the
 * plain constructor when both optional fields were present, or the cached defaults constructor
 * otherwise.
 */
package com.quavatra.biz.api.version.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ErrorDescriptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ErrorDescription>() {

    private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "hints")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "message")

    /**
     * The parameterized List type makes Moshi parse each array element as an ErrorDescriptionHint,
     * with that type's required-key rule.
     */
    private val nullableListOfErrorDescriptionHintAdapter: JsonAdapter<List<ErrorDescriptionHint>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ErrorDescriptionHint::class.java), emptySet(),
            "hints")

    @Volatile
    private var constructorRef: Constructor<ErrorDescription>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ErrorDescription").append(')') }

    override fun fromJson(reader: JsonReader): ErrorDescription {
        var code: String? = null
        var message: String? = null
        var hints: List<ErrorDescriptionHint>? = null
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

                // An explicit null code fails here at once; an absent one fails after the loop
                // through missingProperty.
                0 -> code = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("code", "code", reader)

                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    // An explicit null for hints is kept as null and still clears bit 2; an empty
                    // array gives an empty list.
                    hints = nullableListOfErrorDescriptionHintAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff9 has bits 1 and 2 cleared. For {"code":"c","hints":[]} only bit 2 is cleared,
        // mask0 is 0xfffffffd, and message takes its default of null through the reflective path.
        return if (mask0 == 0xfffffff9.toInt()) {
            ErrorDescription(
                code = code ?: throw Util.missingProperty("code", "code", reader),
                message = message,
                hints = hints
            )
        } else {
            // Missing optional values are filled in by the synthetic defaults constructor
            val localConstructor: Constructor<ErrorDescription> = this.constructorRef ?:
                ErrorDescription::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            localConstructor.newInstance(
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
        this.stringAdapter.toJson(writer, value_.code)
        writer.name("message")
        this.nullableStringAdapter.toJson(writer, value_.message)
        writer.name("hints")
        // The hints list goes out as a JSON array with each element written by the hint adapter; a
        // null list is passed through unchanged.
        this.nullableListOfErrorDescriptionHintAdapter.toJson(writer, value_.hints)
        writer.endObject()
    }
}
