/*
 * Converts a BookingRequest to and from a JSON object with six named fields, using adapters
 * fetched once from the given Moshi instance. toJson writes the names in a fixed order. fromJson
 * reads them in any order and skips unknown names. It rejects a missing or null nonce or products,
 * and clears one mask bit for each optional field it reads. It builds the object directly when all
 * four optional fields were read. Otherwise it calls the reflected defaults constructor, which it
 * caches.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BookingRequestJsonAdapter(moshi: Moshi) : JsonAdapter<BookingRequest>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "nonce", "products", "ticketDetails", "note", "paymentMethodReference",
            "psp"
        )

    /**
     * The type is non-null, so a null read through this adapter is turned into an unexpectedNull
     * error by fromJson.
     */
    private val nonceAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "nonce")

    /**
     * A parameterized List type is needed so the element adapter for BookingRequestProduct is
     * used.
     */
    private val productsAdapter: JsonAdapter<List<BookingRequestProduct>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, BookingRequestProduct::class.java),
            emptySet(), "products"
        )

    private val ticketDetailsAdapter: JsonAdapter<BookingRequestTicketDetails?> =
        moshi.adapter(
            BookingRequestTicketDetails::class.java,
            emptySet(),
            "ticketDetails"
        )

    /**
     * Shared by both String? fields, note and paymentMethodReference.
     */
    private val noteAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "note")

    private val pspAdapter: JsonAdapter<BookingRequestPsp?> =
        moshi.adapter(BookingRequestPsp::class.java, emptySet(), "psp")

    @Volatile
    private var cachedConstructor: Constructor<BookingRequest>? = null

    override fun toJson(writer: JsonWriter, value_: BookingRequest?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("nonce")
        nonceAdapter.toJson(writer, value_.nonce)
        writer.name("products")
        productsAdapter.toJson(writer, value_.products)
        writer.name("ticketDetails")
        ticketDetailsAdapter.toJson(writer, value_.ticketDetails)
        writer.name("note")
        noteAdapter.toJson(writer, value_.note)
        writer.name("paymentMethodReference")
        noteAdapter.toJson(writer, value_.paymentMethodReference)
        writer.name("psp")
        pspAdapter.toJson(writer, value_.psp)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): BookingRequest {
        var nonce: String? = null
        var products: List<BookingRequestProduct>? = null
        var ticketDetails: BookingRequestTicketDetails? = null
        var note: String? = null
        var paymentMethodReference: String? = null
        var psp: BookingRequestPsp? = null
        // Cleared bits mark optional parameters read from JSON; the others take their defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    nonce =
                        nonceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nonce", "nonce", reader)
                }
                1 -> {
                    products =
                        productsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("products", "products", reader)
                }
                2 -> {
                    ticketDetails = ticketDetailsAdapter.fromJson(reader)
                    // The bit value is 1 shifted by the parameter index: ticketDetails is index 2,
                    // giving 4, and psp is index 5, giving 32.
                    mask = mask and 4.inv()
                }
                3 -> {
                    note = noteAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    paymentMethodReference = noteAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    psp = pspAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                -1 -> {
                    // Unknown names are dropped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -61 is -1 minus 4, 8, 16 and 32, so every optional field was read. For example, if only
        // nonce, products and note are present, mask is -9, so the reflective path runs and the
        // other three parameters take defaults.
        if (mask == -61) {
            return BookingRequest(
                nonce = nonce ?: throw Util.missingProperty("nonce", "nonce", reader),
                products = products ?: throw Util.missingProperty("products", "products", reader),
                ticketDetails = ticketDetails,
                note = note,
                paymentMethodReference = paymentMethodReference,
                psp = psp
            )
        }
        // The defaults constructor takes the six property types plus the int mask and the
        // constructor marker.
        val localConstructor: Constructor<BookingRequest> =
            cachedConstructor ?: BookingRequest::class.java.getDeclaredConstructor(* arrayOf<Class<*>>(
                String::class.java, List::class.java, BookingRequestTicketDetails::class.java,
                String::class.java, String::class.java, BookingRequestPsp::class.java,
                Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER!!
            )).also { cachedConstructor = it }
        // The required fields are checked again here because this path skips the direct call
        // above. The final null fills the marker parameter.
        return localConstructor.newInstance(
            nonce ?: throw Util.missingProperty("nonce", "nonce", reader),
            products ?: throw Util.missingProperty("products", "products", reader),
            ticketDetails,
            note,
            paymentMethodReference,
            psp,
            mask,
            null
        )
    }

    /**
     * The capacity 36 is the exact length: 21 for the prefix, 14 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("BookingRequest").append(')')
    }
}
