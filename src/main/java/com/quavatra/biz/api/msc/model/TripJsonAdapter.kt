/*
 * Converts between JSON objects and Trip values, field by field. The option table maps each known
 * key to an index, and fromJson reads the value with the adapter for that field's type. Five
 * fields are required: a JSON null for one of them throws at once, and a missing one throws after
 * the object ends. Nineteen fields are optional, and an int bit mask records which of those keys
 * appeared. The mask picks between a direct constructor call and a cached reflective constructor
 * that fills absent fields with Trip's own defaults. toJson writes all 24 properties in a fixed
 * order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class TripJsonAdapter(moshi: Moshi) : JsonAdapter<Trip>() {
    /**
     * The position of each key here is the index that selectName returns, so the when branches in
     * fromJson depend on this exact order; inserting a key shifts every later branch.
     */
    private val options = JsonReader.Options.of("boundingBox", "destination", "origin", "polyline",
            "waypoints", "calories", "carbonEmissions", "contentLocale", "copyrights", "description",
            "distanceInMeters", "identifier", "isDistanceApproximated", "maxDurationInTraffic",
            "minDurationInTraffic", "price", "products", "recordReference", "situations", "tentative",
            "travelDuration", "tspId", "updateSupported", "warnings")

    /**
     * These five adapters serve the required properties and are treated as non-nullable, so
     * fromJson converts a null result into an unexpectedNull error.
     */
    private val boundingBoxAdapter: JsonAdapter<BoundingBox> = moshi.adapter(BoundingBox::class.java,
            emptySet(), "boundingBox")

    private val destinationAdapter: JsonAdapter<Destination> = moshi.adapter(Destination::class.java,
            emptySet(), "destination")

    private val originAdapter: JsonAdapter<Origin> = moshi.adapter(Origin::class.java,
            emptySet(), "origin")

    private val polylineAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "polyline")

    private val waypointsAdapter: JsonAdapter<List<Waypoint>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            Waypoint::class.java), emptySet(), "waypoints")

    /**
     * Each nullable adapter below is shared by every optional property of its type (for example,
     * calories and carbonEmissions both use this one), even though only one field name is given
     * when it is looked up.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "calories")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "contentLocale")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "distanceInMeters")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "isDistanceApproximated")

    private val nullableTotalPriceAdapter: JsonAdapter<TotalPrice?> = moshi.adapter(TotalPrice::class.java,
            emptySet(), "price")

    private val nullableListOfProductAdapter: JsonAdapter<List<Product>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            Product::class.java), emptySet(), "products")

    private val nullableListOfSituationAdapter: JsonAdapter<List<Situation>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            Situation::class.java), emptySet(), "situations")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "warnings")

    /**
     * Holds the defaults-aware Trip constructor once fromJson first needs it; later decodes reuse
     * it instead of repeating the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Trip>? = null

    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(Trip)")
    }

    /**
     * Reads one JSON object into a Trip. It collects values into locals, skips unknown keys, and
     * checks the required fields only after endObject. It then builds the result either directly
     * or through the mask-driven constructor. If a key repeats, its last value wins.
     */
    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): Trip {
        var boundingBox: BoundingBox? = null
        var destination: Destination? = null
        var origin: Origin? = null
        var polyline: String? = null
        var waypoints: List<Waypoint>? = null
        var calories: Int? = null
        var carbonEmissions: Int? = null
        var contentLocale: String? = null
        var copyrights: String? = null
        var description: String? = null
        var distanceInMeters: Long? = null
        var identifier: String? = null
        var isDistanceApproximated: Boolean? = null
        var maxDurationInTraffic: String? = null
        var minDurationInTraffic: String? = null
        var price: TotalPrice? = null
        var products: List<Product>? = null
        var recordReference: String? = null
        var situations: List<Situation>? = null
        var tentative: Boolean? = null
        var travelDuration: String? = null
        var tspId: String? = null
        var updateSupported: Boolean? = null
        var warnings: List<String>? = null
        // Starts with all bits set. Bit n stands for constructor parameter n, and a set bit means
        // "use the default". Each optional key clears its bit, from 0x20 for calories (parameter
        // 5) up to 0x800000 for warnings (parameter 23).
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present-but-null required value fails here, naming the key. An absent key is
                // reported later by missingProperty instead.
                0 -> boundingBox = boundingBoxAdapter.fromJson(reader) ?: throw unexpectedNull("boundingBox", "boundingBox", reader)
                1 -> destination = destinationAdapter.fromJson(reader) ?: throw unexpectedNull("destination", "destination", reader)
                2 -> origin = originAdapter.fromJson(reader) ?: throw unexpectedNull("origin", "origin", reader)
                3 -> polyline = polylineAdapter.fromJson(reader) ?: throw unexpectedNull("polyline", "polyline", reader)
                4 -> waypoints = waypointsAdapter.fromJson(reader) ?: throw unexpectedNull("waypoints", "waypoints", reader)
                5 -> {
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // produces a null property rather than Trip's default.
                    calories = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    carbonEmissions = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    contentLocale = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    copyrights = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    distanceInMeters = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    identifier = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    isDistanceApproximated = nullableBooleanAdapter.fromJson(reader)
                    // -4097 is the complement of 0x1000, bit 12. The remaining branches use
                    // decimal complements for bits 13 to 23 in the same way.
                    mask0 = mask0 and -4097
                }
                13 -> {
                    maxDurationInTraffic = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -8193
                }
                14 -> {
                    minDurationInTraffic = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -16385
                }
                15 -> {
                    price = nullableTotalPriceAdapter.fromJson(reader)
                    mask0 = mask0 and -32769
                }
                16 -> {
                    products = nullableListOfProductAdapter.fromJson(reader)
                    mask0 = mask0 and -65537
                }
                17 -> {
                    recordReference = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -131073
                }
                18 -> {
                    situations = nullableListOfSituationAdapter.fromJson(reader)
                    mask0 = mask0 and -262145
                }
                19 -> {
                    tentative = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and -524289
                }
                20 -> {
                    travelDuration = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -1048577
                }
                21 -> {
                    tspId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -2097153
                }
                22 -> {
                    updateSupported = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and -4194305
                }
                23 -> {
                    warnings = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and -8388609
                }
                -1 -> {
                    // Unknown keys are consumed, name and value, so the reader stays aligned for
                    // the next property.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16777185 is 0xFF00001F: bits 0 to 4 are still set and bits 5 to 23 are all cleared,
        // which holds only when every optional key appeared. If only calories is absent, bit 5
        // stays set, the mask is -16777153, and the reflective path runs so that calories takes
        // its default.
        if (mask0 == -16777185) {
            return Trip(
                    boundingBox = boundingBox ?: throw missingProperty("boundingBox", "boundingBox", reader),
                    destination = destination ?: throw missingProperty("destination", "destination", reader),
                    origin = origin ?: throw missingProperty("origin", "origin", reader),
                    polyline = polyline ?: throw missingProperty("polyline", "polyline", reader),
                    waypoints = waypoints ?: throw missingProperty("waypoints", "waypoints", reader),
                    calories = calories,
                    carbonEmissions = carbonEmissions,
                    contentLocale = contentLocale,
                    copyrights = copyrights,
                    description = description,
                    distanceInMeters = distanceInMeters,
                    identifier = identifier,
                    isDistanceApproximated = isDistanceApproximated,
                    maxDurationInTraffic = maxDurationInTraffic,
                    minDurationInTraffic = minDurationInTraffic,
                    price = price,
                    products = products,
                    recordReference = recordReference,
                    situations = situations,
                    tentative = tentative,
                    travelDuration = travelDuration,
                    tspId = tspId,
                    updateSupported = updateSupported,
                    warnings = warnings
            )
        }
        // Looks up the constructor with all 24 property types followed by an int mask and the
        // default-constructor marker; it is stored in constructorRef on first use.
        val localConstructor = constructorRef ?: Trip::class.java.getDeclaredConstructor(BoundingBox::class.java,
                Destination::class.java, Origin::class.java, String::class.java, List::class.java, Int::class.javaObjectType,
                Int::class.javaObjectType, String::class.java, String::class.java, String::class.java, Long::class.javaObjectType,
                String::class.java, Boolean::class.javaObjectType, String::class.java, String::class.java, TotalPrice::class.java,
                List::class.java, String::class.java, List::class.java, Boolean::class.javaObjectType, String::class.java,
                String::class.java, Boolean::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // The required fields are checked again here because this path does not go through the
        // named call above. mask0 tells the constructor which parameters to default, and null
        // fills the marker slot.
        return localConstructor.newInstance(boundingBox ?: throw missingProperty("boundingBox", "boundingBox", reader),
                destination ?: throw missingProperty("destination", "destination", reader),
                origin ?: throw missingProperty("origin", "origin", reader),
                polyline ?: throw missingProperty("polyline", "polyline", reader),
                waypoints ?: throw missingProperty("waypoints", "waypoints", reader),
                calories, carbonEmissions, contentLocale, copyrights, description, distanceInMeters,
                identifier, isDistanceApproximated, maxDurationInTraffic, minDurationInTraffic, price,
                products, recordReference, situations, tentative, travelDuration, tspId, updateSupported,
                warnings, mask0, null)
    }

    /**
     * Writes every Trip property as one JSON object, delegating each value to the same adapter
     * fromJson uses for that field.
     */
    override fun toJson(writer: JsonWriter, value_: Trip?) {
        // A null Trip is rejected; callers that need to write null must use the nullSafe()
        // wrapper.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Names are written even for null optional values; whether those names actually appear in
        // the output depends on the writer's serializeNulls setting.
        writer.name("boundingBox")
        boundingBoxAdapter.toJson(writer, value_.boundingBox)
        writer.name("destination")
        destinationAdapter.toJson(writer, value_.destination)
        writer.name("origin")
        originAdapter.toJson(writer, value_.origin)
        writer.name("polyline")
        polylineAdapter.toJson(writer, value_.polyline)
        writer.name("waypoints")
        waypointsAdapter.toJson(writer, value_.waypoints)
        writer.name("calories")
        nullableIntAdapter.toJson(writer, value_.calories)
        writer.name("carbonEmissions")
        nullableIntAdapter.toJson(writer, value_.carbonEmissions)
        writer.name("contentLocale")
        nullableStringAdapter.toJson(writer, value_.contentLocale)
        writer.name("copyrights")
        nullableStringAdapter.toJson(writer, value_.copyrights)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("distanceInMeters")
        nullableLongAdapter.toJson(writer, value_.distanceInMeters)
        writer.name("identifier")
        nullableStringAdapter.toJson(writer, value_.identifier)
        writer.name("isDistanceApproximated")
        nullableBooleanAdapter.toJson(writer, value_.isDistanceApproximated)
        writer.name("maxDurationInTraffic")
        nullableStringAdapter.toJson(writer, value_.maxDurationInTraffic)
        writer.name("minDurationInTraffic")
        nullableStringAdapter.toJson(writer, value_.minDurationInTraffic)
        writer.name("price")
        nullableTotalPriceAdapter.toJson(writer, value_.price)
        writer.name("products")
        nullableListOfProductAdapter.toJson(writer, value_.products)
        writer.name("recordReference")
        nullableStringAdapter.toJson(writer, value_.recordReference)
        writer.name("situations")
        nullableListOfSituationAdapter.toJson(writer, value_.situations)
        writer.name("tentative")
        nullableBooleanAdapter.toJson(writer, value_.tentative)
        writer.name("travelDuration")
        nullableStringAdapter.toJson(writer, value_.travelDuration)
        writer.name("tspId")
        nullableStringAdapter.toJson(writer, value_.tspId)
        writer.name("updateSupported")
        nullableBooleanAdapter.toJson(writer, value_.updateSupported)
        writer.name("warnings")
        nullableListOfStringAdapter.toJson(writer, value_.warnings)
        writer.endObject()
    }
}
