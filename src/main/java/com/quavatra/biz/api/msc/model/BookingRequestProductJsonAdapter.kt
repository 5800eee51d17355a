/*
 * Converts BookingRequestProduct to and from a JSON object with the keys productReference,
 * costCenter and note, and skips any other key. fromJson gathers values into locals and records in
 * a bit mask which optional keys appeared. When both optional keys appeared it calls the plain
 * constructor. Otherwise it calls a constructor found by reflection and passes it the mask, so
 * omitted parameters fall back to their defaults. That constructor is looked up once and kept in
 * cachedConstructor.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util


import java.lang.reflect.Constructor

class BookingRequestProductJsonAdapter(moshi: Moshi) : JsonAdapter<BookingRequestProduct>() {

    /**
     * The index order here is what selectName returns below: 0 for productReference, 1 for
     * costCenter and 2 for note.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "productReference",
        "costCenter",
        "note",
    )

    private val productReferenceAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "productReference"
    )

    /**
     * costCenter and note share this adapter, and unlike productReference both accept a JSON null
     * and store it as null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "costCenter"
    )

    /**
     * The capacity of 43 equals the length of the fixed text, so the builder never grows.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(BookingRequestProduct)")
    }

    override fun fromJson(reader: JsonReader): BookingRequestProduct {
        // A cleared bit marks a constructor parameter that was present in the JSON
        var flags = -1
        var productReference: String? = null
        var costCenter: String? = null
        var note: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit null fails here at once, while a key that is absent is only
                    // caught after the loop by missingProperty.
                    productReference = productReferenceAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "productReference",
                        "productReference",
                        reader
                    )
                }

                1 -> {
                    costCenter = stringAdapter.fromJson(reader)
                    // Clearing bit 1 (value 2) marks costCenter as supplied, even when its JSON
                    // value was null.
                    flags = flags and 0x2.inv()
                }

                2 -> {
                    note = stringAdapter.fromJson(reader)
                    flags = flags and 0x4.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff9 is -7, with every bit set except bits 1 and 2, so this branch runs only when
        // both optional keys appeared; with only costCenter present, flags is -1 and not 2 = -3,
        // and the reflective path below runs instead.
        if (flags == 0xfffffff9.toInt()) {
            if (productReference != null) {
                return BookingRequestProduct(
                    productReference = productReference,
                    costCenter = costCenter,
                    note = note,
                )
            }
            throw Util.missingProperty("productReference", "productReference", reader)
        }

        // Kotlin's defaults constructor takes the arguments, then the Int mask, then a marker, and
        // a set bit makes that parameter use its default; caching the constructor means the
        // reflective lookup happens only once.
        val localConstructor: Constructor<BookingRequestProduct> = this.cachedConstructor
            ?: BookingRequestProduct::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                cachedConstructor = it
            }
        return localConstructor.newInstance(
            productReference ?: throw Util.missingProperty(
                "productReference",
                "productReference",
                reader
            ),
            costCenter,
            note,
            flags,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: BookingRequestProduct?) {
        value?.let {
            writer.beginObject()
            writer.name("productReference")
            this.productReferenceAdapter.toJson(writer, it.productReference)
            writer.name("costCenter")
            this.stringAdapter.toJson(writer, it.costCenter)
            writer.name("note")
            this.stringAdapter.toJson(writer, it.note)
            writer.endObject()
        } ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
    }

    /**
     * Volatile makes a constructor cached by one thread visible to others, and a race between
     * threads only repeats the same lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<BookingRequestProduct>? = null
}
