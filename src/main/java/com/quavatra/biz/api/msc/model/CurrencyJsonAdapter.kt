/*
 * Converts Currency to and from a JSON object with the keys code, name, namePlural and virtual.
 * fromJson accepts keys in any order, skips unknown ones, rejects JSON null for the three string
 * keys and uses a bit mask to record whether virtual appeared. It then throws if any string key is
 * missing. It builds the Currency directly, or through a cached default-arguments constructor when
 * virtual was absent. toJson writes all four keys in a fixed order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CurrencyJsonAdapter(moshi: Moshi) : JsonAdapter<Currency>() {
    private val options = JsonReader.Options.of(
        "code",
        "name",
        "namePlural",
        "virtual",
    )
    private val stringAdapter = moshi.adapter<kotlin.String>(String::class.java, emptySet(), "code")
    /**
     * Uses the boxed Boolean type so that a JSON null for virtual can be read as null.
     */
    private val booleanAdapter = moshi.adapter<kotlin.Boolean?>(Boolean::class.javaObjectType, emptySet(), "virtual")

    @Volatile
    private var constructorRef: Constructor<Currency>? = null

    override fun fromJson(reader: JsonReader): Currency {
        var code: kotlin.String? = null
        var name: kotlin.String? = null
        var namePlural: kotlin.String? = null
        var virtual: kotlin.Boolean? = null
        // Only bit 3, which stands for the virtual parameter, is ever cleared, because the string
        // parameters have no default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    code = stringAdapter.fromJson(reader)
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                2 -> {
                    namePlural = stringAdapter.fromJson(reader)
                    if (namePlural == null) {
                        throw Util.unexpectedNull("namePlural", "namePlural", reader)
                    }
                }
                3 -> {
                    // A JSON null here still clears the bit. An explicit null therefore gives
                    // virtual == null rather than the default of false.
                    virtual = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // -9 is -1 with bit 3 cleared, which means virtual was present. When virtual is absent,
        // the mask stays -1, and the default-arguments constructor, given mask0 and a null marker,
        // sets virtual to false.
        return if (mask0 == -9) {
            @Suppress("UNCHECKED_CAST")
            Currency(
                code = code ?: throw Util.missingProperty("code", "code", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                namePlural = namePlural ?: throw Util.missingProperty("namePlural", "namePlural", reader),
                virtual = virtual,
            )
        } else {
            // Found by reflection the first time it is needed and cached in the volatile
            // constructorRef for later calls.
            val localConstructor: Constructor<Currency> = this.constructorRef ?:
                Currency::class.java.getDeclaredConstructor(kotlin.String::class.java, kotlin.String::class.java, kotlin.String::class.java, kotlin.Boolean::class.javaObjectType, kotlin.Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            localConstructor.newInstance(
                code ?: throw Util.missingProperty("code", "code", reader), 
                name ?: throw Util.missingProperty("name", "name", reader), 
                namePlural ?: throw Util.missingProperty("namePlural", "namePlural", reader),
	            virtual,
	            mask0,
	            null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Currency?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("namePlural")
        stringAdapter.toJson(writer, value_.namePlural)
        writer.name("virtual")
        booleanAdapter.toJson(writer, value_.virtual)
        writer.endObject()
    }

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Currency").append(')')
    }
}
