/*
 * Converts Event to and from a JSON object with "booking" and "rideSharingOffer", delegating each
 * nested object to Moshi's adapter for its type. fromJson marks in a bitmask which of the two
 * fields appeared. It then picks the primary constructor or the cached Kotlin defaults
 * constructor.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EventJsonAdapter(moshi: Moshi) : JsonAdapter<Event>() {
    private val options: JsonReader.Options = JsonReader.Options.of("booking", "rideSharingOffer")

    private val nullableBookingDataAdapter: JsonAdapter<BookingData?> =
        moshi.adapter(BookingData::class.java, emptySet(), "booking")

    private val nullableRideSharingOfferAdapter: JsonAdapter<RideSharingOffer?> =
        moshi.adapter(RideSharingOffer::class.java, emptySet(), "rideSharingOffer")

    @Volatile
    private var constructorRef: Constructor<Event>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Event)"

    override fun fromJson(reader: JsonReader): Event {
        var booking: BookingData? = null
        var rideSharingOffer: RideSharingOffer? = null
        // Bit 0 (value 1) tracks booking and bit 1 (value 2) tracks rideSharingOffer; an empty
        // object keeps -1.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    booking = nullableBookingDataAdapter.fromJson(reader)
                    // Clearing bit 0 marks booking as supplied even when its JSON value is null.
                    mask0 = mask0 and -2
                }
                1 -> {
                    rideSharingOffer = nullableRideSharingOfferAdapter.fromJson(reader)
                    // -2 and -3 gives -4 once both names have appeared.
                    mask0 = mask0 and -3
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only -4 takes the primary constructor; booking alone leaves -2 and rideSharingOffer
        // alone leaves -3, and both of those go through the defaults constructor.
        if (mask0 == -4) {
            return Event(
                booking = booking,
                rideSharingOffer = rideSharingOffer
            )
        } else {
            // Takes both values, the mask with set bits for defaults, and a marker; the reflective
            // lookup happens once and is stored for later calls.
            val localConstructor: Constructor<Event> = constructorRef ?: Event::class.java.getDeclaredConstructor(BookingData::class.java, RideSharingOffer::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            return localConstructor.newInstance(
                booking,
                rideSharingOffer,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Event?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("booking")
        // Both names are written even for null values; the writer's null setting decides whether
        // nulls are emitted.
        nullableBookingDataAdapter.toJson(writer, value_.booking)
        writer.name("rideSharingOffer")
        nullableRideSharingOfferAdapter.toJson(writer, value_.rideSharingOffer)
        writer.endObject()
    }
}
