/*
 * Reads and writes ProductRecurringBilling as a JSON object with a single firstTerm key. The date
 * is parsed by whatever LocalDate adapter the Moshi instance provides. fromJson records in a mask
 * whether the key appeared. It then calls either the plain constructor or a defaults-aware
 * constructor that is found by reflection and cached.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util


import java.lang.reflect.Constructor
import java.time.LocalDate

class ProductRecurringBillingJsonAdapter(moshi: Moshi) : JsonAdapter<ProductRecurringBilling>() {
    private val options: JsonReader.Options = JsonReader.Options.of("firstTerm")
    /**
     * Building this adapter needs the Moshi instance to provide an adapter for LocalDate.
     */
    private val nullableLocalDateAdapter: JsonAdapter<LocalDate?> = moshi.adapter<LocalDate?>(LocalDate::class.java, emptySet(), "firstTerm")
    @Volatile
    private var constructorRef: Constructor<ProductRecurringBilling>? = null

    override fun toString(): String = buildString(45) { append("GeneratedJsonAdapter(ProductRecurringBilling)") }

    override fun fromJson(reader: JsonReader): ProductRecurringBilling {
        reader.beginObject()
        var firstTerm: LocalDate? = null
        // Only bit 0 is used. It stays set, leaving -1, when firstTerm is absent.
        var mask: Int = -1
        while (reader.hasNext()) {
            val i: Int = reader.selectName(options)
            if (i == -1) {
                reader.skipName()
                reader.skipValue()
            } else if (i == 0) {
                firstTerm = nullableLocalDateAdapter.fromJson(reader)
                // The mask is assigned -2, which is -1 with bit 0 cleared, instead of being
                // masked, because there is only one bit.
                mask = -2
            }
        }
        reader.endObject()
        // The property was read; otherwise the defaults constructor fills it in
        if (mask == -2) {
            return ProductRecurringBilling(firstTerm)
        }
        // Parameter types are the date, the int mask and the marker. With mask -1, firstTerm takes
        // its default.
        var constructor: Constructor<ProductRecurringBilling> = constructorRef
                ?: ProductRecurringBilling::class.java.getDeclaredConstructor(LocalDate::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        return constructor.newInstance(firstTerm, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: ProductRecurringBilling?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("firstTerm")
        nullableLocalDateAdapter.toJson(writer, value_.firstTerm)
        writer.endObject()
    }

}
