/*
 * Reads and writes RideSharingRecurringRideCreate as JSON through Moshi. fromJson keeps one
 * nullable local per property and rejects an explicit null for any of the six required keys as
 * soon as it arrives. It also records in mask0 whether the two optional keys appeared. Once the
 * object closes, a missing required key throws, and the mask chooses the plain constructor or the
 * cached defaults constructor. toJson writes all eight keys in the options order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * JsonAdapter for [RideSharingRecurringRideCreate].
 */
class RideSharingRecurringRideCreateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RideSharingRecurringRideCreate>() {
    /**
     * Indexes 0 to 5 are the required keys and 6 to 7 the optional ones; the branch numbers and
     * mask bits in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "category", "departureTime", "dLocationId", "oLocationId", "title", "weekdays",
        "communities", "message")

    private val categoryAdapter: JsonAdapter<TripClassification> = moshi.adapter(TripClassification::class.java, emptySet(), "category")
    /**
     * This one adapter decodes departureTime, dLocationId, oLocationId and title. Its non-null
     * type does not stop it returning null for a JSON null, so fromJson checks the result after
     * each read.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "departureTime")
    private val weekdaysAdapter: JsonAdapter<Set<DayOfWeek>> = moshi.adapter(Types.newParameterizedType(Set::class.java, DayOfWeek::class.java), emptySet(), "weekdays")
    private val communitiesAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "communities")
    private val messageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

    /**
     * Set on the first object missing communities or message, then reused.
     */
    @Volatile
    private var constructorRef: Constructor<RideSharingRecurringRideCreate>? = null

    override fun toString(): String {
        return buildString(52) {
            append("GeneratedJsonAdapter(").append("RideSharingRecurringRideCreate").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): RideSharingRecurringRideCreate {
        var category: TripClassification? = null
        var departureTime: String? = null
        var dLocationId: String? = null
        var oLocationId: String? = null
        var title: String? = null
        var weekdays: Set<DayOfWeek>? = null
        var communities: List<String>? = null
        var messageVal: String? = null
        // Only bits 6 (communities) and 7 (message) are ever cleared; bits 0 to 5 stay set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> category = categoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category", "category", reader)
                // A null value here throws unexpectedNull; an absent key instead throws
                // missingProperty after endObject.
                1 -> departureTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("departureTime", "departureTime", reader)
                2 -> dLocationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dLocationId", "dLocationId", reader)
                3 -> oLocationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("oLocationId", "oLocationId", reader)
                4 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                5 -> weekdays = weekdaysAdapter.fromJson(reader) ?: throw Util.unexpectedNull("weekdays", "weekdays", reader)
                6 -> {
                    communities = communitiesAdapter.fromJson(reader)
                    // -1 and 0xffffffbf clears bit 6 only.
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    messageVal = messageAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff3f is -1 with bits 6 and 7 cleared, so it is reached only when both optional
        // keys were present. If only message was sent, mask0 is 0xffffff7f and the reflective path
        // fills in the default for communities.
        if (mask0 == 0xffffff3f.toInt()) {
            // All parameters with defaults are aligned with the constructor, we can use the constructor.
            return RideSharingRecurringRideCreate(
                category = category ?: throw Util.missingProperty("category", "category", reader),
                departureTime = departureTime ?: throw Util.missingProperty("departureTime", "departureTime", reader),
                dLocationId = dLocationId ?: throw Util.missingProperty("dLocationId", "dLocationId", reader),
                oLocationId = oLocationId ?: throw Util.missingProperty("oLocationId", "oLocationId", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                weekdays = weekdays ?: throw Util.missingProperty("weekdays", "weekdays", reader),
                communities = communities,
                message = messageVal,
            )
        }
        // Reflectively invoke the synthetic defaults constructor.
        var localConstructor = constructorRef
        if (localConstructor == null) {
            // The eight property types are followed by the Int mask and DefaultConstructorMarker.
            // This matches Kotlin's defaults constructor, which uses the default for each
            // parameter whose bit is set.
            val constructors = RideSharingRecurringRideCreate::class.java.getDeclaredConstructor(TripClassification::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Set::class.java, List::class.java, String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
            localConstructor = constructors
            constructorRef = constructors
        }
        // The required values are checked again here because this path runs whenever an optional
        // key is missing, whatever the state of the required ones.
        return localConstructor.newInstance(
            category ?: throw Util.missingProperty("category", "category", reader),
            departureTime ?: throw Util.missingProperty("departureTime", "departureTime", reader),
            dLocationId ?: throw Util.missingProperty("dLocationId", "dLocationId", reader),
            oLocationId ?: throw Util.missingProperty("oLocationId", "oLocationId", reader),
            title ?: throw Util.missingProperty("title", "title", reader),
            weekdays ?: throw Util.missingProperty("weekdays", "weekdays", reader),
            communities,
            messageVal,
            mask0,
            null
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RideSharingRecurringRideCreate?
    ) {
        // A null value throws IllegalArgumentException; wrap the adapter with nullSafe() to write
        // JSON null.
        requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        // The optional keys are written too, even when null, handing the null to their adapters.
        writer.name("category")
        categoryAdapter.toJson(writer, value_.category)
        writer.name("departureTime")
        stringAdapter.toJson(writer, value_.departureTime)
        writer.name("dLocationId")
        stringAdapter.toJson(writer, value_.dLocationId)
        writer.name("oLocationId")
        stringAdapter.toJson(writer, value_.oLocationId)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("weekdays")
        weekdaysAdapter.toJson(writer, value_.weekdays)
        writer.name("communities")
        communitiesAdapter.toJson(writer, value_.communities)
        writer.name("message")
        messageAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
