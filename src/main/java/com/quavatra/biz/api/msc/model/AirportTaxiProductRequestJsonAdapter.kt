/*
 * Converts AirportTaxiProductRequest to and from JSON with Moshi. fromJson requires identifier and
 * treats flightNumber as optional, using bit 1 of mask0 to record whether flightNumber was seen.
 * After the object ends, it calls the constructor directly or, if flightNumber was absent, the
 * defaults constructor obtained by reflection and cached in constructorRef. toJson writes
 * identifier and then flightNumber.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AirportTaxiProductRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AirportTaxiProductRequest>() {

    /**
     * Index 0 is identifier and index 1 is flightNumber; the when branches in fromJson depend on
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "identifier",
        "flightNumber"
    )

    private val stringAdapter: JsonAdapter<String> = moshi
        .adapter(String::class.java, emptySet(), "identifier")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi
        .adapter(String::class.java, emptySet(), "flightNumber")

    @Volatile
    private var constructorRef: Constructor<AirportTaxiProductRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(AirportTaxiProductRequest)"

    override fun fromJson(reader: JsonReader): AirportTaxiProductRequest {
        var identifier: String? = null
        var flightNumber: String? = null
        // Only bit 1 matters here, because flightNumber is the second constructor parameter.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> identifier = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "identifier", "identifier", reader
                    )

                1 -> {
                    flightNumber = nullableStringAdapter.fromJson(reader)
                    // Example: -1 with 0x2 cleared gives 0xfffffffd, exactly the value tested
                    // after endObject; an explicit JSON null also clears it, so flightNumber is
                    // passed as null.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When flightNumber is missing, mask0 stays -1, and the reflective call passes it so that
        // bit 1 requests flightNumber's default, which is null.
        if (mask0 == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return AirportTaxiProductRequest(
                identifier = identifier
                    ?: throw Util.missingProperty("identifier", "identifier", reader),
                flightNumber = flightNumber
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<AirportTaxiProductRequest> = this.constructorRef ?:
                AirportTaxiProductRequest::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // identifier is checked before the call, so an object lacking it throws
            // missingProperty rather than reaching the constructor.
            return localConstructor.newInstance(
                identifier ?: throw Util.missingProperty("identifier", "identifier", reader),
                flightNumber,
                mask0,
                null
            )
        }
    }

    /**
     * A null value throws; callers that need JSON null should wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: AirportTaxiProductRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("identifier")
        stringAdapter.toJson(writer, value.identifier)
        writer.name("flightNumber")
        nullableStringAdapter.toJson(writer, value.flightNumber)
        writer.endObject()
    }
}
