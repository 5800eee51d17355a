/*
 * Converts the JSON object of a batch of rides to be created to and from
 * RideSharingRecurringRidesCreate, handling its single required rides property. Unknown names are
 * skipped when reading, and the list itself goes to a Moshi adapter for a list of
 * RideSharingRecurringRideCreate. Because rides has no default, no mask or reflective constructor
 * is needed, and the primary constructor is called directly.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi JsonAdapter for RideSharingRecurringRidesCreate JSONs
 *
 * @param moshi Moshi used to look up the adapters of the properties
 */
@Suppress("PropertyName")
class RideSharingRecurringRidesCreateJsonAdapter(moshi: Moshi) : JsonAdapter<RideSharingRecurringRidesCreate>() {
    override fun fromJson(reader: JsonReader): RideSharingRecurringRidesCreate? {
        var localRides: MutableList<RideSharingRecurringRideCreate>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for rides throws here; an empty array is accepted and produces
                // an empty list.
                0 -> localRides = ridesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "rides",
                    "rides",
                    reader,
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent rides throws a missing-property error only after the whole object has been
        // consumed.
        return RideSharingRecurringRidesCreate(
            rides = localRides ?: throw Util.missingProperty("rides", "rides", reader),
        )
    }

    @Suppress("unused")
    override fun toJson(
        writer: JsonWriter,
        value_: RideSharingRecurringRidesCreate?,
    ) {
        @Suppress("NAME_SHADOWING") val value = value_ ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        writer.beginObject()
        writer.name("rides")
        ridesAdapter.toJson(writer, value.rides)
        writer.endObject()
    }

    override fun toString(): String {
        // 53 is the exact length: 21 prefix characters, 31 of the class name and the closing
        // parenthesis.
        return buildString(53) {
            append("GeneratedJsonAdapter(")
                .append("RideSharingRecurringRidesCreate")
                .append(")")
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of(
        "rides",
    )

    private val ridesAdapter: JsonAdapter<MutableList<RideSharingRecurringRideCreate>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            RideSharingRecurringRideCreate::class.java,
        ),
        emptySet(),
        "rides",
    )
}
