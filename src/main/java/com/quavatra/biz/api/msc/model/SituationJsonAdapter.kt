/*
 * Reads and writes Situation objects as JSON for Moshi. It matches each member name against a
 * fixed option table and hands each value to a per-type adapter fetched once from the Moshi
 * instance. Reading keeps values in locals and records in a bit mask which optional members
 * appeared; text and type must be present and non-null. When every optional member appeared, the
 * plain constructor builds the result; otherwise a reflectively found default-filling constructor
 * is called with the mask. The cached constructor is the only state kept between calls.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class SituationJsonAdapter(moshi: Moshi) : JsonAdapter<Situation>() {
    /**
     * The position of each name is the index that selectName returns and the bit number cleared in
     * the mask, so text is 0, type is 1 and weatherDetails is 11. Reordering these names means
     * renumbering both the when branches and the mask shifts.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "type", "airQualityDetails", "contentLocale", "coordinate", "reference", "summary", "trafficDetails", "transitServices", "validityEnd", "validityStart", "weatherDetails")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")

    private val situationTypeAdapter: JsonAdapter<SituationType> = moshi.adapter(SituationType::class.java, emptySet(), "type")

    private val airQualityDetailsAdapter: JsonAdapter<SituationAirQualityDetails> = moshi.adapter(SituationAirQualityDetails::class.java, emptySet(), "airQualityDetails")

    /**
     * This adapter is shared by contentLocale and summary, and its type is nullable, so a JSON
     * null yields null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "contentLocale")

    private val coordinateAdapter: JsonAdapter<NormalizedWgs84Coordinate> = moshi.adapter(NormalizedWgs84Coordinate::class.java, emptySet(), "coordinate")

    /**
     * It is requested for the boxed Integer class so that reference can hold null.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Integer::class.java, emptySet(), "reference")

    private val trafficDetailsAdapter: JsonAdapter<SituationTrafficDetails> = moshi.adapter(SituationTrafficDetails::class.java, emptySet(), "trafficDetails")

    private val transitServicesAdapter: JsonAdapter<List<TransitService>> = moshi.adapter(Types.newParameterizedType(List::class.java, TransitService::class.java), emptySet(), "transitServices")

    /**
     * This adapter is shared by validityEnd and validityStart.
     */
    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> = moshi.adapter(OffsetDateTime::class.java, emptySet(), "validityEnd")

    private val weatherDetailsAdapter: JsonAdapter<Weather> = moshi.adapter(Weather::class.java, emptySet(), "weatherDetails")

    /**
     * The first read that needs defaults fills this field, and later reads reuse it. Volatile
     * makes the stored value visible across threads; racing threads each look up and store the
     * same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Situation>? = null

    /**
     * For text and type, an explicit JSON null throws at once, while a missing member is only
     * caught after endObject.
     */
    override fun fromJson(reader: JsonReader): Situation {
        var text: String? = null
        var type: SituationType? = null
        var airQualityDetails: SituationAirQualityDetails? = null
        var contentLocale: String? = null
        var coordinate: NormalizedWgs84Coordinate? = null
        var reference: Int? = null
        var summary: String? = null
        var trafficDetails: SituationTrafficDetails? = null
        var transitServices: List<TransitService>? = null
        var validityEnd: OffsetDateTime? = null
        var validyStart: OffsetDateTime? = null
        var weatherDetails: Weather? = null
        // One cleared bit per optional property that was read; absent ones take the constructor defaults
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A result of -1 means the name is not in options; both the name and its value
                    // must be consumed to keep the reader aligned on the next member.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    text = stringAdapter.fromJson(reader)
                    text ?: throw Util.unexpectedNull("text", "text", reader)
                }

                1 -> {
                    type = situationTypeAdapter.fromJson(reader)
                    type ?: throw Util.unexpectedNull("type", "type", reader)
                }

                2 -> {
                    airQualityDetails = airQualityDetailsAdapter.fromJson(reader)
                    // Clearing the bit marks the property as supplied, even when the value read
                    // was null, so the constructor keeps it instead of its default. Each branch
                    // below does the same for its own bit.
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    contentLocale = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    coordinate = coordinateAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    reference = integerAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    summary = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    trafficDetails = trafficDetailsAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    transitServices = transitServicesAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    validityEnd = offsetDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    validyStart = offsetDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    weatherDetails = weatherDetailsAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
            }
        }
        reader.endObject()
        // Every optional property was present
        if (mask0 == -4093) {
            return Situation(
                text ?: throw Util.missingProperty("text", "text", reader),
                type ?: throw Util.missingProperty("type", "type", reader),
                airQualityDetails,
                contentLocale,
                coordinate,
                reference,
                summary,
                trafficDetails,
                transitServices,
                validityEnd,
                validyStart,
                weatherDetails
            )
        }
        // The parameter list here is the twelve property types in declaration order, then an int
        // mask and the marker type. For example, JSON with only text, type and summary leaves
        // mask0 at -1 with bit 6 cleared, which is -65, so the nine other optional properties take
        // their declared defaults.
        val localConstructor: Constructor<Situation> = this.constructorRef ?: Situation::class.java.getDeclaredConstructor(
            String::class.java,
            SituationType::class.java,
            SituationAirQualityDetails::class.java,
            String::class.java,
            NormalizedWgs84Coordinate::class.java,
            Integer::class.java,
            String::class.java,
            SituationTrafficDetails::class.java,
            List::class.java,
            OffsetDateTime::class.java,
            OffsetDateTime::class.java,
            Weather::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // The trailing null fills the marker parameter.
        return localConstructor.newInstance(
            text ?: throw Util.missingProperty("text", "text", reader),
            type ?: throw Util.missingProperty("type", "type", reader),
            airQualityDetails,
            contentLocale,
            coordinate,
            reference,
            summary,
            trafficDetails,
            transitServices,
            validityEnd,
            validyStart,
            weatherDetails,
            mask0,
            null
        )
    }

    /**
     * All twelve names are written in a fixed order whatever their values. How a null value
     * appears is left to the per-type adapter and the writer.
     */
    override fun toJson(writer: JsonWriter, value_: Situation?) {
        if (value_ == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)

        writer.name("type")
        situationTypeAdapter.toJson(writer, value_.type)

        writer.name("airQualityDetails")
        airQualityDetailsAdapter.toJson(writer, value_.airQualityDetails)

        writer.name("contentLocale")
        nullableStringAdapter.toJson(writer, value_.contentLocale)

        writer.name("coordinate")
        coordinateAdapter.toJson(writer, value_.coordinate)

        writer.name("reference")
        integerAdapter.toJson(writer, value_.reference)

        writer.name("summary")
        nullableStringAdapter.toJson(writer, value_.summary)

        writer.name("trafficDetails")
        trafficDetailsAdapter.toJson(writer, value_.trafficDetails)

        writer.name("transitServices")
        transitServicesAdapter.toJson(writer, value_.transitServices)

        writer.name("validityEnd")
        offsetDateTimeAdapter.toJson(writer, value_.validityEnd)

        writer.name("validityStart")
        offsetDateTimeAdapter.toJson(writer, value_.validityStart)

        writer.name("weatherDetails")
        weatherDetailsAdapter.toJson(writer, value_.weatherDetails)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Situation)"
    }
}
