/*
 * Converts BookingProcessResultsChallenge to and from a JSON object with four optional keys, each
 * delegated to a nullable adapter taken from the Moshi instance. fromJson records in a bit mask
 * which keys appeared. When all four did, it calls the primary constructor; otherwise it calls the
 * class's defaults-aware constructor through reflection, so absent properties receive their
 * declared defaults. That reflective constructor is looked up once and kept in constructorRef for
 * later calls.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class BookingProcessResultsChallengeJsonAdapter(moshi: Moshi) : JsonAdapter<BookingProcessResultsChallenge>() {

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("BookingProcessResultsChallenge").append(')')
    }

    /**
     * The order here fixes the indices returned by selectName: 0 clientSecret, 1 stripe, 2 logpay,
     * 3 mollie.
     */
    private val options =
        JsonReader.Options.of("clientSecret", "stripe", "logpay", "mollie")

    private val nullableStringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "clientSecret"
    )

    private val nullableBookingProcessResultsChallengeStripeAdapter =
        moshi.adapter<BookingProcessResultsChallengeStripe>(
            BookingProcessResultsChallengeStripe::class.java,
            emptySet(),
            "stripe"
        )

    private val nullableBookingProcessResultsChallengeLogpayAdapter =
        moshi.adapter<BookingProcessResultsChallengeLogpay>(
            BookingProcessResultsChallengeLogpay::class.java,
            emptySet(),
            "logpay"
        )

    private val nullableBookingProcessResultsChallengeMollieAdapter =
        moshi.adapter<BookingProcessResultsChallengeMollie>(
            BookingProcessResultsChallengeMollie::class.java,
            emptySet(),
            "mollie"
        )

    @Volatile
    private var constructorRef: Constructor<BookingProcessResultsChallenge>? = null

    override fun fromJson(reader: JsonReader): BookingProcessResultsChallenge {
        var clientSecret: String? = null
        var stripe: BookingProcessResultsChallengeStripe? = null
        var logpay: BookingProcessResultsChallengeLogpay? = null
        var mollie: BookingProcessResultsChallengeMollie? = null
        // Starts with every bit set. Bit n is cleared when the property at index n is read,
        // including an explicit JSON null, so a bit still set means the key was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    clientSecret = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01.inv()
                }

                1 -> {
                    stripe = nullableBookingProcessResultsChallengeStripeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02.inv()
                }

                2 -> {
                    logpay = nullableBookingProcessResultsChallengeLogpayAdapter.fromJson(reader)
                    mask0 = mask0 and 0x04.inv()
                }

                3 -> {
                    mollie = nullableBookingProcessResultsChallengeMollieAdapter.fromJson(reader)
                    mask0 = mask0 and 0x08.inv()
                }
            }
        }
        reader.endObject()
        // All four properties present: no defaults needed, so the primary constructor suffices.
        return if (mask0 == 0xFFFFFFF0.toInt()) {
            BookingProcessResultsChallenge(
                clientSecret = clientSecret,
                stripe = stripe,
                logpay = logpay,
                mollie = mollie
            )
        } else {
            // Example: JSON with only clientSecret and stripe leaves bits 2 and 3 set, so mask0 is
            // 0xFFFFFFFC. This path passes that mask, and logpay and mollie get their defaults.
            val localConstructor: Constructor<BookingProcessResultsChallenge> =
                this.constructorRef ?: BookingProcessResultsChallenge::class.java.getDeclaredConstructor(
                    String::class.java,
                    BookingProcessResultsChallengeStripe::class.java,
                    BookingProcessResultsChallengeLogpay::class.java,
                    BookingProcessResultsChallengeMollie::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter, which only distinguishes this
            // constructor signature.
            localConstructor.newInstance(
                clientSecret,
                stripe,
                logpay,
                mollie,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: BookingProcessResultsChallenge?) {
        if (value_ == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        // Keys are written in the same order as options; whether a null value and its name appear
        // depends on the writer's serializeNulls setting.
        writer.name("clientSecret")
        nullableStringAdapter.toJson(writer, value_.clientSecret)
        writer.name("stripe")
        nullableBookingProcessResultsChallengeStripeAdapter.toJson(writer, value_.stripe)
        writer.name("logpay")
        nullableBookingProcessResultsChallengeLogpayAdapter.toJson(writer, value_.logpay)
        writer.name("mollie")
        nullableBookingProcessResultsChallengeMollieAdapter.toJson(writer, value_.mollie)
        writer.endObject()
    }
}
