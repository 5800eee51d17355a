/*
 * Converts TotalPrice to and from JSON objects with the keys amounts, isEstimated and isMinimum.
 * Each value is handed to an adapter taken from the Moshi instance. fromJson gathers the fields
 * into locals and uses a bit mask to note whether isMinimum appeared. It then calls either the
 * plain constructor or a cached default-argument constructor found by reflection.
 */
package com.quavatra.biz.api.msc.model

import app.model.AppHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TotalPriceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TotalPrice>() {


    /**
     * The key order here sets the branch indices in fromJson: 0 is amounts, 1 is isEstimated and 2
     * is isMinimum.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amounts", "isEstimated", "isMinimum")


    private val listOfAmountCurrencyAdapter: JsonAdapter<List<AmountCurrency>> = moshi.adapter(Types.newParameterizedType(List::class.java, AmountCurrency::class.java), emptySet(), "amounts")


    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isEstimated")


    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isMinimum")


    /**
     * Looked up on the first decode that lacks isMinimum and reused after that; volatile so other
     * threads see the stored constructor.
     */
    @Volatile
    private var constructorCache: Constructor<TotalPrice>? = null

    override fun toString(): String = AppHelpers.concatWithCapacity(32, "GeneratedJsonAdapter(TotalPrice)", "toString(...)")
    override fun fromJson(reader: JsonReader): TotalPrice? {


        var amounts: List<AmountCurrency>? = null
        var isEstimated: Boolean? = null
        var isMinimum: Boolean? = null


        // All bits start set. Bit value 4 is cleared once isMinimum is read, so a bit still set
        // tells the constructor to use that parameter's default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }


                // An explicit JSON null for a required field fails here, while an absent key fails
                // later through missingProperty.
                0 -> amounts = this.listOfAmountCurrencyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amounts", "amounts", reader)


                1 -> {
                    isEstimated = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEstimated", "isEstimated", reader)


                }


                2 -> {
                    // An explicit null is accepted and still clears the bit, so null is passed
                    // rather than the default.
                    isMinimum = this.nullableBooleanAdapter.fromJson(reader)
                    // $mask is inverted.
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bit 4 cleared is -5, which means isMinimum was present and the normal
        // constructor can take every value.
        if (mask0 == -5) {


            return TotalPrice(amounts = amounts ?: throw Util.missingProperty("amounts", "amounts", reader), isEstimated = isEstimated ?: throw Util.missingProperty("isEstimated", "isEstimated", reader), isMinimum = isMinimum)
        } else {


            // The extra Int carries mask0 and the marker fills the last slot; Kotlin's
            // default-argument constructor applies the default for each parameter whose bit is
            // set.
            val localConstructor: Constructor<TotalPrice> = this.constructorCache ?: TotalPrice::class.java.getDeclaredConstructor(List::class.java, Boolean::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }


            return localConstructor.newInstance(amounts ?: throw Util.missingProperty("amounts", "amounts", reader), isEstimated ?: throw Util.missingProperty("isEstimated", "isEstimated", reader), isMinimum, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: TotalPrice?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amounts")
        this.listOfAmountCurrencyAdapter.toJson(writer, value_.amounts)
        writer.name("isEstimated")
        this.booleanAdapter.toJson(writer, value_.isEstimated)
        writer.name("isMinimum")
        this.nullableBooleanAdapter.toJson(writer, value_.isMinimum)
        writer.endObject()
    }
}
