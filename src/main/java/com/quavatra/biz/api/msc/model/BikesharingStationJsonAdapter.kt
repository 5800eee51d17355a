package com.quavatra.biz.api.msc.model

import Jh.C_2
import Jh.K_2
import Jh.s_2
import Jh.w_2
import Kh.f_2
import io.sentry.internal.debugmeta.c_2
import java.lang.reflect.Constructor

public class BikesharingStationJsonAdapter(
    moshi: K_2
) : s_2<BikesharingStation>() {
    /**
     * The order of these names fixes the indices returned by p0 and matched in the when below.
     */
    private val options: c_2 = c_2.B("availableBikes",
            "availableRacks", "totalRacks")

    private val intAdapter: s_2<Int> = moshi.b<Int>(Int::class.java, emptySet(),
            "availableBikes")

    private val nullableIntAdapter: s_2<Int?> = moshi.b<Int?>(Int::class.javaObjectType,
            emptySet(), "availableRacks")

    /**
     * Volatile so a constructor found by one thread is seen by others; a race only repeats the
     * lookup.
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
        reader.l()
        while (reader.A()) {
            when (reader.p0(options)) {
                0 -> {
                    // availableBikes was declared non-null so we can expect a value.
                    availableBikes = intAdapter.fromJson(reader) ?: throw f_2.l(
                        "availableBikes", "availableBikes", reader)
                }
                1 -> {
                    availableRacks = nullableIntAdapter.fromJson(reader)
                    // -3 clears bit 1; the value counts as present even when the JSON holds null.
                    mask0 = mask0 and (-3)
                }
                2 -> {
                    totalRacks = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (-5)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.u0()
                    reader.y0()
                }
            }
        }
        reader.r()
        // -7 means bits 1 and 2 are both cleared, so every optional property was present. Example:
        // only availableRacks present gives -1 and -3 = -3, so totalRacks falls back to its
        // default.
        return if (mask0 == -7) {
            @Suppress("UNCHECKED_CAST")
            BikesharingStation(
                availableBikes = availableBikes ?: throw f_2.f("availableBikes",
                    "availableBikes", reader),
                availableRacks = availableRacks,
                totalRacks = totalRacks
            )
        } else {
            // Missing optional properties are filled in by the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<BikesharingStation>? = cachedConstructor
            if (localConstructor == null) {
                // The parameter types must match the properties in declaration order, followed by
                // the mask and the marker.
                localConstructor = BikesharingStation::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
                    f_2.c)
                this.cachedConstructor = localConstructor
            }
            localConstructor.newInstance(
                availableBikes ?: throw f_2.f("availableBikes", "availableBikes", reader),
                availableRacks,
                totalRacks,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: C_2, value_: BikesharingStation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.l()
        writer.J("availableBikes")
        intAdapter.toJson(writer, value_.availableBikes)
        writer.J("availableRacks")
        nullableIntAdapter.toJson(writer, value_.availableRacks)
        writer.J("totalRacks")
        nullableIntAdapter.toJson(writer, value_.totalRacks)
        writer.u()
    }
}
