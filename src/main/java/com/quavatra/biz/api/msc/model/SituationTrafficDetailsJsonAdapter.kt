/*
 * Converts SituationTrafficDetails to and from JSON with Moshi, reading the optional trafficDelay
 * member and skipping all others. If the member appeared, even with a null value, the plain
 * constructor is called. If it was absent, the Kotlin default-argument constructor is looked up
 * once, cached, and called with the mask so trafficDelay takes its declared default.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SituationTrafficDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<SituationTrafficDetails>() {
    private val options: JsonReader.Options = JsonReader.Options.of("trafficDelay")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "trafficDelay")

    @Volatile
    private var constructorRef: Constructor<SituationTrafficDetails>? = null

    override fun fromJson(reader: JsonReader): SituationTrafficDetails {
        var trafficDelay: String? = null
        // Bit 0 is cleared once trafficDelay was read; otherwise the constructor default applies
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    trafficDelay = stringAdapter.fromJson(reader)
                    // This assigns -2, which is -1 with bit 0 cleared, directly, because
                    // trafficDelay is the only optional property.
                    mask0 = -2
                }
            }
        }
        reader.endObject()
        // When the member was present, its value is passed as is, null included.
        if (mask0 == -2) {
            return SituationTrafficDetails(
                trafficDelay
            )
        }
        // When the member was absent, mask0 is still -1, so every defaultable argument is
        // defaulted. With the declared default, that gives a null trafficDelay.
        val localConstructor: Constructor<SituationTrafficDetails> = this.constructorRef ?: SituationTrafficDetails::class.java.getDeclaredConstructor(
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        return localConstructor.newInstance(trafficDelay, mask0, null)
    }

    /**
     * The trafficDelay name is always written; a null value goes through the nullable string
     * adapter.
     */
    override fun toJson(writer: JsonWriter, value_: SituationTrafficDetails?) {
        if (value_ == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("trafficDelay")
        stringAdapter.toJson(writer, value_.trafficDelay)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SituationTrafficDetails)"
    }
}
