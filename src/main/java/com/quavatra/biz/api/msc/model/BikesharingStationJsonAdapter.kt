/*
 * Converts BikesharingStation to and from JSON objects with Moshi. fromJson accepts fields in any
 * order, skips unknown names, and records in a bit mask which optional fields appeared. If both
 * optional fields appeared, it calls the primary constructor. Otherwise it calls the Kotlin
 * defaults constructor, found by reflection and cached, so absent fields take their declared
 * defaults. toJson writes all three names in a fixed order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonWriter as C_2
import com.squareup.moshi.Moshi as K_2
import com.squareup.moshi.JsonAdapter as s_2
import com.squareup.moshi.JsonReader as w_2
import com.squareup.moshi.internal.Util as f_2
import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor

public class BikesharingStationJsonAdapter(
    moshi: K_2
) : s_2<BikesharingStation>() {
    /**
     * The order here fixes the indices that selectName returns: 0 for availableBikes, 1 for
     * availableRacks, 2 for totalRacks. The when branches in fromJson depend on these positions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("availableBikes",
            "availableRacks", "totalRacks")

    /**
     * Used only for the required availableBikes field, while the boxed adapter below serves the
     * two optional fields that may hold JSON null.
     */
    private val intAdapter: s_2<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "availableBikes")

    private val nullableIntAdapter: s_2<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "availableRacks")

    /**
     * Filled lazily by fromJson and marked volatile so a stored constructor is visible to other
     * threads. Two threads racing here may both look it up, and either stored result behaves the
     * same.
     */
    @Volatile
    private var cachedConstructor: Constructor<BikesharingStation>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("BikesharingStation").append(')') }

    override fun fromJson(reader: w_2): BikesharingStation {
        var availableBikes: Int? = null
        var availableRacks: Int? = null
        var totalRacks: Int? = null
        // Each cleared bit marks an optional property that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated name overwrites the earlier value, since each branch just assigns.
            when (reader.selectName(options)) {
                0 -> {
                    // availableBikes was declared non-null so we can expect a value.
                    availableBikes = intAdapter.fromJson(reader) ?: throw f_2.unexpectedNull(
                        "availableBikes", "availableBikes", reader)
                }
                1 -> {
                    availableRacks = nullableIntAdapter.fromJson(reader)
                    // -3 clears bit 1 (value 2), marking availableRacks as present even when its
                    // JSON value is null.
                    mask0 = mask0 and (-3)
                }
                2 -> {
                    totalRacks = nullableIntAdapter.fromJson(reader)
                    // -5 clears bit 2 (value 4), marking totalRacks as present.
                    mask0 = mask0 and (-5)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -7 means bits 1 and 2 are both cleared; seeing both optional keys gives -1 and -3 and -5
        // = -7. Bit 0 is never cleared because the required field is checked by the throwing elvis
        // instead.
        return if (mask0 == -7) {
            @Suppress("UNCHECKED_CAST")
            BikesharingStation(
                availableBikes = availableBikes ?: throw f_2.missingProperty("availableBikes",
                    "availableBikes", reader),
                availableRacks = availableRacks,
                totalRacks = totalRacks
            )
        } else {
            // Missing optional properties are filled in by the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<BikesharingStation>? = cachedConstructor
            if (localConstructor == null) {
                // The parameter types match the defaults constructor: the three properties, then
                // the int mask and the marker. If only availableRacks was sent, the mask is -3,
                // and its still-set bit 2 makes totalRacks take its default.
                localConstructor = BikesharingStation::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
                    f_2.DEFAULT_CONSTRUCTOR_MARKER)
                this.cachedConstructor = localConstructor
            }
            localConstructor.newInstance(
                availableBikes ?: throw f_2.missingProperty("availableBikes", "availableBikes", reader),
                availableRacks,
                totalRacks,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Writes all three names even when an optional value is null, leaving it to the nullable
     * adapter and the writer how that null is emitted.
     */
    override fun toJson(writer: C_2, value_: BikesharingStation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("availableBikes")
        intAdapter.toJson(writer, value_.availableBikes)
        writer.name("availableRacks")
        nullableIntAdapter.toJson(writer, value_.availableRacks)
        writer.name("totalRacks")
        nullableIntAdapter.toJson(writer, value_.totalRacks)
        writer.endObject()
    }
}
