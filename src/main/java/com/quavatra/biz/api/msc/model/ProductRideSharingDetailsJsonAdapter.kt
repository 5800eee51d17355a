/*
 * Converts ProductRideSharingDetails to and from JSON objects with Moshi, delegating each of the
 * five properties to a child adapter obtained once from the Moshi passed in. toJson writes the
 * properties in a fixed order. fromJson reads keys in any order and records in a bit mask which
 * ones appeared. It then calls the constructor directly, or, when some keys were absent, calls
 * Kotlin's default-argument constructor through reflection so those properties take their declared
 * defaults. That reflected constructor is cached in a volatile field and reused across calls.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ProductRideSharingDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<ProductRideSharingDetails>() {

    /**
     * The index of each name here is the value selectName returns in fromJson, and that index
     * decides which mask bit is cleared, so reordering this list requires reordering the when
     * branches and bits to match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("communityTspIds", "driver", "message", "offer", "rewards")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "communityTspIds"
        )

    private val nullableDriverAdapter: JsonAdapter<Driver?> =
        moshi.adapter(Driver::class.java, emptySet(), "driver")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    private val nullablePriveRexRideSharingDetailsOfferAdapter:
        JsonAdapter<PriveRexRideSharingDetailsOffer?> =
        moshi.adapter(
            PriveRexRideSharingDetailsOffer::class.java, emptySet(), "offer"
        )

    private val nullableListOfRideSharingRewardAdapter: JsonAdapter<List<RideSharingReward>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, RideSharingReward::class.java),
            emptySet(),
            "rewards"
        )

    /**
     * Every property name is written. A null property becomes a JSON null, which Moshi's writer
     * drops together with its name unless serializeNulls is enabled.
     */
    override fun toJson(writer: JsonWriter, value: ProductRideSharingDetails?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("communityTspIds")
        nullableListOfStringAdapter.toJson(writer, value.communityTspIds)
        writer.name("driver")
        nullableDriverAdapter.toJson(writer, value.driver)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("offer")
        nullablePriveRexRideSharingDetailsOfferAdapter.toJson(writer, value.offer)
        writer.name("rewards")
        nullableListOfRideSharingRewardAdapter.toJson(writer, value.rewards)
        writer.endObject()
    }

    @Volatile
    private var cachedConstructor: Constructor<ProductRideSharingDetails>? = null

    override fun fromJson(reader: JsonReader): ProductRideSharingDetails {
        // All bits start set. Bit n is cleared when the key at options index n is read, even if
        // its value is JSON null, so an explicit null is kept rather than replaced by the default.
        // A repeated key just overwrites the variable.
        var mask0 = 0xffffffff.toInt()

        var communityTspIds: List<String>? = null
        var driver: Driver? = null
        var message: String? = null
        var offer: PriveRexRideSharingDetailsOffer? = null
        var rewards: List<RideSharingReward>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    communityTspIds = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    driver = nullableDriverAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    offer = nullablePriveRexRideSharingDetailsOfferAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    rewards = nullableListOfRideSharingRewardAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing all five low bits gives 0xffffffe0. Example: a body with only driver and
        // message clears 0x2 and 0x4, leaving 0xfffffff9, so the reflective path runs with bits
        // 0x1, 0x8 and 0x10 still set for communityTspIds, offer and rewards.
        if (mask0 == 0xffffffe0.toInt()) {
            return ProductRideSharingDetails(
                communityTspIds = communityTspIds,
                driver = driver,
                message = message,
                offer = offer,
                rewards = rewards
            )
        } else {
            val localConstructor: Constructor<ProductRideSharingDetails> = cachedConstructor
                ?: ProductRideSharingDetails::class.java.getDeclaredConstructor(
                    List::class.java,
                    Driver::class.java,
                    String::class.java,
                    PriveRexRideSharingDetailsOffer::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { cachedConstructor = it }
            // The mask fills the int parameter and null fills the DefaultConstructorMarker slot.
            // Kotlin's synthetic constructor substitutes the declared default for every parameter
            // whose bit is still set.
            return localConstructor.newInstance(
                communityTspIds,
                driver,
                message,
                offer,
                rewards,
                mask0,
                null
            )
        }
    }

    override fun toString(): String {
        // 47 is the exact length of the resulting text, so the builder never grows.
        val it = StringBuilder(47)
            .append("GeneratedJsonAdapter")
            .append('(')
            .append("ProductRideSharingDetails")
            .append(')')
        return it.toString()
    }
}
