/*
 * Moshi adapter that turns a JSON object with a single disconnectCommand key into a
 * LockFinalizeResult and back. fromJson records in a bit mask whether the key was seen, and uses
 * that to choose a construction path. If the key was seen, it calls the primary constructor. If
 * not, it finds the synthetic defaults constructor by reflection and caches it in constructorRef,
 * so Kotlin applies the declared default. Keys it does not recognise are skipped, and toJson
 * always writes the one key.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class LockFinalizeResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LockFinalizeResult>() {
    /**
     * selectName returns 0 for disconnectCommand and -1 for any other name, which the when in
     * fromJson relies on.
     */
    private val options: JsonReader.Options = JsonReader.Options
            .of("disconnectCommand")

    private val disconnectCommandAdapter: JsonAdapter<ByteArray?> = moshi.adapter(ByteArray::class.java,
            emptySet(), "disconnectCommand")

    @Volatile
    private var constructorRef: Constructor<LockFinalizeResult>? = null

    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("LockFinalizeResult").append(')') }

    override fun fromJson(reader: JsonReader): LockFinalizeResult {
        var disconnectCommand: ByteArray? = null
        // Each defaulted property owns one bit, and starting with every bit set means "use the
        // default". Clearing bit 0 turns -1 into 0xfffffffe and marks disconnectCommand as
        // supplied, even when its JSON value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    disconnectCommand = disconnectCommandAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    // Both the name and its value must be skipped to keep the reader positioned on
                    // the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All defaulted properties were read: call the primary constructor directly
        return if (mask0 == 0xfffffffe.toInt()) {
            LockFinalizeResult(
                disconnectCommand = disconnectCommand
            )
        } else {
            // The reflective lookup runs only while constructorRef is null. Two threads racing
            // here would each look it up and store an equivalent constructor.
            val localConstructor: Constructor<LockFinalizeResult> = this.constructorRef ?:
                    LockFinalizeResult::class.java.getDeclaredConstructor(ByteArray::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask stays -1 here, so the defaults constructor applies the declared default of
            // null. The trailing null fills the DefaultConstructorMarker parameter.
            localConstructor.newInstance(
                disconnectCommand,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LockFinalizeResult?) {
        if (value_ == null) {
            // A null value is rejected here rather than written; writing null needs the nullSafe
            // wrapper named in the message.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("disconnectCommand")
        disconnectCommandAdapter.toJson(writer, value_.disconnectCommand)
        writer.endObject()
    }
}
