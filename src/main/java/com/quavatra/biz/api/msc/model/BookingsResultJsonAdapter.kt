/*
 * Moshi adapter that converts BookingsResult to and from a JSON object with "bookings" and "page"
 * keys. Each field goes through an adapter obtained from the Moshi instance at construction. Names
 * are matched by index against a fixed Options table, and unknown keys are skipped. Either key
 * being absent or holding JSON null throws an exception naming the property.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BookingsResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BookingsResult>() {

    /**
     * Order matters: selectName returns 0 for bookings and 1 for page, matching the when branches
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bookings",
        "page")

    private val bookingsAdapter: JsonAdapter<List<BookingData>> = moshi.adapter(Types.newParameterizedType(List::class.java, BookingData::class.java),
        emptySet(), "bookings")

    private val pageAdapter: JsonAdapter<Page> = moshi.adapter(Page::class.java, emptySet(), "page")

    override fun toJson(writer: JsonWriter, value_: BookingsResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bookings")
        bookingsAdapter.toJson(writer, value_.bookings)
        writer.name("page")
        pageAdapter.toJson(writer, value_.page)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): BookingsResult {
        var bookings: List<BookingData>? = null
        var page: Page? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here immediately, unlike an absent key, which is
                // only reported after endObject.
                0 -> bookings = bookingsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookings", "bookings", reader)
                1 -> page = pageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and the value are consumed so the reader stays aligned on the
                    // next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BookingsResult(
            bookings = bookings ?: throw Util.missingProperty("bookings", "bookings", reader),
            page = page ?: throw Util.missingProperty("page", "page", reader)
        )
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("BookingsResult").append(')')
    }
}
