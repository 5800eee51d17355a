/*
 * Reads and writes Motion as a JSON object with "heading" and "speed" keys, skipping unknown keys.
 * heading must be present and non-null or fromJson throws, while speed may be missing or null.
 * mask0 picks the constructor: if speed was seen the primary one runs, otherwise a defaults
 * constructor found by reflection and cached in constructorRef fills speed.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MotionJsonAdapter(moshi: Moshi) : JsonAdapter<Motion>() {
    private val options: JsonReader.Options = JsonReader.Options.of("heading", "speed")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "heading")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "speed")
    @Volatile
    private var constructorRef: Constructor<Motion>? = null

    override fun fromJson(reader: JsonReader): Motion {
        reader.beginObject()
        // Boxed so that a missing heading can be told apart from every int value, including 0.
        var heading: Int? = null
        var speed: Int? = null
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { // heading
                    heading = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("heading", "heading", reader)
                }
                1 -> { // speed
                    speed = nullableIntAdapter.fromJson(reader)
                    // Clears bit 1, speed's position; heading has no default, so it gets no bit
                    // and is checked for null instead.
                    mask0 = mask0 and -3
                }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // -3 means speed was present, so every property is known; {"heading":90,"speed":null}
        // lands here with speed null.
        if (mask0 == -3) {
            return Motion(heading = heading ?: throw Util.missingProperty("heading", "heading", reader), speed = speed)
        }
        // Properties left unset fall back to their defaults via the synthetic constructor
        var ctor = constructorRef
        if (ctor == null) {
            ctor = Motion::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = ctor
        }
        // For {"heading":90}, mask0 stays -1 and its set bit 1 makes the constructor use speed's
        // default; a missing heading still throws missingProperty before that.
        return ctor.newInstance(heading ?: throw Util.missingProperty("heading", "heading", reader), speed, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: Motion?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // The speed key is always written, and its value goes to the nullable adapter even when it
        // is null.
        writer.beginObject(); writer.name("heading"); intAdapter.toJson(writer, value.heading); writer.name("speed"); nullableIntAdapter.toJson(writer, value.speed); writer.endObject()
    }

    override fun toString(): String = buildString(28) { append("GeneratedJsonAdapter(Motion)") }
}
