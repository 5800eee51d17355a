/*
 * Converts GalsaLiaMeteringPoint to and from a JSON object with ten known keys: the base point's
 * eight, plus "data" (a list of GalsaLiaDataComparison) and "dataInterval". Each value passes
 * through a nested adapter built once from the given Moshi instance. fromJson reads the object in
 * a single pass and tracks in a bitmask which of the six optional keys appeared; from that it
 * picks the primary constructor or the reflective default-argument one. Required keys fail on an
 * explicit null while reading and on absence after endObject. toJson emits all ten keys in
 * declaration order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GalsaLiaMeteringPointJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GalsaLiaMeteringPoint>() {
    /**
     * The index of each name is what selectName returns. It must line up with the when branches
     * and with constructor parameter positions 0 to 9.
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
            "data",
            "dataInterval",
        )

    /**
     * Used for both identifier and unit. It returns null on a JSON null, so fromJson can raise
     * unexpectedNull naming the field.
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
     * Used for both goal and sum.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(
            Double::class.javaObjectType,
            emptySet(),
            "goal",
        )

    /**
     * A null list is accepted here, unlike supportedIntervals, because data is optional.
     */
    private val nullableListOfGalsaLiaDataComparisonAdapter:
            JsonAdapter<List<GalsaLiaDataComparison>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, GalsaLiaDataComparison::class.java),
            emptySet(),
            "data",
        )

    private val galsaLiaDataIntervalAdapter: JsonAdapter<GalsaLiaDataInterval?> =
        moshi.adapter(
            GalsaLiaDataInterval::class.java,
            emptySet(),
            "dataInterval",
        )

    /**
     * Filled on the first fallback construction and reused afterwards. Concurrent first calls may
     * each do the reflective lookup, and the last stored reference is kept.
     */
    @Volatile
    private var constructorRef: Constructor<GalsaLiaMeteringPoint>? = null

    override fun toString(): String = "GeneratedJsonAdapter(GalsaLiaMeteringPoint)"

    override fun fromJson(reader: JsonReader): GalsaLiaMeteringPoint {
        var identifier: String? = null
        var supportedIntervals: List<GalsaLiaDataInterval>? = null
        var type: GalsaLiaEnergyForm? = null
        var unit: String? = null
        var dataOverview: GalsaLiaDataComparison? = null
        var description: String? = null
        var goal: Double? = null
        var sum: Double? = null
        var data: List<GalsaLiaDataComparison>? = null
        var dataInterval: GalsaLiaDataInterval? = null

        reader.beginObject()
        // Starts with all bits set, so every parameter would take its default. Reading optional
        // key i clears bit i. Bits 0 to 3 are never touched, because those parameters have no
        // defaults.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    identifier = nullableStringAdapter.fromJson(reader)
                    // Only a literal null is caught here. An absent identifier passes the loop and
                    // is reported by missingProperty after endObject.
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
                    // Clears bit 4, even when the value is JSON null, so a present null is passed
                    // through instead of the default.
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
                    sum = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFF7F.toInt()
                }

                8 -> {
                    data = nullableListOfGalsaLiaDataComparisonAdapter.fromJson(reader)
                    // 0xFFFFFEFF clears bit 8, for data.
                    mask = mask and 0xFFFFFEFF.toInt()
                }

                9 -> {
                    dataInterval = galsaLiaDataIntervalAdapter.fromJson(reader)
                    // 0xFFFFFDFF clears bit 9, for dataInterval. If a key repeats, the last value
                    // wins.
                    mask = mask and 0xFFFFFDFF.toInt()
                }
            }
        }
        reader.endObject()

        // 0xFFFFFC0F means bits 4 to 9 are clear, so all six optional keys appeared. Example: if
        // only data and dataInterval appear, the mask is -1 & ~0x100 & ~0x200 = 0xFFFFFCFF. Bits 4
        // to 7 are still set, so dataOverview, description, goal and sum get their declared
        // defaults through the else branch.
        if (mask == 0xFFFFFC0F.toInt()) {
            return GalsaLiaMeteringPoint(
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
                data = data,
                dataInterval = dataInterval,
            )
        } else {
            // The ten parameter types in order, then the int mask and DefaultConstructorMarker of
            // Kotlin's synthetic constructor. The lookup happens at most once per adapter unless
            // first calls race.
            val localConstructor: Constructor<GalsaLiaMeteringPoint> =
                constructorRef ?: GalsaLiaMeteringPoint::class.java.getDeclaredConstructor(
                    String::class.java,
                    List::class.java,
                    GalsaLiaEnergyForm::class.java,
                    String::class.java,
                    GalsaLiaDataComparison::class.java,
                    String::class.java,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    List::class.java,
                    GalsaLiaDataInterval::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            // The required-field checks are repeated here because the mask test above does not
            // look at bits 0 to 3. The trailing null is the marker argument.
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
                data,
                dataInterval,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: GalsaLiaMeteringPoint?,
    ) {
        // Nullable top-level values need this adapter wrapped with nullSafe, since it only writes
        // an instance.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Keys are written in the same order as options. Null optional values still get their name
        // written, and the writer's serializeNulls setting decides whether the name is kept.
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

        // data and dataInterval are the two keys beyond those written for
        // GalsaLiaMeteringPointBase.
        writer.name("data")
        nullableListOfGalsaLiaDataComparisonAdapter.toJson(writer, value_.data)

        writer.name("dataInterval")
        galsaLiaDataIntervalAdapter.toJson(writer, value_.dataInterval)

        writer.endObject()
    }
}
