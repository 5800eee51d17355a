/*
 * Converts between JSON objects and DeprecatedGalsaLiaDataPoint. fromJson gathers month, year and
 * value in any order and rejects null for the two integers. It also keeps a mask showing whether
 * value was seen. If value was seen, the data class constructor is called directly. If not, the
 * cached reflective default-arguments constructor gives value its declared default of null. toJson
 * writes all three keys in order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeprecatedGalsaLiaDataPointJsonAdapter(moshi: Moshi) : JsonAdapter<DeprecatedGalsaLiaDataPoint>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "month",
        "year",
        "value"
    )

    /**
     * Requested for the primitive int type; this one instance serves both month and year.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "month")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "value")

    @Volatile
    private var constructorRef: Constructor<DeprecatedGalsaLiaDataPoint>? = null

    override fun toString(): String = "GeneratedJsonAdapter(DeprecatedGalsaLiaDataPoint)"

    override fun fromJson(reader: JsonReader): DeprecatedGalsaLiaDataPoint {
        var monthVal: Int? = null
        var yearVal: Int? = null
        var valueVal: Double? = null

        // Only bit 2, for value, is ever cleared, so 0xfffffffb means value was read.
        var maskVal = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> monthVal = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "month", "month", reader
                )

                // A JSON null fails here at once; a missing year is only reported after endObject.
                1 -> yearVal = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "year", "year", reader
                )

                2 -> {
                    valueVal = doubleAdapter.fromJson(reader)
                    maskVal = (maskVal and 0xfffffffb.toInt())
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With {"month":3,"year":2020} the mask stays -1, so the reflective constructor runs and
        // value takes its default of null. Adding "value":null clears bit 2, and the direct
        // constructor receives that null instead.
        return if (maskVal == 0xfffffffb.toInt()) {
            DeprecatedGalsaLiaDataPoint(
                month = monthVal ?: throw Util.missingProperty("month", "month", reader),
                year = yearVal ?: throw Util.missingProperty("year", "year", reader),
                value = valueVal
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<DeprecatedGalsaLiaDataPoint> = constructorRef ?: DeprecatedGalsaLiaDataPoint::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Double::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // The trailing null is the marker argument, and the mask tells the constructor which
            // defaults to apply.
            localConstructor.newInstance(
                monthVal ?: throw Util.missingProperty("month", "month", reader),
                yearVal ?: throw Util.missingProperty("year", "year", reader),
                valueVal,
                maskVal,
                null
            )
        }
    }

    /**
     * month and year are non-null Ints here; value may be null and goes to the boxed double
     * adapter.
     */
    override fun toJson(writer: JsonWriter, value_: DeprecatedGalsaLiaDataPoint?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("month")
        intAdapter.toJson(
            writer,
            value_.month
        )
        writer.name("year")
        intAdapter.toJson(
            writer,
            value_.year
        )
        writer.name("value")
        doubleAdapter.toJson(
            writer,
            value_.value
        )
        writer.endObject()
    }
}
