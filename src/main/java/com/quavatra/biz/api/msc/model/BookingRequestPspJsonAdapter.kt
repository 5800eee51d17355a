/*
 * Reads and writes BookingRequestPsp as a JSON object with a single logpay key and ignores other
 * keys. The nested object is handed to the adapter Moshi supplies for BookingRequestPspLogpay.
 * fromJson records in flags whether logpay appeared. If it did, the plain constructor is called;
 * if not, the code goes through Kotlin's defaults constructor, whose reflective lookup is stored
 * in cachedConstructor.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util


import java.lang.reflect.Constructor

class BookingRequestPspJsonAdapter(moshi: Moshi) : JsonAdapter<BookingRequestPsp>() {

    private val options: JsonReader.Options = JsonReader.Options.of("logpay")

    private val logpayAdapter: JsonAdapter<BookingRequestPspLogpay?> = moshi.adapter(
        BookingRequestPspLogpay::class.java,
        emptySet(),
        "logpay"
    )

    override fun toString(): String =
        buildString(39) { append("GeneratedJsonAdapter(BookingRequestPsp)") }

    override fun fromJson(reader: JsonReader): BookingRequestPsp {
        // A cleared bit marks a constructor parameter that was present in the JSON
        var flags = -1
        var bookingRequestPspLogpay: BookingRequestPspLogpay? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    bookingRequestPspLogpay = logpayAdapter.fromJson(reader)
                    // With a single optional parameter only bit 0 matters, so assigning -2
                    // directly has the same effect as clearing that bit; a duplicate key just
                    // overwrites the earlier value.
                    flags = -2
                }
            }
        }

        reader.endObject()

        // flags is -2 exactly when the logpay key was read, even if its value was JSON null;
        // otherwise it stays -1, and every set bit asks for the default.
        return when (flags) {
            0xfffffffe.toInt() -> BookingRequestPsp(bookingRequestPspLogpay)
            else -> this.cachedConstructor?.newInstance(bookingRequestPspLogpay, flags, null) ?: run {
                BookingRequestPsp::class.java.getDeclaredConstructor(
                    BookingRequestPspLogpay::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
            }.also {
                cachedConstructor = it
            }.newInstance(bookingRequestPspLogpay, flags, null)
        }
    }

    /**
     * A null value throws here instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: BookingRequestPsp?) {
        value?.let {
            writer.beginObject()
            writer.name("logpay")
            logpayAdapter.toJson(writer, it.logpay)
            writer.endObject()
        } ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
    }

    @Volatile
    private var cachedConstructor: Constructor<BookingRequestPsp>? = null
}
