/*
 * Converts Field to and from a JSON object with the keys fieldName, modifiable and required.
 * fromJson accepts keys in any order, skips unknown ones, and only after the whole object is
 * consumed checks that the two keys without defaults were present. Only modifiable has a default,
 * so only its bit, bit 1, is tracked in the mask; the mask then picks the ordinary constructor or
 * the reflective one that fills in ALWAYS.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util


import java.lang.reflect.Constructor

class FieldJsonAdapter(moshi: Moshi) : JsonAdapter<Field>() {
    /**
     * selectName returns the position in this list, 0 to 2, matching the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("fieldName",
            "modifiable", "required")
    private val fieldNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "fieldName")
    private val modifiableAdapter: JsonAdapter<Field.Modifiable> = moshi.adapter(Field.Modifiable::class.java,
            emptySet(), "modifiable")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "required")
    @Volatile
    private var constructorCache: Constructor<Field>? = null

    override fun toJson(writer: JsonWriter, value_: Field?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fieldName")
        fieldNameAdapter.toJson(writer, value_.fieldName)
        writer.name("modifiable")
        modifiableAdapter.toJson(writer, value_.modifiable)
        writer.name("required")
        booleanAdapter.toJson(writer, value_.required)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): Field {
        var fieldNameResult: String? = null
        var modifiableResult: Field.Modifiable? = null
        var requiredResult: Boolean? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for fieldName is an error rather than a missing value; a
                    // repeated key simply overwrites the earlier value.
                    fieldNameResult = fieldNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fieldName",
                            "fieldName", reader)
                }
                1 -> {
                    // An explicit null is rejected as well, so the default ALWAYS applies only
                    // when the key is absent.
                    modifiableResult = modifiableAdapter.fromJson(reader) ?: throw Util.unexpectedNull("modifiable",
                            "modifiable", reader)
                    // The bit is cleared only after a non-null value has been stored.
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    requiredResult = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("required",
                            "required", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals 0xfffffffd only when modifiable was read, so the cast below never meets
        // null.
        return if (mask == 0xfffffffd.toInt()) {
            Field(
                    fieldName = fieldNameResult ?: throw Util.missingProperty("fieldName", "fieldName", reader),
                    modifiable = modifiableResult as Field.Modifiable,
                    required = requiredResult ?: throw Util.missingProperty("required", "required", reader)
            )
        } else {
            // Missing properties fall back to their defaults through the synthetic constructor
            val localConstructor: Constructor<Field>? =
                    constructorCache ?: Field::class.java.getDeclaredConstructor(
                            String::class.java,
                            Field.Modifiable::class.java,
                            Boolean::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { constructorCache = it }
            // Example: {"fieldName":"a","required":true} leaves mask at -1, so bit 1 is set and
            // the constructor ignores the null passed for modifiable and uses ALWAYS. fieldName is
            // checked before required, so an object missing both reports fieldName.
            localConstructor!!.newInstance(
                    fieldNameResult ?: throw Util.missingProperty("fieldName", "fieldName", reader),
                    modifiableResult,
                    requiredResult ?: throw Util.missingProperty("required", "required", reader),
                    mask,
                    null)
        }
    }

    override fun toString(): String {
        // 27 is the exact length of the built string.
        return buildString(27) {
            append("GeneratedJsonAdapter(")
            append("Field")
            append(')')
        }
    }
}
