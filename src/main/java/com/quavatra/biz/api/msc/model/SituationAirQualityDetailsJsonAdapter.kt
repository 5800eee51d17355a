/*
 * Converts SituationAirQualityDetails to and from a JSON object with Moshi. fromJson reads the
 * fields in any order into locals, skips unknown names, and records in a bit mask which optional
 * properties appeared. When all three appeared, it calls the primary constructor directly.
 * Otherwise it calls the Kotlin defaults constructor through reflection and passes the mask, so
 * absent properties take their declared defaults. toJson always writes all four names in a fixed
 * order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SituationAirQualityDetailsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SituationAirQualityDetails>() {
    /**
     * The index order here drives the when branches in fromJson: condition is 0 and
     * pollutantLevelNO2 is 3.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("condition", "description", "level", "pollutantLevelNO2")

    private val conditionAdapter: JsonAdapter<AirQualityConditionEnum> =
        moshi.adapter(
            AirQualityConditionEnum::class.java,
            emptySet(),
            "condition",
        )

    private val descriptionAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "description",
        )

    /**
     * The same adapter serves both level and pollutantLevelNO2, and the boxed Int type lets a JSON
     * null come back as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "level",
        )

    /**
     * The reflective lookup runs on the first call that needs defaults and is then cached.
     * Concurrent first calls may each look it up, with equivalent results.
     */
    @Volatile
    private var constructorRef: Constructor<SituationAirQualityDetails>? =
        null

    override fun fromJson(
        reader: JsonReader,
    ): SituationAirQualityDetails {
        reader.beginObject()
        // Cleared bits mark optional parameters that were present in the JSON
        var mask = -1
        var condition: AirQualityConditionEnum? = null
        var description: String? = null
        var level: Int? = null
        var pollutantLevelNO2: Int? = null
        while (reader.hasNext()) {
            // If a key repeats, it is read again and the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // condition is non-nullable, so an explicit JSON null throws at once. Its bit 0 is
                // never cleared because it has no default.
                0 -> condition =
                    conditionAdapter
                        .fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull(
                            "condition",
                            "condition",
                            reader,
                        )

                1 -> {
                    description =
                        descriptionAdapter
                            .fromJson(
                                reader,
                            )

                    // An explicit JSON null still clears the bit, so the value stays null instead
                    // of taking the default.
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    level =
                        nullableIntAdapter
                            .fromJson(
                                reader,
                            )

                    mask = mask and 0x4.inv()
                }

                3 -> {
                    pollutantLevelNO2 =
                        nullableIntAdapter
                            .fromJson(
                                reader,
                            )

                    mask = mask and 0x8.inv()
                }
            }
        }
        reader.endObject()
        // Starting from -1, clearing bits 1, 2 and 3 gives 0xfffffff1, meaning every optional
        // property was present. With only description and level present, the mask is 0xfffffff9,
        // so control falls through to the reflective path.
        if (mask == 0xfffffff1.toInt()) {
            return SituationAirQualityDetails(
                condition = condition ?: throw Util.missingProperty(
                    "condition",
                    "condition",
                    reader,
                ),
                description = description,
                level = level,
                pollutantLevelNO2 = pollutantLevelNO2,
            )
        }

        // The parameters are the four properties, then the Int mask whose set bits select
        // defaults, then the marker type.
        val localConstructor = constructorRef ?: SituationAirQualityDetails::class.java.getDeclaredConstructor(
            AirQualityConditionEnum::class.java,
            String::class.java,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ) .also {
            constructorRef = it
        }
        // A missing condition throws before any instance is built, and the trailing null fills the
        // marker slot.
        return localConstructor.newInstance(
            condition ?: throw Util.missingProperty(
                "condition",
                "condition",
                reader,
            ),
            description,
            level,
            pollutantLevelNO2,
            mask,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: SituationAirQualityDetails?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("condition")
        conditionAdapter.toJson(
            writer,
            value.condition,
        )
        // Null fields are still passed to their adapters, and whether the name is kept depends on
        // the writer's serializeNulls setting.
        writer.name("description")
        descriptionAdapter.toJson(
            writer,
            value.description,
        )
        writer.name("level")
        nullableIntAdapter.toJson(
            writer,
            value.level,
        )
        writer.name("pollutantLevelNO2")
        nullableIntAdapter.toJson(
            writer,
            value.pollutantLevelNO2,
        )
        writer.endObject()
    }

    override fun toString(): String =
        buildString(48) {
            append("GeneratedJsonAdapter(").append("SituationAirQualityDetails").append(')')
        }
}
