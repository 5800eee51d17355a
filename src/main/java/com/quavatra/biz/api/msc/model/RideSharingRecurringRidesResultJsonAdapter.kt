/*
 * Converts the JSON object of a page of recurring rides to and from
 * RideSharingRecurringRidesResult. Reading requires page and treats rides as optional. A bit mask
 * records whether rides appeared: when it did, the primary constructor is used; otherwise the
 * constructor that applies the declared default is called by reflection and cached in
 * constructorRef. Writing passes both properties to their adapters, page first.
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
 * Moshi JsonAdapter for RideSharingRecurringRidesResult JSONs
 *
 * @param moshi Moshi used to look up the adapters of the properties
 */
@Suppress("PropertyName")
class RideSharingRecurringRidesResultJsonAdapter(moshi: Moshi) : JsonAdapter<RideSharingRecurringRidesResult>() {
    override fun fromJson(reader: JsonReader): RideSharingRecurringRidesResult? {
        // A bit is cleared for every property with a default value that was read
        var localMask = -1
        var localPage: Page? = null
        var localRides: MutableList<RideSharingRecurringRideBase>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // JSON null for page throws at once, while an absent page is only detected after
                // the object ends.
                0 -> localPage = pageAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "page",
                    "page",
                    reader,
                )

                1 -> {
                    localRides = ridesAdapter.fromJson(reader)
                    // Bit 1 matches the index of rides in options; clearing it marks that the
                    // value came from the JSON, even when that value was null.
                    localMask = localMask and 0xfffffffd.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with rides present, the mask is -1 with bit 1 cleared, 0xfffffffd, so the
        // primary constructor gets the list that was read; without rides the mask stays -1 and the
        // default applies. Bit 0, for page, is never cleared.
        if (localMask == 0xfffffffd.toInt()) {
            return RideSharingRecurringRidesResult(
                page = localPage ?: throw Util.missingProperty("page", "page", reader),
                rides = localRides,
            )
        } else {
            // The parameter types are page, the list, the Int mask and Moshi's marker; the lookup
            // runs once, and later reads reuse the cached value.
            val localConstructor = constructorRef ?:
            RideSharingRecurringRidesResult::class.java.getDeclaredConstructor(
                Page::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }

            return localConstructor.newInstance(
                if (localPage == null) throw Util.missingProperty("page", "page", reader) else localPage,
                localRides,
                localMask,
                null,
            ) as RideSharingRecurringRidesResult
        }
    }

    @Suppress("unused")
    override fun toJson(
        writer: JsonWriter,
        value_: RideSharingRecurringRidesResult?,
    ) {
        @Suppress("NAME_SHADOWING") val value = value_ ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        writer.beginObject()
        writer.name("page")
        pageAdapter.toJson(writer, value.page)
        writer.name("rides")
        ridesAdapter.toJson(writer, value.rides)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(53) {
            append("GeneratedJsonAdapter(")
                .append("RideSharingRecurringRidesResult")
                .append(")")
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of(
        "page",
        "rides",
    )

    private val pageAdapter: JsonAdapter<Page> = moshi.adapter(
        Page::class.java,
        emptySet(),
        "page",
    )
    private val ridesAdapter: JsonAdapter<MutableList<RideSharingRecurringRideBase>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            RideSharingRecurringRideBase::class.java,
        ),
        emptySet(),
        "rides",
    )
    /**
     * Volatile so that a constructor cached by one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<RideSharingRecurringRidesResult>? = null
}
