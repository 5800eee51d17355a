/*
 * Converts RawBookingError to and from a JSON object with originator and code. originator is
 * required: an explicit JSON null fails at once through unexpectedNull, and a missing name fails
 * after the object closes through missingProperty. code is optional, and bit 1 of a mask records
 * whether it appeared. That bit chooses between the direct constructor and a reflected one that
 * applies defaults, which is looked up once and kept in constructorRef.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader

import com.squareup.moshi.internal.Util


import java.lang.reflect.Constructor

class RawBookingErrorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RawBookingError>() {
    private val options: JsonReader.Options = JsonReader.Options.of("originator", "code")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "originator",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "code",
        )

    @Volatile
    private var constructorRef: Constructor<RawBookingError>? = null

    /**
     * 37 is 21 prefix characters, 15 for the type name and one for the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("RawBookingError").append(')') }

    override fun fromJson(reader: JsonReader): RawBookingError {
        var originator: String? = null
        var code: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                 -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                 0 -> {
                    // originator clears no mask bit because it has no default; whether it appeared
                    // is checked only by the null test when the object is built.
                    originator =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "originator",
                                "originator",
                                reader,
                            )
                }
                 1 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask0 =
                        mask0 and 0x0000_0002.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFF_FFFD is -1 with bit 1 cleared, so it means code was present. If code is absent,
        // mask0 stays -1 and the reflected constructor runs with bit 1 set, so code gets its
        // default of null.
        if (mask0 == 0xFFFF_FFFD.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return RawBookingError(
                originator = originator ?: throw Util.missingProperty("originator", "originator", reader),
                code = code,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<RawBookingError> =
                this.constructorRef ?: RawBookingError::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                originator ?: throw Util.missingProperty("originator", "originator", reader),
                code,
                mask0,
                /* DefaultConstructorMarker */ null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RawBookingError?,
    ) {
        // A null root is refused here; to write a nullable value, wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("originator")
        stringAdapter.toJson(writer, value_.originator)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }
}
