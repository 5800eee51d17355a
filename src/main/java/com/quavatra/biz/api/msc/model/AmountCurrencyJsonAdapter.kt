/*
 * Reads and writes AmountCurrency as a JSON object with Moshi. The amount goes to Moshi's
 * BigDecimal adapter and the currency goes to the Currency adapter, both taken from the same Moshi
 * instance. fromJson accepts the two fields in any order, skips unknown keys, and fails when
 * either field is null or absent. toJson writes amount and then currency.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.math.BigDecimal

class AmountCurrencyJsonAdapter(moshi: Moshi) : JsonAdapter<AmountCurrency>() {

    /**
     * The indices that selectName returns follow this order: 0 is amount and 1 is currency.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "currency")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(
        BigDecimal::class.java,
        emptySet(), "amount")

    private val currencyAdapter: JsonAdapter<Currency> = moshi.adapter(
        Currency::class.java,
        emptySet(), "currency")

    override fun fromJson(reader: JsonReader): AmountCurrency {
        reader.beginObject()
        var amount: BigDecimal? = null
        var currency: Currency? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> amount = bigDecimalAdapter.fromJson(reader)
                    ?: throw unexpectedNull("amount", "amount", reader)

                1 -> currency = currencyAdapter.fromJson(reader)
                    ?: throw unexpectedNull("currency", "currency", reader)

                -1 -> {
                    // Keys not listed in options return -1. Skipping both the name and its value
                    // leaves the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run after endObject, so a missing field is reported only once the whole
        // object has been read.
        return AmountCurrency(
            amount = amount ?: throw missingProperty("amount", "amount", reader),
            currency = currency ?: throw missingProperty("currency", "currency", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AmountCurrency?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        writer.name("currency")
        currencyAdapter.toJson(writer, value_.currency)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("AmountCurrency").append(')')
    }
}
