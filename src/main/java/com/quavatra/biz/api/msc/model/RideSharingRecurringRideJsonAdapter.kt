/*
 * Converts the JSON object of a recurring ride to and from RideSharingRecurringRide, handing each
 * property to an adapter that the Moshi instance supplies for its type. Reading matches names
 * against options by index and keeps each value in a local variable. It also records in a bit mask
 * which defaulted properties appeared. The mask then picks either the primary constructor or a
 * reflective call to the constructor that fills in defaults, which is looked up on first need and
 * cached in constructorRef. Writing hands all eleven properties to their adapters in a fixed
 * order.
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
 * Moshi JsonAdapter for RideSharingRecurringRide JSONs
 *
 * @param moshi Moshi used to look up the adapters of the properties
 */
@Suppress("PropertyName")
class RideSharingRecurringRideJsonAdapter(moshi: Moshi) : JsonAdapter<RideSharingRecurringRide>() {
    /**
     * The required identifier and title throw when their value is JSON null or when their name
     * never appears; other properties take whatever their adapter returns, including null. A name
     * seen twice keeps its last value, since each branch simply reassigns.
     */
    override fun fromJson(reader: JsonReader): RideSharingRecurringRide? {
        // A bit is cleared for every property with a default value that was read
        var localMask = -1
        var localIdentifier: String? = null
        var localTitle: String? = null
        var localArrivalTime: String? = null
        var localCommunities: List<String>? = null
        var localDepartureTime: String? = null
        var localDestination: RideSharingLocation? = null
        var localOrigin: RideSharingLocation? = null
        var localState: RideSharingRecurringRideState? = null
        var localWeekdays: Set<DayOfWeek>? = null
        var localCategory: TripClassification? = null
        var localMessage: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the position of the name in options, so the branch numbers must
            // follow that list's order; -1 means the name is not in it.
            when (reader.selectName(options)) {
                0 -> localIdentifier =
                    identifierAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "identifier",
                        "identifier",
                        reader,
                    )

                // Title is a non-null String like identifier, so it shares identifierAdapter.
                1 -> localTitle =
                    identifierAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "title",
                        "title",
                        reader,
                    )

                2 -> {
                    localArrivalTime = arrivalTimeAdapter.fromJson(reader)
                    // Bit 2 stands for arrivalTime, and each later branch clears the next bit, up
                    // to bit 10 for message, so the bit number equals the property's index in
                    // options.
                    localMask = localMask and 0xfffffffb.toInt()
                }

                3 -> {
                    localCommunities = communitiesAdapter.fromJson(reader)
                    localMask = localMask and 0xfffffff7.toInt()
                }

                4 -> {
                    // arrivalTimeAdapter is the nullable String adapter and is reused for
                    // departureTime and message.
                    localDepartureTime = arrivalTimeAdapter.fromJson(reader)
                    localMask = localMask and 0xffffffef.toInt()
                }

                5 -> {
                    localDestination = destinationAdapter.fromJson(reader)
                    localMask = localMask and 0xffffffdf.toInt()
                }

                6 -> {
                    localOrigin = destinationAdapter.fromJson(reader)
                    localMask = localMask and 0xffffffbf.toInt()
                }

                7 -> {
                    localState = stateAdapter.fromJson(reader)
                    localMask = localMask and 0xffffff7f.toInt()
                }

                8 -> {
                    localWeekdays = weekdaysAdapter.fromJson(reader)
                    localMask = localMask and 0xfffffeff.toInt()
                }

                9 -> {
                    localCategory = categoryAdapter.fromJson(reader)
                    localMask = localMask and 0xfffffdff.toInt()
                }

                10 -> {
                    localMessage = arrivalTimeAdapter.fromJson(reader)
                    localMask = localMask and 0xfffffbff.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffff803 has bits 2 to 10 cleared and bits 0 and 1, for identifier and title, set, so
        // this is true only when all nine defaulted properties were present and no default is
        // needed. Example: JSON with only identifier, title and state clears just bit 7, leaving
        // 0xffffff7f, which takes the reflective branch.
        if (localMask == 0xfffff803.toInt()) {
            return RideSharingRecurringRide(
                identifier = localIdentifier ?: throw Util.missingProperty("identifier", "identifier", reader),
                title = localTitle ?: throw Util.missingProperty("title", "title", reader),
                arrivalTime = localArrivalTime,
                communities = localCommunities,
                departureTime = localDepartureTime,
                destination = localDestination,
                origin = localOrigin,
                state = localState,
                weekdays = localWeekdays,
                category = localCategory,
                message = localMessage,
            )
        } else {
            // The signature is the eleven property types in declaration order, followed by the Int
            // mask and Moshi's constructor marker, so it must change whenever a property is added,
            // removed or reordered. A concurrent first call may look it up twice, which only
            // repeats the same assignment.
            val localConstructor = constructorRef ?:
            RideSharingRecurringRide::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                String::class.java,
                RideSharingLocation::class.java,
                RideSharingLocation::class.java,
                RideSharingRecurringRideState::class.java,
                Set::class.java,
                TripClassification::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }

            // Passing the mask lets the constructor substitute the declared default for every
            // property whose bit is still set; the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                if (localIdentifier == null) throw Util.missingProperty("identifier", "identifier", reader) else localIdentifier,
                if (localTitle == null) throw Util.missingProperty("title", "title", reader) else localTitle,
                localArrivalTime,
                localCommunities,
                localDepartureTime,
                localDestination,
                localOrigin,
                localState,
                localWeekdays,
                localCategory,
                localMessage,
                localMask,
                null,
            ) as RideSharingRecurringRide
        }
    }

    @Suppress("unused")
    override fun toJson(writer: JsonWriter, value_: RideSharingRecurringRide?) {
        @Suppress("NAME_SHADOWING") val value = value_ ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        // Every property is passed to its adapter, nullable ones included, in the same order as
        // options.
        writer.beginObject()
        writer.name("identifier")
        identifierAdapter.toJson(writer, value.identifier)
        writer.name("title")
        identifierAdapter.toJson(writer, value.title)
        writer.name("arrivalTime")
        arrivalTimeAdapter.toJson(writer, value.arrivalTime)
        writer.name("communities")
        communitiesAdapter.toJson(writer, value.communities)
        writer.name("departureTime")
        arrivalTimeAdapter.toJson(writer, value.departureTime)
        writer.name("destination")
        destinationAdapter.toJson(writer, value.destination)
        writer.name("origin")
        destinationAdapter.toJson(writer, value.origin)
        writer.name("state")
        stateAdapter.toJson(writer, value.state)
        writer.name("weekdays")
        weekdaysAdapter.toJson(writer, value.weekdays)
        writer.name("category")
        categoryAdapter.toJson(writer, value.category)
        writer.name("message")
        arrivalTimeAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    override fun toString(): String {
        // 46 is the exact length: 21 characters of prefix, 24 of the class name and one closing
        // parenthesis.
        return buildString(46) {
            append("GeneratedJsonAdapter(")
                .append("RideSharingRecurringRide")
                .append(")")
        }
    }

    /**
     * The order defines the indices matched in fromJson, so inserting a name shifts every later
     * branch and mask bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "identifier",
        "title",
        "arrivalTime",
        "communities",
        "departureTime",
        "destination",
        "origin",
        "state",
        "weekdays",
        "category",
        "message",
    )

    private val identifierAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "identifier",
    )
    private val arrivalTimeAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "arrivalTime",
    )
    private val communitiesAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            String::class.java,
        ),
        emptySet(),
        "communities",
    )
    private val destinationAdapter: JsonAdapter<RideSharingLocation?> = moshi.adapter(
        RideSharingLocation::class.java,
        emptySet(),
        "destination",
    )
    private val stateAdapter: JsonAdapter<RideSharingRecurringRideState?> = moshi.adapter(
        RideSharingRecurringRideState::class.java,
        emptySet(),
        "state",
    )
    private val weekdaysAdapter: JsonAdapter<Set<DayOfWeek>?> = moshi.adapter(
        Types.newParameterizedType(
            Set::class.java,
            DayOfWeek::class.java,
        ),
        emptySet(),
        "weekdays",
    )
    private val categoryAdapter: JsonAdapter<TripClassification?> = moshi.adapter(
        TripClassification::class.java,
        emptySet(),
        "category",
    )
    /**
     * Volatile so that a constructor cached by one thread is seen by others; it stays null until
     * the first read that needs defaults.
     */
    @Volatile
    private var constructorRef: Constructor<RideSharingRecurringRide>? = null
}
