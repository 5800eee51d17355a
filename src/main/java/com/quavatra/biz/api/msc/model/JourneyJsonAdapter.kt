/*
 * Reads and writes Journey as a JSON object in which only journeyPoints is required. fromJson
 * gathers fields into locals and records in a bit mask which optional keys appeared. It then uses
 * the plain constructor when both appeared, or else the Kotlin default-argument constructor, so
 * that absent keys take the class defaults. That reflective constructor is looked up once and
 * cached for later calls, and toJson writes all three keys in order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * Generated adapter for [Journey].
 */
class JourneyJsonAdapter(moshi: Moshi) : JsonAdapter<Journey>() {
    private val options: JsonReader.Options = JsonReader.Options.of("journeyPoints", "situations", "transitService")

    private val journeyPointsAdapter: JsonAdapter<List<JourneyPoint>> = moshi.adapter(Types.newParameterizedType(List::class.java, JourneyPoint::class.java), emptySet(), "journeyPoints")
    private val situationsAdapter: JsonAdapter<List<Situation>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Situation::class.java), emptySet(), "situations")
    private val transitServiceAdapter: JsonAdapter<TransitService?> = moshi.adapter(TransitService::class.java, emptySet(), "transitService")

    @Volatile
    private var canonicalConstructor: Constructor<Journey>? = null

    override fun fromJson(reader: JsonReader): Journey {
        var journeyPoints  : List<JourneyPoint>? = null
        var situations   : List<Situation>? = null
        var transitService : TransitService? = null
        // All bits start set; bit 1 stands for situations and bit 2 for transitService, and a bit
        // still set at construction tells the default-argument constructor to use that parameter's
        // default. Bit 0 (journeyPoints) is never cleared because that parameter has no default.
        var mask                             = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> journeyPoints = journeyPointsAdapter.fromJson(reader) ?: throw unexpectedNull("journeyPoints", "journeyPoints", reader)
                1 -> { situations = situationsAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so null is passed instead of the
                    // default.
                    mask = mask and 2.inv() }
                2 -> { transitService = transitServiceAdapter.fromJson(reader)
                    mask = mask and 4.inv() }
                -1 -> { reader.skipName()
                    reader.skipValue() }
            }
        }
        reader.endObject()
        // -7 is -1 with bits 1 and 2 cleared, meaning both optional keys were seen; if only
        // situations appeared the mask is -3, and the reflective path defaults transitService.
        return if (mask == -7) {
            // All defaulted properties were present, so the primary constructor suffices
            Journey(
                journeyPoints ?: throw missingProperty("journeyPoints", "journeyPoints", reader),
                situations,
                transitService,
            )
        } else {
            // The parameter list is the three properties, the int mask and the marker type that
            // singles out the synthetic default-argument constructor; the trailing null fills the
            // marker slot.
            @Suppress("UNCHECKED_CAST")
            (canonicalConstructor ?:
            Journey::class.java.getDeclaredConstructor(List::class.java, List::class.java, TransitService::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { canonicalConstructor = it }).newInstance(
                journeyPoints ?: throw missingProperty("journeyPoints", "journeyPoints", reader),
                situations, transitService,
                mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Journey?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("journeyPoints")
        journeyPointsAdapter.toJson(writer, value_.journeyPoints)
        writer.name("situations")
        situationsAdapter.toJson(writer, value_.situations)
        writer.name("transitService")
        transitServiceAdapter.toJson(writer, value_.transitService)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(Journey)"
}
