/*
 * Converts between JSON objects and Api values with Moshi, reading the keys "code", "name",
 * "description" and "apiKeyRequired" and writing them back in that order. fromJson walks the
 * object once, keeps each recognised value in a local and skips unknown keys. It then builds Api
 * with the plain constructor when apiKeyRequired was present. Otherwise it uses Kotlin's defaults
 * constructor, found by reflection and cached in constructorRef. mask0 carries which defaultable
 * parameter was supplied.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ApiJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Api>() {
    /**
     * selectName returns the index of a key in this list, so the when branches 0 to 3 in fromJson
     * must stay in the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "name",
        "description", "apiKeyRequired")

    /**
     * One String adapter serves code, name and description, because all three are non-null Strings
     * read the same way.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "code")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "apiKeyRequired")

    /**
     * Volatile makes a constructor looked up on one thread visible to others; two threads racing
     * may both look it up, which only repeats the work.
     */
    @Volatile
    private var constructorRef: Constructor<Api>? = null

    override fun fromJson(reader: JsonReader): Api {
        var code: String? = null
        var name: String? = null
        var description: String? = null
        var apiKeyRequired: Boolean = false
        // All bits set means every defaultable parameter uses its default. A bit is cleared when
        // its key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A key that is present but holds JSON null throws here instead of leaving the
                    // local null, so null never reaches the constructor.
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
                            "code", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                            "name", reader)
                }
                2 -> {
                    description = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("description", "description", reader)
                }
                3 -> {
                    apiKeyRequired = booleanAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("apiKeyRequired", "apiKeyRequired", reader)
                    // Bit 3 (0x8) is the fourth constructor parameter. For example, -1 becomes
                    // 0xFFFFFFF7, which is 0x00000008.inv().
                    mask0 = mask0 and 0x00000008.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equality holds only if apiKeyRequired was read, so every argument is known and no
        // default is needed.
        if (mask0 == 0x00000008.inv()) {
            @Suppress("UNCHECKED_CAST")
            return Api(
                code = code ?: throw Util.missingProperty("code", "code", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                description = description ?: throw Util.missingProperty(
                    "description", "description", reader),
                apiKeyRequired = apiKeyRequired
            )
        } else {
            // The defaults constructor takes the four parameters, then the int mask and a marker
            // argument. Missing code, name or description still throw missingProperty, after the
            // lookup.
            val localConstructor: Constructor<Api> = this.constructorRef ?:
                    Api::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        String::class.java, Boolean::class.javaPrimitiveType, Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // mask0 is still -1 here, so bit 3 is set and Api's own default replaces the false
            // held in apiKeyRequired.
            return localConstructor.newInstance(
                code ?: throw Util.missingProperty("code", "code", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                description ?: throw Util.missingProperty("description", "description", reader),
                apiKeyRequired,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Api?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)

        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.name("description")
        stringAdapter.toJson(writer, value_.description)

        writer.name("apiKeyRequired")
        booleanAdapter.toJson(writer, value_.apiKeyRequired)

        writer.endObject()
    }

    /**
     * Capacity 25 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 3 for "Api"
     * and 1 for ")".
     */
    override fun toString(): String = buildString(25) {
        append("GeneratedJsonAdapter(").append("Api").append(')')
    }
}
