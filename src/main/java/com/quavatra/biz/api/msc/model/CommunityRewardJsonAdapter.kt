/*
 * Reads and writes a CommunityReward as a JSON object with Moshi, sending both fields through one
 * nullable Int adapter. fromJson records in a bit mask which keys appeared. It builds the object
 * with the plain constructor only when both appeared, and otherwise with a reflectively found
 * defaults constructor cached in constructorRef.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CommunityRewardJsonAdapter (
    moshi: Moshi
): JsonAdapter<CommunityReward>() {
    val options: JsonReader.Options = JsonReader.Options.of("rideCreationPoints",
        "driverAcceptPoints")

    /**
     * Int::class.javaObjectType requests the boxed type, so the adapter works with nullable Int
     * values rather than primitives.
     */
    val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "rideCreationPoints")

    // Cached default-arguments constructor, looked up on first use
    @Volatile
    var constructorRef: Constructor<CommunityReward>? = null

    override fun toString(): String {
        StringBuilder(37).apply {
            append("GeneratedJsonAdapter").append('(').append("CommunityReward").append(')')
            return toString()
        }
    }

    override fun fromJson(reader: JsonReader): CommunityReward {
        var rideCreationPoints: Int? = null
        var driverAcceptPoints: Int? = null
        // Bit 0 stands for rideCreationPoints and bit 1 for driverAcceptPoints, and each bit is
        // cleared when its key is read, even if the value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    rideCreationPoints = this.integerAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    driverAcceptPoints = this.integerAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 and 1 cleared is -4. With only rideCreationPoints present, mask0 is -2,
        // so the defaults constructor supplies driverAcceptPoints; an empty object leaves -1, and
        // both fields take defaults.
        if (mask0 == -4) {
            return CommunityReward(
                rideCreationPoints = rideCreationPoints,
                driverAcceptPoints = driverAcceptPoints
            )
        } else {
            // The constructor is looked up once by reflection, with two boxed Integer parameters,
            // the int mask and the marker type, and is then cached.
            val localConstructor: Constructor<CommunityReward> = this.constructorRef
                ?: CommunityReward::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    Int::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(rideCreationPoints, driverAcceptPoints, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CommunityReward?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rideCreationPoints")
        this.integerAdapter.toJson(writer, value.rideCreationPoints)

        writer.name("driverAcceptPoints")
        this.integerAdapter.toJson(writer, value.driverAcceptPoints)

        writer.endObject()
    }
}
