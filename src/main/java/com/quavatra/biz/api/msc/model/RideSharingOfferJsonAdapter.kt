/*
 * Converts RideSharingOffer to and from a JSON object with Moshi. It has twelve properties: six
 * required ones (identifier through state) and six optional ones (arrivalTime through title).
 * Nested values are delegated to adapters that Moshi supplies for the classification, location,
 * date-time, state, string-list, reward-list and request-list types. fromJson records which
 * optional keys were read in a bit mask. If all six were read, it calls the ordinary constructor.
 * Otherwise it calls a cached reflected constructor that takes the mask and applies defaults for
 * the unread ones. toJson writes every key in a fixed order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import java.time.OffsetDateTime
import kotlin.jvm.internal.DefaultConstructorMarker

@Suppress("unused")
class RideSharingOfferJsonAdapter(moshi: Moshi) : JsonAdapter<RideSharingOffer>() {
    /**
     * selectName returns the index of a key in this list, 0 to 11. The when branches and mask bits
     * 6 to 11 follow these indexes, so the list, the branches and the mask constant must change
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("identifier", "category", "origin", "destination", "departureTime", "state", "arrivalTime", "message", "communities", "rewards", "requests", "title")

    /**
     * Each delegate adapter is fetched from moshi once, when this adapter is constructed. The
     * third argument names the property and is used when Moshi reports a lookup error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "identifier")

    private val classificationAdapter: JsonAdapter<TripClassification> = moshi.adapter(TripClassification::class.java, emptySet(), "category")

    /**
     * Shared by origin and destination, since both have this type.
     */
    private val locationAdapter: JsonAdapter<RideSharingLocation> = moshi.adapter(RideSharingLocation::class.java, emptySet(), "origin")

    /**
     * Used for departureTime; a JSON null read through it is rejected in fromJson.
     */
    private val dateTimeAdapter: JsonAdapter<OffsetDateTime> = moshi.adapter(OffsetDateTime::class.java, emptySet(), "departureTime")

    private val stateAdapter: JsonAdapter<RideSharingOffer.State> = moshi.adapter(RideSharingOffer.State::class.java, emptySet(), "state")

    /**
     * Used for arrivalTime, where a JSON null is stored without any error.
     */
    private val nullableDateTimeAdapter: JsonAdapter<OffsetDateTime?> = moshi.adapter(OffsetDateTime::class.java, emptySet(), "arrivalTime")

    /**
     * Shared by the message and title properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

    private val listOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "communities")

    private val listOfRideSharingOfferRewardNullableAdapter: JsonAdapter<List<RideSharingOfferReward>?> = moshi.adapter(Types.newParameterizedType(List::class.java, RideSharingOfferReward::class.java), emptySet(), "rewards")

    private val listOfRideSharingRequestNullableAdapter: JsonAdapter<List<RideSharingRequest>?> = moshi.adapter(Types.newParameterizedType(List::class.java, RideSharingRequest::class.java), emptySet(), "requests")

    /**
     * Volatile so that a constructor cached by one thread is visible to the others. If two threads
     * race, each may run the same reflective lookup, and either result works.
     */
    @Volatile
    private var constructorRef: Constructor<RideSharingOffer>? = null

    override fun toString(): String = "GeneratedJsonAdapter(RideSharingOffer)"

    override fun fromJson(reader: JsonReader): RideSharingOffer {
        var identifier: String? = null
        var category: TripClassification? = null
        var origin: RideSharingLocation? = null
        var destination: RideSharingLocation? = null
        var departureTime: OffsetDateTime? = null
        var state: RideSharingOffer.State? = null
        var arrivalTime: OffsetDateTime? = null
        var message: String? = null
        var communities: List<String>? = null
        var rewards: List<RideSharingOfferReward>? = null
        var requests: List<RideSharingRequest>? = null
        var title: String? = null
        // Starts with all bits set. Each optional key that is read clears the bit equal to its
        // index in options, whether its value is null or not.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Each required field throws unexpectedNull on a JSON null. A key that repeats
                // keeps its last value.
                0 -> {
                    identifier = stringAdapter.fromJson(reader)
                    if (identifier == null) {
                        throw unexpectedNull("identifier", "identifier", reader)
                    }
                }
                1 -> {
                    category = classificationAdapter.fromJson(reader)
                    if (category == null) {
                        throw unexpectedNull("category", "category", reader)
                    }
                }
                2 -> {
                    origin = locationAdapter.fromJson(reader)
                    if (origin == null) {
                        throw unexpectedNull("origin", "origin", reader)
                    }
                }
                3 -> {
                    destination = locationAdapter.fromJson(reader)
                    if (destination == null) {
                        throw unexpectedNull("destination", "destination", reader)
                    }
                }
                4 -> {
                    departureTime = dateTimeAdapter.fromJson(reader)
                    if (departureTime == null) {
                        throw unexpectedNull("departureTime", "departureTime", reader)
                    }
                }
                5 -> {
                    state = stateAdapter.fromJson(reader)
                    if (state == null) {
                        throw unexpectedNull("state", "state", reader)
                    }
                }
                // arrivalTime is the first optional field and clears bit 6. The branches below
                // clear bits 7 to 11 in the same way.
                6 -> {
                    arrivalTime = nullableDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    communities = listOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    rewards = listOfRideSharingOfferRewardNullableAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    requests = listOfRideSharingRequestNullableAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
            }
        }
        reader.endObject()
        // Every property with a default value was read, so the primary constructor can be used
        if (mask0 == 0xFFFFF03F.toInt()) {
            return RideSharingOffer(
                    identifier = identifier ?: throw missingProperty("identifier", "identifier", reader),
                    category = category ?: throw missingProperty("category", "category", reader),
                    origin = origin ?: throw missingProperty("origin", "origin", reader),
                    destination = destination ?: throw missingProperty("destination", "destination", reader),
                    departureTime = departureTime ?: throw missingProperty("departureTime", "departureTime",
                            reader),
                    state = state ?: throw missingProperty("state", "state", reader),
                    arrivalTime = arrivalTime,
                    message = message,
                    communities = communities,
                    rewards = rewards,
                    requests = requests,
                    title = title
            )
        } else {
            // The reflected constructor takes fourteen arguments: the twelve properties in
            // declaration order, an int mask whose set bits select defaults, and a trailing marker
            // that is passed as null.
            val originalConstructor = constructorRef
            val constructor = if (originalConstructor == null) {
                val params = arrayOf(String::class.java,
                        TripClassification::class.java,
                        RideSharingLocation::class.java,
                        RideSharingLocation::class.java,
                        OffsetDateTime::class.java,
                        RideSharingOffer.State::class.java,
                        OffsetDateTime::class.java,
                        String::class.java,
                        List::class.java,
                        List::class.java,
                        List::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType!!,
                        DefaultConstructorMarker::class.java
                )
                val ctor = RideSharingOffer::class.java.getDeclaredConstructor(*params)
                constructorRef = ctor
                ctor
            } else {
                originalConstructor
            }
            // Passes mask0 so that every optional key not read gets its constructor default. A
            // missing required key still throws missingProperty here, after the object has been
            // consumed.
            return constructor.newInstance(
                    identifier ?: throw missingProperty("identifier", "identifier", reader),
                    category ?: throw missingProperty("category", "category", reader),
                    origin ?: throw missingProperty("origin", "origin", reader),
                    destination ?: throw missingProperty("destination", "destination", reader),
                    departureTime ?: throw missingProperty("departureTime", "departureTime", reader),
                    state ?: throw missingProperty("state", "state", reader),
                    arrivalTime,
                    message,
                    communities,
                    rewards,
                    requests,
                    title,
                    mask0,
                    null
            )
        }
    }

    /**
     * Writes all twelve keys in declaration order. Each value is handed to the same delegate
     * adapter that fromJson uses for it.
     */
    override fun toJson(writer: JsonWriter, value_: RideSharingOffer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("identifier")
        stringAdapter.toJson(writer, value_.identifier)
        writer.name("category")
        classificationAdapter.toJson(writer, value_.category)
        writer.name("origin")
        locationAdapter.toJson(writer, value_.origin)
        writer.name("destination")
        locationAdapter.toJson(writer, value_.destination)
        writer.name("departureTime")
        dateTimeAdapter.toJson(writer, value_.departureTime)
        writer.name("state")
        stateAdapter.toJson(writer, value_.state)
        writer.name("arrivalTime")
        nullableDateTimeAdapter.toJson(writer, value_.arrivalTime)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("communities")
        listOfStringAdapter.toJson(writer, value_.communities)
        writer.name("rewards")
        listOfRideSharingOfferRewardNullableAdapter.toJson(writer, value_.rewards)
        writer.name("requests")
        listOfRideSharingRequestNullableAdapter.toJson(writer, value_.requests)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
