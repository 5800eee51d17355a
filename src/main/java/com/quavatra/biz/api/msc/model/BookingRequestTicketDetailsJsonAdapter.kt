/*
 * Converts BookingRequestTicketDetails to and from a JSON object with the passengerOverride and
 * passengers keys and skips any other key. Moshi builds the adapters that decode each value, one
 * for BookingCustomer and one for List<BookingCustomer>. fromJson clears one flags bit for each
 * key it sees. When both keys appeared it calls the constructor directly; otherwise it calls
 * Kotlin's defaults constructor through reflection and caches that lookup in cachedConstructor.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util


import java.lang.reflect.Constructor

class BookingRequestTicketDetailsJsonAdapter(moshi: Moshi) :
    JsonAdapter<BookingRequestTicketDetails>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "passengerOverride",
        "passengers",
    )

    private val customerAdapter: JsonAdapter<BookingCustomer?> = moshi.adapter(
        BookingCustomer::class.java,
        emptySet(),
        "passengerOverride"
    )

    /**
     * Types.newParameterizedType builds the List<BookingCustomer> type, so Moshi chooses a list
     * adapter whose elements pass through the BookingCustomer adapter.
     */
    private val customerListAdapter: JsonAdapter<List<BookingCustomer>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, BookingCustomer::class.java),
        emptySet(),
        "passengers"
    )

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(BookingRequestTicketDetails)")
    }

    override fun fromJson(reader: JsonReader): BookingRequestTicketDetails {
        // A cleared bit marks a constructor parameter that was present in the JSON
        var flags = -1
        var passenger: BookingCustomer? = null
        var passengers: List<BookingCustomer>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    passenger = this.customerAdapter.fromJson(reader)
                    // Bit 0 stands for passengerOverride and bit 1 for passengers; a duplicate key
                    // overwrites the earlier value and clears the same bit again.
                    flags = flags and 0x1.inv()
                }

                1 -> {
                    passengers = this.customerListAdapter.fromJson(reader)
                    flags = flags and 0x2.inv()
                }
            }
        }

        reader.endObject()

        // 0xfffffffc is -4, meaning both bits are cleared; with only passengers present, flags is
        // -1 and not 2 = -3, so the reflective call runs, and because bit 0 is still set,
        // passengerOverride takes its default of null.
        return if (flags == 0xfffffffc.toInt()) {
            BookingRequestTicketDetails(
                passengerOverride = passenger,
                passengers = passengers,
                )
        } else {
            (this.cachedConstructor ?: BookingRequestTicketDetails::class.java.getDeclaredConstructor(
                BookingCustomer::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                cachedConstructor = it
            }).newInstance(
                passenger,
                passengers,
                flags,
                null
            )
        }
    }

    /**
     * Writes the override before the list, in the same key order as options.
     */
    override fun toJson(writer: JsonWriter, value: BookingRequestTicketDetails?) {
        value?.let {
            writer.beginObject()
            writer.name("passengerOverride")
            this.customerAdapter.toJson(writer, it.passengerOverride)
            writer.name("passengers")
            this.customerListAdapter.toJson(writer, it.passengers)

            writer.endObject()
        } ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
    }

    @Volatile
    private var cachedConstructor: Constructor<BookingRequestTicketDetails>? = null
}
