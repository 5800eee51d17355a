/*
 * Converts SeasonStart to and from a JSON object with the keys "day" and "month", and one nullable
 * Int adapter serves both fields. While reading, it records in a bit mask which keys appeared.
 * When both did, it calls the plain constructor; otherwise it calls a defaults constructor found
 * by reflection and cached across calls.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SeasonStartJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SeasonStart>() {
    private val options: JsonReader.Options = JsonReader.Options.of("day", "month")

    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "day")

    @Volatile
    private var constructorCache: Constructor<SeasonStart>? = null

    override fun fromJson(reader: JsonReader): SeasonStart {
        var day: Int? = null
        var month: Int? = null
        // Every bit starts set. Bit 0 is cleared when "day" is read and bit 1 when "month" is,
        // even if the value is JSON null. A repeated key overwrites the earlier value.
        var bitCache = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A name that is not in options is skipped together with its whole value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    day = integerAdapter.fromJson(reader)
                    bitCache = bitCache and 0x01.inv()
                }
                1 -> {
                    month = integerAdapter.fromJson(reader)
                    bitCache = bitCache and 0x02.inv()
                }
            }
        }

        reader.endObject()
        // -4: both fields were present, so no defaults are needed
        if (bitCache == -4) {
            return SeasonStart(day = day, month = month)
        } else {
            // If only "day" is present, the mask is -2: bit 1 is still set, so the defaults
            // constructor, given that mask as its int argument, gives month its default. The
            // lookup is stored in a volatile field, so a racing thread at most repeats it.
            val localConstructorCache = this.constructorCache
            val constructor = localConstructorCache ?: SeasonStart::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
            return constructor.newInstance(day, month, bitCache, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SeasonStart?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("day")
        integerAdapter.toJson(writer, value_.day)
        writer.name("month")
        integerAdapter.toJson(writer, value_.month)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("SeasonStart").append(')')
    }
}
