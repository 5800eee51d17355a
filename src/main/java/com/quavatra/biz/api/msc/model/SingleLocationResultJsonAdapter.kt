/*
 * Reads and writes SingleLocationResult as a JSON object with a single "location" key, and hands
 * the value to the LocationBase adapter obtained from Moshi. A mask tracks whether the key
 * appeared. If it did, the plain constructor is used; otherwise a cached reflective constructor
 * applies the default.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SingleLocationResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SingleLocationResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("location")

    private val locationAdapter: JsonAdapter<LocationBase?> = moshi.adapter(LocationBase::class.java,
            emptySet(), "location")

    @Volatile
    private var constructorCache: Constructor<SingleLocationResult>? = null

    override fun fromJson(reader: JsonReader): SingleLocationResult {
        var location: LocationBase? = null
        // Bit 0 is cleared when "location" is read, even as JSON null, which gives -2. An empty
        // object leaves the mask at -1.
        var bitCache = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    location = locationAdapter.fromJson(reader)
                    bitCache = bitCache and 0x01.inv()
                }
            }
        }

        reader.endObject()
        // -2: the field was present, so no default is needed
        if (bitCache == -2) {
            return SingleLocationResult(location = location)
        } else {
            val localConstructorCache = this.constructorCache
            // The defaults constructor takes the location, the mask and a marker argument, which
            // is passed as null. With mask -1, the location parameter takes its default.
            val constructor = localConstructorCache ?: SingleLocationResult::class.java.getDeclaredConstructor(LocationBase::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorCache = it }
            return constructor.newInstance(location, bitCache, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SingleLocationResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("location")
        locationAdapter.toJson(writer, value_.location)
        writer.endObject()
    }

    /**
     * Capacity 42 equals the output length: 21 for the prefix, 20 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("SingleLocationResult").append(')')
    }
}
