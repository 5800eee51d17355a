/*
 * Converts Price to and from JSON, handing each field to an adapter taken from the given Moshi
 * instance. toJson always writes all six names in a fixed order. fromJson collects values and
 * records in a bitmask which optional keys were present. When all four optional keys are present
 * it calls the primary constructor directly. Otherwise it calls, by reflection, the constructor
 * that takes a defaults mask, and caches that constructor in constructorRef.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi JSON adapter for [Price].
 */
class PriceJsonAdapter(moshi: Moshi) : JsonAdapter<Price>() {
    /**
     * selectName returns the index of the matched name in this list, and the when branches in
     * fromJson are keyed by those indexes. Reordering names here means reordering the branches.
     */
    private val options = JsonReader.Options.of("amount", "currency", "isEstimated", "netAmount", "taxAmount", "taxRate")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "amount")

    private val currencyAdapter: JsonAdapter<Currency> = moshi.adapter(Currency::class.java, emptySet(), "currency")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isEstimated")

    /**
     * Shared by netAmount and taxAmount; javaObjectType selects the boxed Double so null can pass.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "netAmount")

    private val taxRateAdapter: JsonAdapter<TaxRateInfo?> = moshi.adapter(TaxRateInfo::class.java, emptySet(), "taxRate")

    /**
     * Volatile makes a constructor stored by one thread visible to others. Two threads racing may
     * both look it up and store it.
     */
    @Volatile
    private var constructorRef: Constructor<Price>? = null

    /**
     * A null Price throws instead of producing JSON null, so callers wanting null must wrap the
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: Price?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        doubleAdapter.toJson(writer, value.amount)
        writer.name("currency")
        currencyAdapter.toJson(writer, value.currency)
        writer.name("isEstimated")
        booleanAdapter.toJson(writer, value.isEstimated)
        writer.name("netAmount")
        nullableDoubleAdapter.toJson(writer, value.netAmount)
        writer.name("taxAmount")
        nullableDoubleAdapter.toJson(writer, value.taxAmount)
        writer.name("taxRate")
        taxRateAdapter.toJson(writer, value.taxRate)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): Price {
        var amount: Double? = null
        var currency: Currency? = null
        var estimated = false
        var netAmount: Double? = null
        var taxAmount: Double? = null
        var taxRate: TaxRateInfo? = null
        // Each bit still set marks an optional parameter that was absent and takes its default
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // An explicit JSON null for a required field fails here with unexpectedNull. An
                // absent key fails later with missingProperty.
                0 -> amount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                1 -> currency = currencyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency", "currency", reader)
                2 -> { estimated = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEstimated", "isEstimated", reader); mask = mask and 0x4.inv() }
                // A present key clears its bit even when its value is null, so the null is passed
                // as given rather than taken as a default.
                3 -> { netAmount = nullableDoubleAdapter.fromJson(reader); mask = mask and 0x8.inv() }
                4 -> { taxAmount = nullableDoubleAdapter.fromJson(reader); mask = mask and 0x10.inv() }
                5 -> { taxRate = taxRateAdapter.fromJson(reader); mask = mask and 0x20.inv() }
            }
        }
        reader.endObject()

        // -0x3d equals ~0x3c, all bits set except the four optional ones. If JSON lacks only
        // taxAmount, the mask is ~0x2c, which does not match, so the reflective path is taken.
        if (mask == -0x3d) {
            return Price(
                amount ?: throw Util.missingProperty("amount", "amount", reader),
                currency ?: throw Util.missingProperty("currency", "currency", reader),
                estimated, netAmount, taxAmount, taxRate)
        }

        // The parameter types must match Price's constructor in declaration order, followed by the
        // int mask and the marker type.
        val constructor = constructorRef ?: Price::class.java.getDeclaredConstructor(
            Double::class.javaPrimitiveType, Currency::class.java, Boolean::class.javaPrimitiveType,
            Double::class.javaObjectType, Double::class.javaObjectType, TaxRateInfo::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // Bits still set tell the constructor to use the defaults for those parameters; the
        // trailing null fills the marker slot.
        return constructor.newInstance(
            amount ?: throw Util.missingProperty("amount", "amount", reader),
            currency ?: throw Util.missingProperty("currency", "currency", reader),
            estimated, netAmount, taxAmount, taxRate, mask, null)
    }

    /**
     * 27 is the length of "GeneratedJsonAdapter(Price)".
     */
    override fun toString(): String = buildString(27) { append("GeneratedJsonAdapter(").append("Price").append(')') }
}
