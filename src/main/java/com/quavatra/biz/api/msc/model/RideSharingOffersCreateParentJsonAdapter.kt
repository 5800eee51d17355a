/*
 * Converts RideSharingOffersCreateParent to and from JSON with Moshi, using one adapter for the
 * date list and one for the category. fromJson reads keys by index, requires dates, and records in
 * a bitmask whether category appeared. With category present, it calls the primary constructor.
 * Otherwise it looks up the Kotlin defaults constructor by reflection once, caches it, and passes
 * the mask so that category takes its default null.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util


import java.lang.reflect.Constructor
import java.time.LocalDate

class RideSharingOffersCreateParentJsonAdapter(moshi: Moshi) : JsonAdapter<RideSharingOffersCreateParent>() {
    /**
     * selectName returns 0 for dates and 1 for category, matching the when branches below. It
     * returns -1 for an unknown key, which is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dates", "category")
    private val localDateListAdapter: JsonAdapter<List<LocalDate>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, LocalDate::class.java),
            emptySet(), "dates")
    private val tripClassificationAdapter: JsonAdapter<TripClassification?> =
        moshi.adapter(TripClassification::class.java,
            emptySet(), "category")

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("RideSharingOffersCreateParent").append(')')
    }

    @Volatile
    private var constructorRef: Constructor<RideSharingOffersCreateParent>? = null

    override fun fromJson(reader: JsonReader): RideSharingOffersCreateParent {
        var dates: List<LocalDate>? = null
        var category: TripClassification? = null
        // Bit 1 is cleared when the optional category is present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit null for dates throws unexpectedNull, while a missing dates key
                    // throws missingProperty once the object ends.
                    dates = localDateListAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("dates", "dates",
                                reader)
                }

                1 -> {
                    category = tripClassificationAdapter.fromJson(reader)
                    // category is the second constructor parameter, so its bit is 0x2. Clearing it
                    // here, even for an explicit null, marks the value as supplied.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // If category was read, the mask is exactly 0xfffffffd. If not, the mask stays -1, and the
        // defaults constructor sees bit 0x2 set.
        if (mask0 == 0xfffffffd.toInt()) {
            return RideSharingOffersCreateParent(
                dates = dates ?: throw Util.missingProperty("dates", "dates", reader),
                category = category
            )
        } else {
            // The category is missing, so the synthetic defaults constructor fills it in
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<RideSharingOffersCreateParent> = constructorRef ?:
            RideSharingOffersCreateParent::class.java
                .getDeclaredConstructor(List::class.java,
                    TripClassification::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        constructorRef = it
                    }
            return localConstructor.newInstance(
                dates ?: throw Util.missingProperty("dates", "dates", reader),
                category, mask0, null
            )
        }
    }

    /**
     * Writes both keys in a fixed order, passing a null category to its adapter instead of leaving
     * the key out.
     */
    override fun toJson(writer: JsonWriter, value_: RideSharingOffersCreateParent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dates")
        localDateListAdapter.toJson(writer, value_.dates)
        writer.name("category")
        tripClassificationAdapter.toJson(writer, value_.category)
        writer.endObject()
    }
}
