/*
 * Converts AmountCurrencyTax to and from JSON with Moshi, using adapters for each type taken from
 * the given Moshi instance. fromJson reads keys in any order and rejects a null or missing amount
 * or currency. It records which optional fields appeared in a bitmask. When all three optional
 * fields were read, it calls the primary constructor. Otherwise it calls Kotlin's defaults
 * constructor through reflection, so each absent field takes its declared default. toJson writes
 * the fields in declaration order and passes the optional values to the nullable adapters.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class AmountCurrencyTaxJsonAdapter(moshi: Moshi) : JsonAdapter<AmountCurrencyTax>() {

    @Volatile
    private var constructor: Constructor<AmountCurrencyTax>? = null

    private val options: JsonReader.Options =
        JsonReader.Options.of("amount", "currency", "netAmount", "taxAmount", "taxRate")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.java,
        emptySet(), "amount"
    )

    private val currencyAdapter: JsonAdapter<Currency> = moshi.adapter(
        Currency::class.java, emptySet(),
        "currency"
    )

    /**
     * The boxed Double type lets a JSON null come back as null for the optional amounts.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(), "netAmount"
    )

    private val taxRateInfoAdapter: JsonAdapter<TaxRateInfo?> = moshi.adapter(
        TaxRateInfo::class.java,
        emptySet(), "taxRate"
    )

    override fun fromJson(reader: JsonReader): AmountCurrencyTax {
        var amount: Double? = null
        var currency: Currency? = null
        var netAmount: Double? = null
        var taxAmount: Double? = null
        var taxRate: TaxRateInfo? = null
        // Each optional property that was read clears its bit; all set bits use the defaults
        var mask0: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> amount = doubleAdapter.fromJson(reader)
                    ?: throw unexpectedNull("amount", "amount", reader)

                1 -> currency = currencyAdapter.fromJson(reader)
                    ?: throw unexpectedNull("currency", "currency", reader)

                2 -> {
                    netAmount = nullableDoubleAdapter.fromJson(reader)
                    // Bit positions match constructor parameter indexes, so 0x4 is the third
                    // parameter, netAmount. The bit is cleared even when the value read is null,
                    // because an explicit null overrides the default.
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    taxAmount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    taxRate = taxRateInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe3 is -1 with bits 2, 3 and 4 cleared, which means all three optional fields
        // were seen. If only netAmount was read, the mask is 0xfffffffb and the reflective branch
        // runs.
        if (mask0 == 0xffffffe3.toInt()) {
            return AmountCurrencyTax(
                amount = amount ?: throw missingProperty("amount", "amount", reader),
                currency = currency ?: throw missingProperty("currency", "currency", reader),
                netAmount = netAmount,
                taxAmount = taxAmount,
                taxRate = taxRate
            )
        } else {
            // Looks up the defaults constructor. Its extra Int parameter takes the mask and its
            // trailing marker parameter takes null.
            val localConstructor: Constructor<AmountCurrencyTax> = this.constructor
                ?: AmountCurrencyTax::class.java.getDeclaredConstructor(
                    Double::class.javaPrimitiveType,
                    Currency::class.java,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    TaxRateInfo::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructor = it }

            // Each set bit in mask0 tells the constructor to use the default, here null, in place
            // of the matching optional argument.
            return localConstructor.newInstance(
                amount ?: throw missingProperty("amount", "amount", reader),
                currency ?: throw missingProperty("currency", "currency", reader),
                netAmount,
                taxAmount,
                taxRate,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AmountCurrencyTax?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        doubleAdapter.toJson(writer, value_.amount)
        writer.name("currency")
        currencyAdapter.toJson(writer, value_.currency)
        writer.name("netAmount")
        nullableDoubleAdapter.toJson(writer, value_.netAmount)
        writer.name("taxAmount")
        nullableDoubleAdapter.toJson(writer, value_.taxAmount)
        writer.name("taxRate")
        taxRateInfoAdapter.toJson(writer, value_.taxRate)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(39) { append("GeneratedJsonAdapter(").append("AmountCurrencyTax").append(')') }
}
