/*
 * Turns JSON objects into Origin values and back, using one property adapter per type obtained
 * from the Moshi instance passed in. fromJson accepts names in any order, matches each against a
 * fixed option list, and records in an int bit mask which optional properties appeared. When every
 * optional property appeared, it calls the primary constructor directly. Otherwise it calls
 * Origin's synthetic defaults constructor, which is found once by reflection and cached, and
 * passes the mask so that absent properties take their declared defaults. The required coordinate
 * and departure are checked for null or absence before either constructor is invoked, and toJson
 * writes all fifteen properties in option-list order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class OriginJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Origin>() {
    /**
     * The position of each name is what selectName returns, so it fixes both the when branch that
     * handles the name and the mask bit that branch clears. The name at index i clears bit i; for
     * example, "parking" at index 10 clears bit 10 via 0xfffffbff. Reordering this list means
     * changing those branches and masks together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "coordinate",
        "departure",
        "address",
        "bikesharingStation",
        "businessHours",
        "contentLocale",
        "description",
        "identifier",
        "locationGroupId",
        "name",
        "parking",
        "products",
        "situationReferences",
        "termsOfServiceUrl",
        "tspId",
    )

    /**
     * Each property adapter is resolved once, when this adapter is constructed, and is then reused
     * for every read and write.
     */
    private val coordinateAdapter: JsonAdapter<NormalizedWgs84Coordinate> =
        moshi.adapter(
            NormalizedWgs84Coordinate::class.java,
            emptySet(),
            "coordinate",
        )

    private val departureAdapter: JsonAdapter<Departure> =
        moshi.adapter(
            Departure::class.java,
            emptySet(),
            "departure",
        )

    private val addressAdapter: JsonAdapter<Address?> =
        moshi.adapter(
            Address::class.java,
            emptySet(),
            "address",
        )

    private val bikesharingStationAdapter: JsonAdapter<BikesharingStation?> =
        moshi.adapter(
            BikesharingStation::class.java,
            emptySet(),
            "bikesharingStation",
        )

    private val businessHoursAdapter: JsonAdapter<BusinessHours?> =
        moshi.adapter(
            BusinessHours::class.java,
            emptySet(),
            "businessHours",
        )

    /**
     * This one String adapter serves all seven String properties: contentLocale, description,
     * identifier, locationGroupId, name, termsOfServiceUrl and tspId.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "contentLocale",
        )

    private val parkingAdapter: JsonAdapter<Parking?> =
        moshi.adapter(
            Parking::class.java,
            emptySet(),
            "parking",
        )

    private val productsAdapter: JsonAdapter<List<Product>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Product::class.java,
            ),
            emptySet(),
            "products",
        )

    /**
     * The elements are looked up as the boxed Integer type, because list elements are objects on
     * the JVM.
     */
    private val situationReferencesAdapter: JsonAdapter<List<Int>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Int::class.javaObjectType,
            ),
            emptySet(),
            "situationReferences",
        )

    /**
     * Cached reflective handle for the defaults constructor, which stays null until the first read
     * that lacks some optional property. Volatile makes a stored handle visible to other threads.
     * Two threads racing on the first lookup may both resolve it, and each stores the same
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Origin>? = null

    /**
     * A capacity of 28 matches the length of the fixed text, so the builder does not need to grow.
     */
    override fun toString(): String = buildString(28) { append("GeneratedJsonAdapter(Origin)") }

    /**
     * The local slots start as null so that absence can be detected after the loop. For a
     * duplicated name, the last value read wins, and clearing an already cleared bit changes
     * nothing.
     */
    override fun fromJson(reader: JsonReader): Origin {
        var coordinate: NormalizedWgs84Coordinate? = null
        var departure: Departure? = null
        var address: Address? = null
        var bikesharingStation: BikesharingStation? = null
        var businessHours: BusinessHours? = null
        var contentLocale: String? = null
        var description: String? = null
        var identifier: String? = null
        var locationGroupId: String? = null
        var name: String? = null
        var parking: Parking? = null
        var products: List<Product>? = null
        var situationReferences: List<Int>? = null
        var termsOfServiceUrl: String? = null
        var tspId: String? = null
        // Each optional property that was read clears its bit, so defaults apply only to the others
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names, for which selectName gives -1, are consumed together with
                    // their whole value, so extra JSON properties are ignored rather than
                    // rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    coordinate = coordinateAdapter.fromJson(reader)
                    // A coordinate that is present but null fails here with an unexpected-null
                    // error. This is distinct from the missing-property error raised after the
                    // loop when the name never appeared.
                    if (coordinate == null) {
                        throw Util.unexpectedNull(
                            "coordinate",
                            "coordinate",
                            reader,
                        )
                    }
                }
                1 -> {
                    departure = departureAdapter.fromJson(reader)
                    if (departure == null) {
                        throw Util.unexpectedNull(
                            "departure",
                            "departure",
                            reader,
                        )
                    }
                }
                2 -> {
                    address = addressAdapter.fromJson(reader)
                    // Bit 2 is cleared even if the JSON value was null, so an explicit null counts
                    // as present and null is passed instead of the declared default; here both are
                    // null.
                    mask1 = mask1 and 0xfffffffb.toInt()
                }
                3 -> {
                    bikesharingStation = bikesharingStationAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffff7.toInt()
                }
                4 -> {
                    businessHours = businessHoursAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffef.toInt()
                }
                5 -> {
                    contentLocale = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffdf.toInt()
                }
                6 -> {
                    description = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffbf.toInt()
                }
                7 -> {
                    identifier = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffff7f.toInt()
                }
                8 -> {
                    locationGroupId = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffeff.toInt()
                }
                9 -> {
                    name = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffdff.toInt()
                }
                10 -> {
                    parking = parkingAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffbff.toInt()
                }
                11 -> {
                    products = productsAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffff7ff.toInt()
                }
                12 -> {
                    situationReferences = situationReferencesAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffefff.toInt()
                }
                13 -> {
                    termsOfServiceUrl = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffdfff.toInt()
                }
                14 -> {
                    tspId = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffbfff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffff8003 is -1 with bits 2 through 14 cleared, which is the state after all thirteen
        // optional names were read. Bits 0 and 1 are never cleared, because the required
        // properties have no defaults. For example, if only tspId is missing, bit 14 stays set,
        // mask1 is 0xffffc003, and the else branch runs.
        if (mask1 == 0xffff8003.toInt()) {
            // Both locals can only be null here if their names never appeared, because a read null
            // value already threw inside the loop.
            if (coordinate == null) {
                throw Util.missingProperty(
                    "coordinate",
                    "coordinate",
                    reader,
                )
            }
            if (departure == null) {
                throw Util.missingProperty(
                    "departure",
                    "departure",
                    reader,
                )
            }
            return Origin(
                coordinate,
                departure,
                address,
                bikesharingStation,
                businessHours,
                contentLocale,
                description,
                identifier,
                locationGroupId,
                name,
                parking,
                products,
                situationReferences,
                termsOfServiceUrl,
                tspId,
            )
        } else {
            // Some optional properties were absent: use the synthetic defaults constructor
            var constructorRef = this.constructorRef
            // The parameter list mirrors the primary constructor's fifteen types, followed by the
            // int mask and the marker type used for Kotlin's synthetic defaults constructor. If it
            // does not match Origin's declared parameters, getDeclaredConstructor throws
            // NoSuchMethodException.
            if (constructorRef == null) {
                constructorRef = Origin::class.java.getDeclaredConstructor(
                    NormalizedWgs84Coordinate::class.java,
                    Departure::class.java,
                    Address::class.java,
                    BikesharingStation::class.java,
                    BusinessHours::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Parking::class.java,
                    List::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                    .also { this.constructorRef = it }
            }
            // These checks come after the lookup, so a read that is missing a required property
            // still resolves and caches the constructor before it fails.
            if (coordinate == null) {
                throw Util.missingProperty(
                    "coordinate",
                    "coordinate",
                    reader,
                )
            }
            if (departure == null) {
                throw Util.missingProperty(
                    "departure",
                    "departure",
                    reader,
                )
            }
            // mask1 is passed as the defaults bit field, where a set bit asks for that parameter's
            // default value instead of the value passed, and null fills the marker slot.
            return constructorRef.newInstance(
                coordinate,
                departure,
                address,
                bikesharingStation,
                businessHours,
                contentLocale,
                description,
                identifier,
                locationGroupId,
                name,
                parking,
                products,
                situationReferences,
                termsOfServiceUrl,
                tspId,
                mask1,
                null,
            )
        }
    }

    /**
     * Every property name is written, including optional ones that hold null. Whether those null
     * entries reach the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: Origin?) {
        // A null Origin is rejected instead of being written as JSON null; callers that need null
        // output wrap this adapter with nullSafe(), as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output order follows the options list, so the required coordinate and departure come
        // first.
        writer.beginObject()
        writer.name("coordinate")
        coordinateAdapter.toJson(writer, value_.coordinate)
        writer.name("departure")
        departureAdapter.toJson(writer, value_.departure)
        writer.name("address")
        addressAdapter.toJson(writer, value_.address)
        writer.name("bikesharingStation")
        bikesharingStationAdapter.toJson(writer, value_.bikesharingStation)
        writer.name("businessHours")
        businessHoursAdapter.toJson(writer, value_.businessHours)
        writer.name("contentLocale")
        stringAdapter.toJson(writer, value_.contentLocale)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("identifier")
        stringAdapter.toJson(writer, value_.identifier)
        writer.name("locationGroupId")
        stringAdapter.toJson(writer, value_.locationGroupId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("parking")
        parkingAdapter.toJson(writer, value_.parking)
        writer.name("products")
        productsAdapter.toJson(writer, value_.products)
        writer.name("situationReferences")
        situationReferencesAdapter.toJson(writer, value_.situationReferences)
        writer.name("termsOfServiceUrl")
        stringAdapter.toJson(writer, value_.termsOfServiceUrl)
        writer.name("tspId")
        stringAdapter.toJson(writer, value_.tspId)
        writer.endObject()
    }
}
