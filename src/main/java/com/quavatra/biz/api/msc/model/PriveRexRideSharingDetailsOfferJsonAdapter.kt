/*
 * Converts PriveRexRideSharingDetailsOffer to and from JSON with Moshi. fromJson reads each known
 * key through its own field adapter and records in a bit mask which optional fields appeared. When
 * both optional fields appeared it calls the primary constructor; otherwise it calls a reflective
 * constructor that lets Kotlin fill in defaults for the missing ones. toJson writes all three keys
 * in a fixed order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class PriveRexRideSharingDetailsOfferJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PriveRexRideSharingDetailsOffer>() {
    /**
     * The order of these keys sets the indices that selectName returns and fromJson matches on: 0
     * is departureTime, 1 is arrivalTime and 2 is message.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("departureTime",
            "arrivalTime",
            "message")

    private val departureTimeAdapter: JsonAdapter<OffsetDateTime> =
            moshi.adapter<OffsetDateTime>(OffsetDateTime::class.java, emptySet(),
            "departureTime")

    private val arrivalTimeAdapter: JsonAdapter<OffsetDateTime?> =
            moshi.adapter<OffsetDateTime?>(OffsetDateTime::class.java, emptySet(),
            "arrivalTime")

    private val messageAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(kotlin.String::class.java, emptySet(), "message")

    /**
     * Holds the constructor that takes the field values plus a mask and a marker. It is looked up
     * the first time it is needed and then reused; volatile lets a reference stored by one thread
     * be seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<PriveRexRideSharingDetailsOffer>? = null

    override fun toString(): String = buildString(58) {
            append("GeneratedJsonAdapter(").append("PriveRexRideSharingDetailsOffer").append(')') }

    override fun fromJson(reader: JsonReader): PriveRexRideSharingDetailsOffer? {
        var departureTime: OffsetDateTime? = null
        var arrivalTime: OffsetDateTime? = null
        var message: String? = null

        // Bits still set in mask0 mark parameters that fall back to their default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // departureTime is bit 0, which is never cleared. An explicit JSON null fails here
                // at once, while an absent key fails only after the object ends.
                0 -> departureTime = departureTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("departureTime", "departureTime", reader)
                1 -> {
                    arrivalTime = arrivalTimeAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    message = messageAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                -1 -> {
                    // Unknown keys yield -1 and are skipped, both name and value, so extra fields
                    // do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -7 is -1 with bits 1 and 2 cleared, meaning both arrivalTime and message were present.
        // If only arrivalTime was present, mask0 is -3 and bit 2 stays set, so the reflective path
        // gives message its default of null.
        if (mask0 == -7) {
            @Suppress("UNCHECKED_CAST")
            return PriveRexRideSharingDetailsOffer(
                departureTime = departureTime ?: throw Util.missingProperty("departureTime", "departureTime", reader),
                arrivalTime = arrivalTime,
                message = message
            )
        } else {
            val localConstructor: Constructor<PriveRexRideSharingDetailsOffer> =
                this.constructorRef ?:
                    PriveRexRideSharingDetailsOffer::class.java.getDeclaredConstructor(OffsetDateTime::class.java,
                        OffsetDateTime::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                            this.constructorRef = it }
            return localConstructor.newInstance(
                departureTime ?: throw Util.missingProperty("departureTime", "departureTime", reader),
                arrivalTime,
                message,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PriveRexRideSharingDetailsOffer?) {
        if (value_ == null) { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }

        writer.beginObject()
        writer.name("departureTime")
        departureTimeAdapter.toJson(writer, value_.departureTime)
        writer.name("arrivalTime")
        arrivalTimeAdapter.toJson(writer, value_.arrivalTime)
        writer.name("message")
        messageAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
