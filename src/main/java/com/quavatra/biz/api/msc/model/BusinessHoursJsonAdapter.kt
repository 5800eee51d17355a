/*
 * Moshi adapter for BusinessHours that writes all four properties and reads them back.
 * openingHours and zoneId must be present and non-null, while seasonEnd and seasonStart may be
 * null or absent. fromJson records in a bit mask which optional keys appeared. When either key is
 * missing, it builds the object through Kotlin's synthetic default-arguments constructor, which is
 * found by reflection once and cached in constructorRef.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BusinessHoursJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BusinessHours>() {

    private val options: JsonReader.Options = JsonReader.Options.of("openingHours",
        "zoneId",
        "seasonEnd",
        "seasonStart")

    private val openingHoursAdapter: JsonAdapter<List<OpeningHoursEntry>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        OpeningHoursEntry::class.java), emptySet(), "openingHours")

    private val zoneIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "zoneId")

    private val seasonEndAdapter: JsonAdapter<SeasonEnd?> = moshi.adapter(
        SeasonEnd::class.java,
        emptySet(), "seasonEnd")

    private val seasonStartAdapter: JsonAdapter<SeasonStart?> = moshi.adapter(
        SeasonStart::class.java,
        emptySet(), "seasonStart")

    /**
     * Volatile so that a constructor resolved on one thread is visible to the others; a race only
     * causes a repeated reflective lookup of the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<BusinessHours>? = null

    override fun toJson(writer: JsonWriter, value_: BusinessHours?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("openingHours")
        openingHoursAdapter.toJson(writer, value_.openingHours)
        writer.name("zoneId")
        zoneIdAdapter.toJson(writer, value_.zoneId)
        writer.name("seasonEnd")
        seasonEndAdapter.toJson(writer, value_.seasonEnd)
        writer.name("seasonStart")
        seasonStartAdapter.toJson(writer, value_.seasonStart)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): BusinessHours {
        var openingHours: List<OpeningHoursEntry>? = null
        var zoneId: String? = null
        var seasonEnd: SeasonEnd? = null
        var seasonStart: SeasonStart? = null
        reader.beginObject()
        // Starts with all bits set; a cleared bit marks that constructor parameter as supplied, so
        // the synthetic constructor skips its default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Required fields leave the mask untouched, because both construction paths check
                // them explicitly.
                0 -> openingHours = openingHoursAdapter.fromJson(reader) ?: throw Util.unexpectedNull("openingHours", "openingHours", reader)
                1 -> zoneId = zoneIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zoneId", "zoneId", reader)
                2 -> {
                    seasonEnd = seasonEndAdapter.fromJson(reader)
                    // Clears bit 2, the seasonEnd parameter position, even when the value is null,
                    // since an explicit null still overrides the default.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    seasonStart = seasonStartAdapter.fromJson(reader)
                    // Clears bit 3 for seasonStart; with both keys seen, the mask becomes
                    // 0xfffffff3.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both optional properties present: call the primary constructor directly.
        return if (mask0 == 0xfffffff3.toInt()) {
            BusinessHours(
                openingHours = openingHours ?: throw Util.missingProperty("openingHours", "openingHours", reader),
                zoneId = zoneId ?: throw Util.missingProperty("zoneId", "zoneId", reader),
                seasonEnd = seasonEnd,
                seasonStart = seasonStart
            )
        } else {
            // Example: JSON holding only openingHours, zoneId and seasonEnd leaves the mask at
            // 0xfffffff7, so this branch runs and seasonStart gets its declared default.
            val localConstructor: Constructor<BusinessHours> = this.constructorRef ?:
            BusinessHours::class.java.getDeclaredConstructor(List::class.java,
                String::class.java, SeasonEnd::class.java, SeasonStart::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The arguments are the four properties, then the int mask, then null for the marker
            // slot; exceptions thrown inside the constructor surface wrapped in
            // InvocationTargetException.
            localConstructor.newInstance(
                openingHours ?: throw Util.missingProperty("openingHours", "openingHours", reader),
                zoneId ?: throw Util.missingProperty("zoneId", "zoneId", reader),
                seasonEnd,
                seasonStart,
                mask0,
                null
            )
        }
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("BusinessHours").append(')')
    }
}
