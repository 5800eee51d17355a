/*
 * Converts between JSON objects and DeprecatedGalsaLiaCategory using Moshi. fromJson reads keys in
 * any order into local variables, passing each value to a per-field adapter obtained from the
 * Moshi instance, and keeps a bit mask of which optional keys appeared. If all three optional keys
 * appeared, it calls the constructor directly. Otherwise it calls, through reflection, a
 * constructor that takes the mask, and caches that constructor in constructorRef. toJson writes
 * all five keys in a fixed order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes DeprecatedGalsaLiaCategory. "type" and "unit" must be present and
 * non-null. "description", "data" and "goal" may be missing, null or present.
 */
class DeprecatedGalsaLiaCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<DeprecatedGalsaLiaCategory>() {

    /**
     * selectName returns the index of the matched name in this list, so this order fixes the
     * branch numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "unit",
        "description",
        "data",
        "goal"
    )

    private val formAdapter: JsonAdapter<GalsaLiaEnergyForm> =
        moshi.adapter(GalsaLiaEnergyForm::class.java, emptySet(), "type")

    private val unitAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "unit")

    private val descriptionAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "description")

    private val dataAdapter: JsonAdapter<List<DeprecatedGalsaLiaDataPoint>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            DeprecatedGalsaLiaDataPoint::class.java
        ), emptySet(), "data"
    )

    /**
     * The boxed Double type lets the adapter return null for a JSON null.
     */
    private val goalAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "goal")

    /**
     * Filled by the first fromJson call that needs the mask constructor; two threads racing here
     * only look it up twice.
     */
    @Volatile
    private var constructorRef: Constructor<DeprecatedGalsaLiaCategory>? = null

    override fun toString(): String = "GeneratedJsonAdapter(DeprecatedGalsaLiaCategory)"

    override fun fromJson(reader: JsonReader): DeprecatedGalsaLiaCategory {
        var typeVal: GalsaLiaEnergyForm? = null
        var unitVal: String? = null
        var descriptionVal: String? = null
        var dataVal: List<DeprecatedGalsaLiaDataPoint>? = null
        var goalVal: Double? = null

        // Starts with every bit set. Bits 2, 3 and 4 are cleared when description, data and goal
        // are read, and a bit left set asks the mask constructor for that parameter's default.
        var maskVal = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required key fails here at once, while a missing key is only
                // reported after the loop.
                0 -> typeVal = formAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type", "type", reader
                )

                1 -> unitVal = unitAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "unit", "unit", reader
                )

                // Even a JSON null clears the bit, so an explicit null is passed on rather than
                // replaced by the default.
                2 -> {
                    descriptionVal = descriptionAdapter.fromJson(reader)
                    maskVal = (maskVal and 0xfffffffb.toInt())
                }

                3 -> {
                    dataVal = dataAdapter.fromJson(reader)
                    maskVal = (maskVal and 0xfffffff7.toInt())
                }

                4 -> {
                    goalVal = goalAdapter.fromJson(reader)
                    maskVal = (maskVal and 0xffffffef.toInt())
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe3 is -1 with bits 2, 3 and 4 cleared, so this branch needs all three optional
        // keys. With only goal present the mask is 0xffffffef, and the reflective path runs with
        // description and data left to their defaults.
        return if (maskVal == 0xffffffe3.toInt()) {
            DeprecatedGalsaLiaCategory(
                type = typeVal ?: throw Util.missingProperty("type", "type", reader),
                unit = unitVal ?: throw Util.missingProperty("unit", "unit", reader),
                description = descriptionVal,
                data = dataVal,
                goal = goalVal
            )
        } else {
            // Looks up the Kotlin default-arguments constructor: the five fields, then the int
            // mask, then the marker, which is passed as null.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<DeprecatedGalsaLiaCategory> = constructorRef ?: DeprecatedGalsaLiaCategory::class.java.getDeclaredConstructor(
                GalsaLiaEnergyForm::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                Double::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            localConstructor.newInstance(
                typeVal ?: throw Util.missingProperty("type", "type", reader),
                unitVal ?: throw Util.missingProperty("unit", "unit", reader),
                descriptionVal,
                dataVal,
                goalVal,
                maskVal,
                null
            )
        }
    }

    /**
     * Optional fields are handed to their adapters even when null, so the writer's own null
     * handling decides whether those keys appear.
     */
    override fun toJson(writer: JsonWriter, value_: DeprecatedGalsaLiaCategory?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        formAdapter.toJson(
            writer,
            value_.type
        )
        writer.name("unit")
        unitAdapter.toJson(
            writer,
            value_.unit
        )
        writer.name("description")
        descriptionAdapter.toJson(
            writer,
            value_.description
        )
        writer.name("data")
        dataAdapter.toJson(
            writer,
            value_.data
        )
        writer.name("goal")
        goalAdapter.toJson(
            writer,
            value_.goal
        )
        writer.endObject()
    }
}
