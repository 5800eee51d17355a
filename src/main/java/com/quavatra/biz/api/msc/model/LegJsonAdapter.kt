/*
 * Converts between JSON objects and Leg values with Moshi, using one sub-adapter per field type
 * taken from the Moshi instance passed to the constructor. fromJson reads the object's keys once
 * and matches each one to an index in the options table. It stores each value in a local and
 * clears that field's bit in a presence mask. It then builds a Leg in one of two ways: through the
 * normal constructor when every optional key appeared, or otherwise through a cached defaults
 * constructor found by reflection that takes the mask. toJson writes all twenty-one keys in the
 * same order as the options table.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LegJsonAdapter
  (moshi: Moshi) : JsonAdapter<Leg>() {
    // The order of these names fixes the index that selectName returns. The when branches in
    // fromJson and the mask bits both depend on it: index n clears bit 1 shl n. Reordering or
    // inserting a name means renumbering both.
    private val options: JsonReader.Options = JsonReader.Options.of(
        "boundingBox",
        "modality",
        "polyline",
        "description",
        "distanceInMeters",
        "identifier",
        "isDistanceApproximated",
        "maxDurationInTraffic",
        "minDurationInTraffic",
        "navigationInstructions",
        "productReferences",
        "serviceCategory",
        "serviceRange",
        "situationReferences",
        "stopSequence",
        "trafficDelay",
        "transitService",
        "transportation",
        "travelDuration",
        "tspId",
        "wheelchairAccessible"
    )

    // boundingBox, modality and polyline are the required fields. Their adapters are typed
    // non-null, but fromJson still checks each result, because an explicit JSON null can come back
    // as null.
    private val boundingBoxAdapter: JsonAdapter<BoundingBox> = moshi.adapter(
        BoundingBox::class.java,
        emptySet(),
        "boundingBox"
    )
    private val modalityAdapter: JsonAdapter<Modality> = moshi.adapter(
        Modality::class.java,
        emptySet(),
        "modality"
    )
    private val polylineAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "polyline"
    )
    // This one adapter is shared by every optional String field: description, identifier, both
    // traffic durations, trafficDelay, travelDuration and tspId.
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "description"
    )
    // The boxed Long type lets distanceInMeters stay null when the key is absent or holds JSON
    // null.
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "distanceInMeters"
    )
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isDistanceApproximated"
    )
    private val navigationInstructionsAdapter: JsonAdapter<List<NavigationInstruction>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, NavigationInstruction::class.java),
        emptySet(),
        "navigationInstructions"
    )
    // This adapter is also reused for situationReferences, since both fields are List<Int>.
    private val productReferencesAdapter: JsonAdapter<List<Int>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
        emptySet(),
        "productReferences"
    )
    private val serviceCategoryAdapter: JsonAdapter<ServiceCategory?> = moshi.adapter(
        ServiceCategory::class.java,
        emptySet(),
        "serviceCategory"
    )
    private val serviceRangeAdapter: JsonAdapter<ServiceRange?> = moshi.adapter(
        ServiceRange::class.java,
        emptySet(),
        "serviceRange"
    )
    private val stopSequenceAdapter: JsonAdapter<List<JourneyPoint>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, JourneyPoint::class.java),
        emptySet(),
        "stopSequence"
    )
    private val transitServiceAdapter: JsonAdapter<LegTransitService?> = moshi.adapter(
        LegTransitService::class.java,
        emptySet(),
        "transitService"
    )
    private val transportationAdapter: JsonAdapter<Transportation?> = moshi.adapter(
        Transportation::class.java,
        emptySet(),
        "transportation"
    )

    // Set by the first fromJson call that needs the defaults constructor. @Volatile makes the
    // stored reference visible to other threads. If two threads race here, the only effect is that
    // the same lookup runs twice.
    @Volatile
    private var cachedConstructor: Constructor<Leg>? = null

    override fun toString(): String {
        return buildString(25) { append("GeneratedJsonAdapter(Leg)") }
    }

    // Returns a Leg read from the current JSON object. Throws JsonDataException when a required
    // key is absent or holds null.
    public override fun fromJson(reader: JsonReader): Leg {
        var boundingBox: BoundingBox? = null
        var modality: Modality? = null
        var polyline: String? = null
        var description: String? = null
        var distanceInMeters: Long? = null
        var identifier: String? = null
        var isDistanceApproximated: Boolean? = null
        var maxDurationInTraffic: String? = null
        var minDurationInTraffic: String? = null
        var navigationInstructions: List<NavigationInstruction>? = null
        var productReferences: List<Int>? = null
        var serviceCategory: ServiceCategory? = null
        var serviceRange: ServiceRange? = null
        var situationReferences: List<Int>? = null
        var stopSequence: List<JourneyPoint>? = null
        var trafficDelay: String? = null
        var transitService: LegTransitService? = null
        var transportation: Transportation? = null
        var travelDuration: String? = null
        var tspId: String? = null
        var wheelchairAccessible: Boolean? = null
        // Each bit marks a defaulted parameter that was not present in the JSON.
        var masc: Int = -1
        // masc starts at -1, with all bits set. Only bits 3 to 20, one for each of the eighteen
        // optional fields, are ever cleared. Bits 0 to 2, which belong to the required fields,
        // stay set.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped, both name and value, so the reader stays aligned
                    // on the next key. Unknown keys are ignored, not rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    boundingBox = boundingBoxAdapter.fromJson(reader)
                    // An explicit JSON null for a required key fails right away with
                    // unexpectedNull. A key that is missing altogether is reported after the loop
                    // with missingProperty instead.
                    if (boundingBox == null) {
                        throw Util.unexpectedNull(
                            "boundingBox",
                            "boundingBox",
                            reader
                        )
                    }
                }
                1 -> {
                    modality = modalityAdapter.fromJson(reader)
                    if (modality == null) {
                        throw Util.unexpectedNull("modality", "modality", reader)
                    }
                }
                2 -> {
                    polyline = polylineAdapter.fromJson(reader)
                    if (polyline == null) {
                        throw Util.unexpectedNull("polyline", "polyline", reader)
                    }
                }
                3 -> {
                    description = stringAdapter.fromJson(reader)
                    // Clearing bit 3 (value 8) records that description was present, even if its
                    // value was JSON null. The constructor then receives the null that was read
                    // instead of applying its default.
                    masc = masc and 8.inv()
                }
                4 -> {
                    distanceInMeters = longAdapter.fromJson(reader)
                    masc = masc and 0x10.inv()
                }
                5 -> {
                    identifier = stringAdapter.fromJson(reader)
                    masc = masc and 0x20.inv()
                }
                6 -> {
                    isDistanceApproximated = booleanAdapter.fromJson(reader)
                    masc = masc and 0x40.inv()
                }
                7 -> {
                    maxDurationInTraffic = stringAdapter.fromJson(reader)
                    masc = masc and 0x80.inv()
                }
                8 -> {
                    minDurationInTraffic = stringAdapter.fromJson(reader)
                    masc = masc and 0x100.inv()
                }
                9 -> {
                    navigationInstructions = navigationInstructionsAdapter.fromJson(reader)
                    masc = masc and 0x200.inv()
                }
                10 -> {
                    productReferences = productReferencesAdapter.fromJson(reader)
                    masc = masc and 0x400.inv()
                }
                11 -> {
                    serviceCategory = serviceCategoryAdapter.fromJson(reader)
                    masc = masc and 0x800.inv()
                }
                12 -> {
                    serviceRange = serviceRangeAdapter.fromJson(reader)
                    masc = masc and 0x1000.inv()
                }
                13 -> {
                    situationReferences = productReferencesAdapter.fromJson(reader)
                    masc = masc and 0x2000.inv()
                }
                14 -> {
                    stopSequence = stopSequenceAdapter.fromJson(reader)
                    masc = masc and 0x4000.inv()
                }
                15 -> {
                    trafficDelay = stringAdapter.fromJson(reader)
                    // -32769 equals 0x8000.inv(), so it clears bit 15. The next five constants
                    // clear bits 16 to 20 in the same way.
                    masc = masc and -32769
                }
                16 -> {
                    transitService = transitServiceAdapter.fromJson(reader)
                    masc = masc and -65537
                }
                17 -> {
                    transportation = transportationAdapter.fromJson(reader)
                    masc = masc and -131073
                }
                18 -> {
                    travelDuration = stringAdapter.fromJson(reader)
                    masc = masc and -262145
                }
                19 -> {
                    tspId = stringAdapter.fromJson(reader)
                    masc = masc and -524289
                }
                20 -> {
                    wheelchairAccessible = booleanAdapter.fromJson(reader)
                    masc = masc and -1048577
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // -2097145 is -1 with bits 3 to 20 cleared (0x1FFFF8 is 2097144), meaning every optional
        // key appeared. Example: JSON holding all 21 keys takes this branch. If only tspId is
        // missing, bit 19 stays set, masc is -1572857, and the reflective path is used.
        if (masc == -2097145) {
            // Required fields are checked in the order boundingBox, modality, polyline, so the
            // first one missing is the one reported.
            if (boundingBox == null) {
                throw Util.missingProperty("boundingBox", "boundingBox", reader)
            }
            if (modality == null) {
                throw Util.missingProperty("modality", "modality", reader)
            }
            if (polyline != null) {
                return Leg(
                    boundingBox,
                    modality,
                    polyline,
                    description,
                    distanceInMeters,
                    identifier,
                    isDistanceApproximated,
                    maxDurationInTraffic,
                    minDurationInTraffic,
                    navigationInstructions,
                    productReferences,
                    serviceCategory,
                    serviceRange,
                    situationReferences,
                    stopSequence,
                    trafficDelay,
                    transitService,
                    transportation,
                    travelDuration,
                    tspId,
                    wheelchairAccessible
                )
            }
            throw Util.missingProperty("polyline", "polyline", reader)
        }
        // This is the synthetic constructor Kotlin generates for default arguments. It takes the
        // 21 field types, then an Int mask and the DefaultConstructorMarker. For each bit still
        // set, Kotlin uses that parameter's declared default instead of the null that was passed.
        var constructor: Constructor<Leg>? = cachedConstructor
        if (constructor == null) {
            constructor = Leg::class.java.getDeclaredConstructor(
                BoundingBox::class.java,
                Modality::class.java,
                String::class.java,
                String::class.java,
                Long::class.javaObjectType,
                String::class.java,
                Boolean::class.javaObjectType,
                String::class.java,
                String::class.java,
                List::class.java,
                List::class.java,
                ServiceCategory::class.java,
                ServiceRange::class.java,
                List::class.java,
                List::class.java,
                String::class.java,
                LegTransitService::class.java,
                Transportation::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            cachedConstructor = constructor
        }
        // The required fields are checked again here so that a missing one is reported by name,
        // together with the reader's path.
        if (boundingBox == null) {
            throw Util.missingProperty("boundingBox", "boundingBox", reader)
        }
        if (modality == null) {
            throw Util.missingProperty("modality", "modality", reader)
        }
        if (polyline == null) {
            throw Util.missingProperty("polyline", "polyline", reader)
        }
        // The array has 23 slots: the 21 fields in declaration order, the mask at index 21, and a
        // null marker at index 22. This matches the parameter list looked up above.
        val args = arrayOfNulls<Any>(23)
        args[0] = boundingBox
        args[1] = modality
        args[2] = polyline
        args[3] = description
        args[4] = distanceInMeters
        args[5] = identifier
        args[6] = isDistanceApproximated
        args[7] = maxDurationInTraffic
        args[8] = minDurationInTraffic
        args[9] = navigationInstructions
        args[10] = productReferences
        args[11] = serviceCategory
        args[12] = serviceRange
        args[13] = situationReferences
        args[14] = stopSequence
        args[15] = trafficDelay
        args[16] = transitService
        args[17] = transportation
        args[18] = travelDuration
        args[19] = tspId
        args[20] = wheelchairAccessible
        args[21] = masc
        args[22] = null
        // Any exception thrown inside Leg's constructor arrives wrapped in
        // InvocationTargetException.
        val newInstance: Any = constructor!!.newInstance(*args)
        return newInstance as Leg
    }

    // Writes every key in options order and passes null fields to their nullable adapters. A null
    // Leg throws NullPointerException, so callers that need to write null must wrap this adapter
    // with nullSafe().
    public override fun toJson(writer: JsonWriter, value_: Leg?) {
        val leg = value_
        if (leg != null) {
            writer.beginObject()
            writer.name("boundingBox")
            boundingBoxAdapter.toJson(writer, leg.boundingBox)
            writer.name("modality")
            modalityAdapter.toJson(writer, leg.modality)
            writer.name("polyline")
            polylineAdapter.toJson(writer, leg.polyline)
            writer.name("description")
            var description: String? = leg.description
            stringAdapter.toJson(writer, description)
            writer.name("distanceInMeters")
            longAdapter.toJson(writer, leg.distanceInMeters)
            writer.name("identifier")
            stringAdapter.toJson(writer, leg.identifier)
            writer.name("isDistanceApproximated")
            booleanAdapter.toJson(writer, leg.isDistanceApproximated)
            writer.name("maxDurationInTraffic")
            stringAdapter.toJson(writer, leg.maxDurationInTraffic)
            writer.name("minDurationInTraffic")
            stringAdapter.toJson(writer, leg.minDurationInTraffic)
            writer.name("navigationInstructions")
            navigationInstructionsAdapter.toJson(writer, leg.navigationInstructions)
            writer.name("productReferences")
            productReferencesAdapter.toJson(writer, leg.productReferences)
            writer.name("serviceCategory")
            serviceCategoryAdapter.toJson(writer, leg.serviceCategory)
            writer.name("serviceRange")
            serviceRangeAdapter.toJson(writer, leg.serviceRange)
            writer.name("situationReferences")
            productReferencesAdapter.toJson(writer, leg.situationReferences)
            writer.name("stopSequence")
            stopSequenceAdapter.toJson(writer, leg.stopSequence)
            writer.name("trafficDelay")
            stringAdapter.toJson(writer, leg.trafficDelay)
            writer.name("transitService")
            transitServiceAdapter.toJson(writer, leg.transitService)
            writer.name("transportation")
            transportationAdapter.toJson(writer, leg.transportation)
            writer.name("travelDuration")
            stringAdapter.toJson(writer, leg.travelDuration)
            writer.name("tspId")
            stringAdapter.toJson(writer, leg.tspId)
            writer.name("wheelchairAccessible")
            booleanAdapter.toJson(writer, leg.wheelchairAccessible)
            writer.endObject()
            return
        }

        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
}
