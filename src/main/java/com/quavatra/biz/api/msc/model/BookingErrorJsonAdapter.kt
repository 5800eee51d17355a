/*
 * Converts BookingError to and from JSON with Moshi, using one child adapter each for message,
 * timestamp and raw, all of which accept null. fromJson clears one bit of mask0 for each property
 * it meets. When all three were present it calls the primary constructor. Otherwise it passes the
 * mask to Kotlin's defaults constructor, which is looked up by reflection once and cached.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

internal class BookingErrorJsonAdapter(moshi: Moshi) : JsonAdapter<BookingError>() {
    /**
     * The when branches in fromJson rely on this order: message is 0, timestamp is 1 and raw is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message",
        "timestamp",
        "raw")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "message")

    private val timestampAdapter: JsonAdapter<OffsetDateTime?> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "timestamp")

    private val rawErrorAdapter: JsonAdapter<RawBookingError?> =
        moshi.adapter(RawBookingError::class.java, emptySet(), "raw")

    @Volatile
    private var cachedConstructor: Constructor<BookingError>? = null

    override fun toJson(writer: JsonWriter, value_: BookingError?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("timestamp")
        timestampAdapter.toJson(writer, value_.timestamp)
        writer.name("raw")
        rawErrorAdapter.toJson(writer, value_.raw)
        writer.endObject()
    }

    /**
     * The capacity 34 equals the length of "GeneratedJsonAdapter(BookingError)": 20 + 1 + 12 + 1.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter")
        append('(')
        append("BookingError")
        append(')')
    }

    override fun fromJson(reader: JsonReader): BookingError {
        var message: String? = null
        var timestamp: OffsetDateTime? = null
        var raw: RawBookingError? = null
        // Bit 0 stands for message, bit 1 for timestamp and bit 2 for raw. A bit that is still set
        // means that key never appeared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    message = stringAdapter.fromJson(reader)
                    // 0xfffffffe clears only bit 0, and the next two constants clear bits 1 and 2
                    // in the same way. An explicit JSON null still counts as read.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    timestamp = timestampAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    raw = rawErrorAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // Every property with a default value was read, so the primary constructor applies.
        if (mask0 == 0xfffffff8.toInt()) {
            // Clearing bits 0 to 2 of -1 gives 0xfffffff8, the value tested above. Here explicit
            // nulls from the JSON replace the declared defaults.
            return BookingError(message, timestamp, raw)
        } else {
            // The synthetic defaults constructor fills in the properties that were absent.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<BookingError> = this.cachedConstructor ?:
                    BookingError::class.java.getDeclaredConstructor(String::class.java,
                        OffsetDateTime::class.java, RawBookingError::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.cachedConstructor = it }
            // Example: {"message":"x"} leaves mask0 at 0xfffffffe, so timestamp and raw take their
            // declared defaults. An empty object leaves mask0 at -1, and every property defaults.
            return localConstructor.newInstance(message, timestamp, raw, mask0, null)
        }
    }
}
