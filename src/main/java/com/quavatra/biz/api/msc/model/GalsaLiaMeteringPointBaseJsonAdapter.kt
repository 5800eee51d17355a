/*
 * Reads and writes GalsaLiaMeteringPointBase as a JSON object with eight known keys, passing each
 * value to a nested adapter obtained from the given Moshi instance. fromJson walks the object once
 * and matches names against options by index. It then builds the instance through the primary
 * constructor when every optional key appeared, or otherwise through Kotlin's synthetic
 * default-argument constructor, which is looked up by reflection and cached in constructorRef.
 * identifier, supportedIntervals, type and unit are required: an explicit null fails during
 * reading, and an absent key fails after the object ends. toJson writes all eight keys in the same
 * order.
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
 * @see [GalsaLiaMeteringPointBase]
 */
class GalsaLiaMeteringPointBaseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GalsaLiaMeteringPointBase>() {
    /**
     * The position of each name here is the index that selectName returns. The order must match
     * the when branches and the order of the constructor parameters.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "identifier",
            "supportedIntervals",
            "type",
            "unit",
            "dataOverview",
            "description",
            "goal",
            "sum",
        )

    /**
     * Shared by identifier and unit. Its nullable result lets fromJson report a JSON null under
     * the property's own name.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "identifier")

    private val listOfGalsaLiaDataIntervalAdapter: JsonAdapter<List<GalsaLiaDataInterval>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, GalsaLiaDataInterval::class.java),
            emptySet(),
            "supportedIntervals",
        )

    private val galsaLiaEnergyFormAdapter: JsonAdapter<GalsaLiaEnergyForm?> =
        moshi.adapter(
            GalsaLiaEnergyForm::class.java,
            emptySet(),
            "type",
        )

    private val galsaLiaDataComparisonAdapter: JsonAdapter<GalsaLiaDataComparison?> =
        moshi.adapter(
            GalsaLiaDataComparison::class.java,
            emptySet(),
            "dataOverview",
        )

    private val nullableStringAdapter1: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "description",
        )

    /**
     * Shared by goal and sum.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(
            Double::class.javaObjectType,
            emptySet(),
            "goal",
        )

    /**
     * Holds the reflective constructor after its first lookup. If two calls race on the first
     * lookup, both may run it, and the last write stays.
     */
    @Volatile
    private var constructorRef: Constructor<GalsaLiaMeteringPointBase>? = null

    override fun toString(): String = "GeneratedJsonAdapter(GalsaLiaMeteringPointBase)"

    override fun fromJson(reader: JsonReader): GalsaLiaMeteringPointBase {
        var identifier: String? = null
        var supportedIntervals: List<GalsaLiaDataInterval>? = null
        var type: GalsaLiaEnergyForm? = null
        var unit: String? = null
        var dataOverview: GalsaLiaDataComparison? = null
        var description: String? = null
        var goal: Double? = null
        var sum: Double? = null

        reader.beginObject()
        // Bit i stands for constructor parameter i, and a set bit tells the synthetic constructor
        // to use that parameter's default. Only bits 4 to 7, which belong to the optional fields,
        // are ever cleared.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    identifier = nullableStringAdapter.fromJson(reader)
                    // A required key that is present but null fails here, with the property name
                    // and reader path. An absent key is caught later by missingProperty.
                    if (identifier == null)
                        throw Util.unexpectedNull("identifier", "identifier", reader)
                }

                1 -> {
                    supportedIntervals = listOfGalsaLiaDataIntervalAdapter.fromJson(reader)
                    if (supportedIntervals == null)
                        throw Util.unexpectedNull("supportedIntervals", "supportedIntervals", reader)
                }

                2 -> {
                    type = galsaLiaEnergyFormAdapter.fromJson(reader)
                    if (type == null)
                        throw Util.unexpectedNull("type", "type", reader)
                }

                3 -> {
                    unit = nullableStringAdapter.fromJson(reader)
                    if (unit == null)
                        throw Util.unexpectedNull("unit", "unit", reader)
                }

                4 -> {
                    dataOverview = galsaLiaDataComparisonAdapter.fromJson(reader)
                    // 0xFFFFFFEF is ~0x10, so this clears bit 4. A JSON null clears it too, which
                    // means an explicit null replaces the default.
                    mask = mask and 0xFFFFFFEF.toInt()
                }

                5 -> {
                    description = nullableStringAdapter1.fromJson(reader)
                    mask = mask and 0xFFFFFFDF.toInt()
                }

                6 -> {
                    goal = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFBF.toInt()
                }

                7 -> {
                    // A repeated key overwrites the earlier value, and its bit stays cleared.
                    sum = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFF7F.toInt()
                }
            }
        }
        reader.endObject()

        // 0xFFFFFF0F has bits 4 to 7 clear, meaning all four optional keys appeared. Example: with
        // only dataOverview and goal present, the mask is -1 & ~0x10 & ~0x40 = 0xFFFFFFAF. That
        // differs, so the else branch runs and description and sum take their defaults.
        if (mask == 0xFFFFFF0F.toInt()) {
            return GalsaLiaMeteringPointBase(
                identifier = identifier ?: throw Util.missingProperty("identifier", "identifier", reader),
                supportedIntervals = supportedIntervals ?: throw Util.missingProperty(
                    "supportedIntervals",
                    "supportedIntervals",
                    reader
                ),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                unit = unit ?: throw Util.missingProperty("unit", "unit", reader),
                dataOverview = dataOverview,
                description = description,
                goal = goal,
                sum = sum,
            )
        } else {
            // The types follow the primary constructor's parameters, then the int mask and the
            // DefaultConstructorMarker that Kotlin appends to its synthetic constructor.
            val localConstructor: Constructor<GalsaLiaMeteringPointBase> =
                constructorRef ?: GalsaLiaMeteringPointBase::class.java.getDeclaredConstructor(
                    String::class.java,
                    List::class.java,
                    GalsaLiaEnergyForm::class.java,
                    String::class.java,
                    GalsaLiaDataComparison::class.java,
                    String::class.java,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            // The constructor is resolved before these arguments are evaluated, so a missing
            // required key still throws after the lookup. The final null fills the marker slot.
            return localConstructor.newInstance(
                identifier ?: throw Util.missingProperty("identifier", "identifier", reader),
                supportedIntervals ?: throw Util.missingProperty(
                    "supportedIntervals",
                    "supportedIntervals",
                    reader
                ),
                type ?: throw Util.missingProperty("type", "type", reader),
                unit ?: throw Util.missingProperty("unit", "unit", reader),
                dataOverview,
                description,
                goal,
                sum,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: GalsaLiaMeteringPointBase?,
    ) {
        // A null value is rejected, so callers that need nulls must wrap this adapter with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Every key name is written, including those of null optional fields. Whether a name
        // followed by a null value ends up in the output follows the writer's serializeNulls
        // setting.
        writer.name("identifier")
        nullableStringAdapter.toJson(writer, value_.identifier)

        writer.name("supportedIntervals")
        listOfGalsaLiaDataIntervalAdapter.toJson(writer, value_.supportedIntervals)

        writer.name("type")
        galsaLiaEnergyFormAdapter.toJson(writer, value_.type)

        writer.name("unit")
        nullableStringAdapter.toJson(writer, value_.unit)

        writer.name("dataOverview")
        galsaLiaDataComparisonAdapter.toJson(writer, value_.dataOverview)

        writer.name("description")
        nullableStringAdapter1.toJson(writer, value_.description)

        writer.name("goal")
        nullableDoubleAdapter.toJson(writer, value_.goal)

        writer.name("sum")
        nullableDoubleAdapter.toJson(writer, value_.sum)

        writer.endObject()
    }
}
