/*
 * Converts ProductSelectionPassengers to and from JSON, using a nullable Int adapter for the limit
 * and a List<Requirement> adapter for the requirements. toJson writes both names every time.
 * fromJson records in a bit mask which of the two properties appeared. It picks the primary
 * constructor when both did, and otherwise a cached defaults constructor found by reflection.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductSelectionPassengersJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductSelectionPassengers>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("requirementsPerPassengerLimit", "supportedRequirements")

    private val requirementsPerPassengerLimitAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "requirementsPerPassengerLimit")

    /**
     * The list's element type is passed as a parameterized type so Moshi can pick an adapter for
     * the Requirement elements.
     */
    private val supportedRequirementsAdapter: JsonAdapter<List<Requirement>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Requirement::class.java),
            emptySet(),
            "supportedRequirements"
        )

    override fun toString(): String =
        buildString(48) { append("GeneratedJsonAdapter(ProductSelectionPassengers)") }

    override fun toJson(writer: JsonWriter, value: ProductSelectionPassengers?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("requirementsPerPassengerLimit")
        requirementsPerPassengerLimitAdapter.toJson(writer, value.requirementsPerPassengerLimit)
        writer.name("supportedRequirements")
        supportedRequirementsAdapter.toJson(writer, value.supportedRequirements)
        writer.endObject()
    }

    @Volatile
    private var cachedConstructor: Constructor<ProductSelectionPassengers>? = null

    override fun fromJson(reader: JsonReader): ProductSelectionPassengers {
        return reader.run {
            beginObject()
            // A cleared bit marks an optional property that was present in the JSON.
            var mask0 = -1
            var requirementsPerPassengerLimit: Int? = null
            var supportedRequirements: List<Requirement>? = null
            while (hasNext()) {
                when (selectName(options)) {
                    -1 -> {
                        skipName()
                        skipValue()
                    }
                    0 -> {
                        requirementsPerPassengerLimit = requirementsPerPassengerLimitAdapter.fromJson(reader)
                        // 1.inv() is -2 and clears bit 0, for the first constructor parameter; a
                        // JSON null still clears it and leaves the value null.
                        mask0 = mask0 and 1.inv()
                    }
                    1 -> {
                        supportedRequirements = supportedRequirementsAdapter.fromJson(reader)
                        // 2.inv() is -3 and clears bit 1, for the second constructor parameter.
                        mask0 = mask0 and 2.inv()
                    }
                }
            }
            endObject()
            // -1 and -2 and -3 is -4, so this branch runs only when both names were seen; when
            // only the limit is present, the mask stays at -2.
            if (mask0 == -4) {
                ProductSelectionPassengers(requirementsPerPassengerLimit, supportedRequirements)
            } else {
                // Missing optional properties are filled in by the synthetic defaults constructor.
                val constructor = this@ProductSelectionPassengersJsonAdapter.cachedConstructor
                    ?: ProductSelectionPassengers::class.java.getDeclaredConstructor(
                        Int::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this@ProductSelectionPassengersJsonAdapter.cachedConstructor = it }
                // When bit 1 is still set, as in the -2 case, the constructor uses the declared
                // null default for supportedRequirements; the final null fills the marker
                // parameter.
                constructor.newInstance(requirementsPerPassengerLimit, supportedRequirements, mask0, null)
            }
        }
    }
}
