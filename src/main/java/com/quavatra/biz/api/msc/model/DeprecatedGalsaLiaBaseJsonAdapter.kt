/*
 * Converts DeprecatedGalsaLiaBase to and from a JSON object, using value adapters taken from the
 * given Moshi instance. fromJson reads the object once, keeps each known value in a local, clears
 * a mask bit for every optional key it meets, and skips unknown keys. When all three optional keys
 * appeared, it calls the primary constructor directly. Otherwise it invokes a reflected
 * constructor that also takes the mask; that constructor is looked up once and cached for later
 * calls. toJson writes all five keys in a fixed order.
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
 * Moshi adapter for DeprecatedGalsaLiaBase. id and displayName are required; month, year and
 * categories fall back to constructor defaults when their keys are absent.
 */
class DeprecatedGalsaLiaBaseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeprecatedGalsaLiaBase>() {

    /**
     * The position of each name in this list is the number selectName returns in fromJson, so
     * reordering it means renumbering the when branches.
     */
    private val options = JsonReader.Options.of("id", "displayName", "month", "year", "categories")

    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * A boxed Int lets a JSON null become a null month or year; this one adapter serves both
     * properties.
     */
    private val monthAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "month")

    private val categoriesAdapter: JsonAdapter<List<DeprecatedGalsaLiaCategoryBase>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                DeprecatedGalsaLiaCategoryBase::class.java
            ),
            emptySet(),
            "categories"
        )

    /**
     * It is filled on the first call that misses an optional key; concurrent first calls may each
     * look it up, and later calls reuse whichever one was stored.
     */
    @Volatile
    private var cachedConstructor: Constructor<DeprecatedGalsaLiaBase>? = null

    override fun toString(): String =
        buildString(49) { append("GeneratedJsonAdapter(DeprecatedGalsaLiaBase)") }

    override fun fromJson(reader: JsonReader): DeprecatedGalsaLiaBase {
        reader.beginObject()
        var id: String? = null
        var displayName: String? = null
        var month: Int? = null
        var year: Int? = null
        var categories: List<DeprecatedGalsaLiaCategoryBase>? = null
        // One bit per optional property; a bit is cleared once that property was read
        var mask: Int = 0xFFFFFFFF.toInt()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = idAdapter.fromJson(reader)
                    // An explicit JSON null for id is rejected here, while an absent id is
                    // reported only after the whole object has been read.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    displayName = idAdapter.fromJson(reader)
                    if (displayName == null) {
                        throw Util.unexpectedNull("displayName", "displayName", reader)
                    }
                }
                2 -> {
                    month = monthAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so a present null month
                    // is passed through instead of the default.
                    mask = mask and 0x4.inv() // Clear bit 2
                }
                3 -> {
                    year = monthAdapter.fromJson(reader)
                    mask = mask and 0x8.inv() // Clear bit 3
                }
                4 -> {
                    categories = categoriesAdapter.fromJson(reader)
                    mask = mask and 0x10.inv() // Clear bit 4
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with month, year and categories all present, bits 2, 3 and 4 are cleared,
        // leaving exactly 0xFFFFFFE3; with only id and displayName, the mask stays 0xFFFFFFFF and
        // falls through to the reflective path.
        if (mask == 0xFFFFFFE3.toInt()) { // Expected mask for all optional fields set (id and displayName not optional)
            val nonNullId = id ?: throw Util.missingProperty("id", "id", reader)
            val nonNullDisplayName = displayName ?: throw Util.missingProperty("displayName", "displayName", reader)
            return DeprecatedGalsaLiaBase(
                id = nonNullId,
                displayName = nonNullDisplayName,
                month = month,
                year = year,
                categories = categories
            )
        }
        val localConstructor = cachedConstructor
        val currentConstructor: Constructor<DeprecatedGalsaLiaBase>
        if (localConstructor == null) {
            // This matches Kotlin's synthetic default-argument constructor: the five properties,
            // then an Int mask, then the marker type.
            currentConstructor = DeprecatedGalsaLiaBase::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                List::class.java,
                Int::class.javaPrimitiveType, // Maskenfeld
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                cachedConstructor = it
            }
        } else {
            currentConstructor = localConstructor
        }
        // Eventuelle null-Werte für Pflichtfelder prüfen
        val constructorId = id ?: throw Util.missingProperty("id", "id", reader)
        val constructorDisplayName = displayName ?: throw Util.missingProperty("displayName", "displayName", reader)

        // Bits still set for absent optional keys make the constructor use their declared
        // defaults; for example, JSON with id, displayName and month only passes 0xFFFFFFFB, so
        // year and categories default.
        return currentConstructor.newInstance(
            constructorId,
            constructorDisplayName,
            month,
            year,
            categories,
            mask, // Das ursprüngliche Maskenfeld als Int
            null  // Standard-Konstruktor-Marker
        )
    }

    /**
     * Every key is written, and null properties are handed to the nullable adapters; only a null
     * root value is rejected.
     */
    override fun toJson(writer: JsonWriter, value_: DeprecatedGalsaLiaBase?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("displayName")
        idAdapter.toJson(writer, value_.displayName)
        writer.name("month")
        monthAdapter.toJson(writer, value_.month)
        writer.name("year")
        monthAdapter.toJson(writer, value_.year)
        writer.name("categories")
        categoriesAdapter.toJson(writer, value_.categories)
        writer.endObject()
    }
}
