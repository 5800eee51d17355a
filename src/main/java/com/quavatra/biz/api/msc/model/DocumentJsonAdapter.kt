/*
 * Converts Document to and from a JSON object through Moshi, passing each property to a per-type
 * adapter that it gets from the Moshi instance at construction. Writing emits the four keys in a
 * fixed order. Reading collects values by key, skips unknown keys, rejects missing or null
 * required fields, and records in a bit mask which optional fields appeared. When both optional
 * fields appeared it calls the primary constructor directly; otherwise it calls Kotlin's synthetic
 * defaults constructor through reflection, which it looks up once and caches.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class DocumentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Document>() {
    /**
     * Key order here fixes the indexes that selectName returns: 0 fileReference, 1 type, 2
     * createdAt, 3 name; the when branches in fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("fileReference", "type",
        "createdAt", "name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(),
        "fileReference")

    private val typeAdapter: JsonAdapter<Document.Type> =
        moshi.adapter(Document.Type::class.java, emptySet<Annotation>(),
        "type")

    private val createdAtAdapter: JsonAdapter<OffsetDateTime?> =
        moshi.adapter(OffsetDateTime::class.java, emptySet<Annotation>(),
        "createdAt")

    private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(),
        "name")

    /**
     * Holds the synthetic defaults constructor, looked up on first need and shared across threads
     * through the volatile field; concurrent first calls may each look it up, which only repeats
     * the work.
     */
    @Volatile
    private var constructor: Constructor<Document>? = null

    override fun toJson(writer: JsonWriter, value_: Document?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fileReference")
        this.stringAdapter.toJson(writer, value_.fileReference)
        writer.name("type")
        this.typeAdapter.toJson(writer, value_.type)
        writer.name("createdAt")
        createdAtAdapter.toJson(writer, value_.createdAt)
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.endObject()
    }


    override fun fromJson(reader: JsonReader): Document {
        var result0: String? = null
        var result1: Document.Type? = null
        var result2: OffsetDateTime? = null
        var result3: String? = null
        // All bits start set, meaning use the default for that parameter; bit 2 (value 4) is
        // cleared when createdAt is read and bit 3 (value 8) when name is read, even if the JSON
        // value was null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    result0 = this.stringAdapter.fromJson(reader)
                    if (result0 == null) {
                        throw Util.unexpectedNull("fileReference",
                            "fileReference", reader)
                    }
                }

                1 -> {
                    result1 = this.typeAdapter.fromJson(reader)
                    if (result1 == null) {
                        throw Util.unexpectedNull("type",
                            "type", reader)
                    }
                }

                2 -> {
                    result2 = this.createdAtAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    result3 = this.nameAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()
        // Clearing 4 and 8 from -1 gives -13, so this means both optional keys were present and no
        // defaults are needed; for example, reading only createdAt leaves -5 and falls through to
        // the reflective path.
        if (mask0 == -13) {
            if (result0 == null) {
                throw Util.missingProperty("fileReference", "fileReference", reader)
            }
            if (result1 == null) {
                throw Util.missingProperty("type", "type", reader)
            }
            return Document(fileReference = result0, type = result1, createdAt = result2, name = result3)
        }
        var constructor = this.constructor
        if (constructor == null) {
            constructor = Document::class.java.getDeclaredConstructor(String::class.java,
                Document.Type::class.java, OffsetDateTime::class.java, String::class.java, Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructor = constructor
        }
        if (result0 == null) {
            throw Util.missingProperty("fileReference", "fileReference", reader)
        }
        if (result1 == null) {
            throw Util.missingProperty("type", "type", reader)
        }
        // The mask tells the constructor which parameters to fill with their defaults, and the
        // trailing null fills the marker parameter.
        return constructor.newInstance(
            result0,
            result1,
            result2,
            result3,
            mask0,
            null,
        )
    }

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(")
        append("Document")
        append(')')
    }
}
