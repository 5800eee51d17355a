/*
 * Reads and writes RequestPassenger as a JSON object with one requirements array. The array goes
 * through a Moshi adapter for List<String>, built with Types.newParameterizedType so the element
 * type is kept. fromJson clears bit 0 of a mask when requirements appears. The direct constructor
 * runs only in that case; otherwise a reflected constructor, kept in constructorRef, receives the
 * mask so the default of null applies.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader

import com.squareup.moshi.internal.Util


import java.lang.reflect.Constructor

class RequestPassengerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RequestPassenger>() {
    private val options: JsonReader.Options = JsonReader.Options.of("requirements")

    private val requirementsAdapter: JsonAdapter<List<String>> =
        moshi.adapter<List<String>>(
            Types.newParameterizedType(
                List::class.java,
                String::class.java,
            ),
            emptySet(),
            "requirements",
        )

    @Volatile
    private var constructorRef: Constructor<RequestPassenger>? = null

    /**
     * 38 is 21 prefix characters, 16 for the type name and one for the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("RequestPassenger").append(')') }

    override fun fromJson(reader: JsonReader): RequestPassenger {
        var requirements: List<String>? = null
        // Starts at -1 so every bit reads as absent until a field is seen.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                 -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                 0 -> {
                    requirements = requirementsAdapter.fromJson(reader)
                    mask0 =
                        mask0 and 0x0000_0001.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFF_FFFE means only bit 0 was cleared. For {"other":1} the unknown member is skipped,
        // mask0 stays -1, and the reflective path builds the object.
        if (mask0 == 0xFFFF_FFFE.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return RequestPassenger(
                requirements = requirements,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<RequestPassenger> =
                this.constructorRef ?: RequestPassenger::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                requirements,
                mask0,
                /* DefaultConstructorMarker */ null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RequestPassenger?,
    ) {
        // A null root value is refused; use nullSafe() to write nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("requirements")
        requirementsAdapter.toJson(writer, value_.requirements)
        writer.endObject()
    }
}
