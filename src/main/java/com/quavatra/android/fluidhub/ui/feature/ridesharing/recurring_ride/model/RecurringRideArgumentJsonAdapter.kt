/*
 * Converts RecurringRideArgument to and from a JSON object whose seven keys match its property
 * names. The delegate adapters are resolved once from the Moshi instance in the constructor.
 * fromJson accepts keys in any order and skips unknown ones. It rejects an explicit null as soon
 * as it is read, and a missing key only after the object closes. toJson refuses a null value and
 * writes every property in a fixed order.
 */
package com.quavatra.android.fluidhub.ui.feature.ridesharing.recurring_ride.model

import com.quavatra.biz.api.msc.model.TripClassification
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.DayOfWeek
import java.time.LocalTime

internal class RecurringRideArgumentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RecurringRideArgument>() {

    /**
     * The position of each name is the index selectName returns, so the when branches 0 to 6 must
     * follow this order. For example, "title" yields 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "category",
        "departureTime",
        "originLocationId",
        "destinationLocationId",
        "title",
        "message",
        "weekdays",
    )
    private val tripClassificationAdapter: JsonAdapter<TripClassification> =
        moshi.adapter(
            TripClassification::class.java, emptySet(),
            "category"
        )
    private val localTimeAdapter: JsonAdapter<LocalTime> = moshi.adapter(
        LocalTime::class.java,
        emptySet(),
        "departureTime",
    )
    /**
     * One String adapter serves all four string properties: both location ids, title and message.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "originLocationId",
    )
    /**
     * Types builds the parameterized List<DayOfWeek> type, so Moshi resolves a list adapter whose
     * elements go through the DayOfWeek adapter.
     */
    private val listOfDayOfWeekAdapter: JsonAdapter<List<DayOfWeek>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            DayOfWeek::class.java,
        ),
        emptySet(),
        "weekdays",
    )

    /**
     * Each local stays null until its key is read. A repeated key simply overwrites the earlier
     * value.
     */
    override fun fromJson(reader: JsonReader): RecurringRideArgument {
        var category: TripClassification? = null
        var departureTime: LocalTime? = null
        var originLocationId: String? = null
        var destinationLocationId: String? = null
        var title: String? = null
        var message: String? = null
        var weekdays: List<DayOfWeek>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null fails at once with the data exception built by
                // Util.unexpectedNull, which names the property and the reader's path.
                0 -> category = tripClassificationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category", "category", reader)

                1 -> departureTime = localTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("departureTime", "departureTime", reader)

                2 -> originLocationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("originLocationId", "originLocationId", reader)

                3 -> destinationLocationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "destinationLocationId", "destinationLocationId",
                    reader,
                )

                4 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)

                5 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)

                // An empty weekdays array is accepted. Only null is rejected.
                6 -> weekdays = listOfDayOfWeekAdapter.fromJson(reader) ?: throw Util.unexpectedNull("weekdays", "weekdays", reader)
            }
        }
        reader.endObject()
        // Missing keys are detected only after the whole object is read, and they are checked in
        // constructor order. An object lacking both title and message reports title.
        return RecurringRideArgument(
            category = category ?: throw Util.missingProperty("category", "category", reader),
            departureTime = departureTime
                ?: throw Util.missingProperty("departureTime", "departureTime", reader),
            originLocationId = originLocationId
                ?: throw Util.missingProperty("originLocationId", "originLocationId", reader),
            destinationLocationId = destinationLocationId ?: throw Util.missingProperty(
                "destinationLocationId",
                "destinationLocationId",
                reader,
            ),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
            weekdays = weekdays ?: throw Util.missingProperty("weekdays", "weekdays", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: RecurringRideArgument?,
    ) {
        // A null argument is refused. A caller that needs to write null must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seven names are written in declaration order without null checks, because every
        // property is non-null.
        writer.beginObject()
        writer.name("category")
        tripClassificationAdapter.toJson(writer, value.category)
        writer.name("departureTime")
        localTimeAdapter.toJson(writer, value.departureTime)
        writer.name("originLocationId")
        stringAdapter.toJson(writer, value.originLocationId)
        writer.name("destinationLocationId")
        stringAdapter.toJson(writer, value.destinationLocationId)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("weekdays")
        listOfDayOfWeekAdapter.toJson(writer, value.weekdays)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RecurringRideArgument)"
}
