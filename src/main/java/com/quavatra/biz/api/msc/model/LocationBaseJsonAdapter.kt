/*
 * Converts LocationBase to and from a JSON object with eighteen keys. coordinate and name are
 * required; the other sixteen are optional and may be null. Nested objects go to the Moshi
 * adapters for their own types, and one String adapter serves every optional string key. fromJson
 * reads each key into a local and clears the matching mask bit for optional keys. It then calls
 * the plain constructor when every optional key appeared, or otherwise the cached default-filling
 * constructor with the mask. toJson writes all eighteen names in the order of the option list.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LocationBaseJsonAdapter(moshi: Moshi) : JsonAdapter<LocationBase>() {
    // Synthetic constructor that fills in the data class defaults for absent properties.
    @Volatile
    private var constructorRef: Constructor<LocationBase>? = null
    /**
     * selectName returns the position in this list, and that position is both the when branch and
     * the mask bit: index 5, contentLocale, clears 0x20 = 1 shl 5. Adding a key means updating
     * this list, the branch, the bit, the all-present constant, the constructor parameter types
     * and both argument lists, all in the same order.
     */
    private val options = JsonReader.Options.of(
        "coordinate",
        "name",
        "address",
        "bikesharingStation",
        "cluster",
        "contentLocale",
        "eChargingStation",
        "identifier",
        "linearDistanceInMeters",
        "locationGroupId",
        "parking",
        "pinUrl",
        "shortDescription",
        "stop",
        "termsOfServiceUrl",
        "travelDistance",
        "tspId",
        "vehicle"
    )
    private val coordinateAdapter = moshi.adapter<NormalizedWgs84Coordinate>(NormalizedWgs84Coordinate::class.java, emptySet(), "coordinate")
    private val nameAdapter = moshi.adapter<String>(String::class.java, emptySet(), "name")
    private val addressAdapter = moshi.adapter<Address>(Address::class.java, emptySet(), "address")
    private val bikesharingStationAdapter = moshi.adapter<BikesharingStation>(BikesharingStation::class.java, emptySet(), "bikesharingStation")
    private val clusterAdapter = moshi.adapter<LocationBaseCluster>(LocationBaseCluster::class.java, emptySet(), "cluster")
    /**
     * Shared by all seven optional string keys, not only contentLocale.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "contentLocale")
    private val eChargingStationAdapter = moshi.adapter<LocationBaseEChargingStation>(LocationBaseEChargingStation::class.java, emptySet(), "eChargingStation")
    /**
     * The boxed Long type is requested because linearDistanceInMeters is nullable.
     */
    private val longAdapter = moshi.adapter<Long>(Long::class.javaObjectType, emptySet(), "linearDistanceInMeters")
    private val parkingAdapter = moshi.adapter<Parking>(Parking::class.java, emptySet(), "parking")
    private val stopAdapter = moshi.adapter<LocationBaseStop>(LocationBaseStop::class.java, emptySet(), "stop")
    private val travelDistanceAdapter = moshi.adapter<LocationBaseTravelDistance>(LocationBaseTravelDistance::class.java, emptySet(), "travelDistance")
    private val vehicleAdapter = moshi.adapter<LocationBaseVehicle>(LocationBaseVehicle::class.java, emptySet(), "vehicle")

    /**
     * Every local starts null, so for optional keys only the mask can tell a missing key from an
     * explicit JSON null.
     */
    override fun fromJson(reader: JsonReader): LocationBase = reader.run {
        var coordinate: NormalizedWgs84Coordinate? = null
        var name: String? = null
        var address: Address? = null
        var bikesharingStation: BikesharingStation? = null
        var cluster: LocationBaseCluster? = null
        var contentLocale: String? = null
        var eChargingStation: LocationBaseEChargingStation? = null
        var identifier: String? = null
        var linearDistanceInMeters: Long? = null
        var locationGroupId: String? = null
        var parking: Parking? = null
        var pinUrl: String? = null
        var shortDescription: String? = null
        var stop: LocationBaseStop? = null
        var termsOfServiceUrl: String? = null
        var travelDistance: LocationBaseTravelDistance? = null
        var tspId: String? = null
        var vehicle: LocationBaseVehicle? = null
        // A cleared bit means the optional property at that position was read.
        var mask = -1
        beginObject()
        // Unknown keys are skipped. When a key repeats, the later value replaces the earlier one
        // and its bit stays cleared.
        while (hasNext()) {
            when (selectName(options)) {
                -1 -> {
                    skipName()
                    skipValue()
                }

                // A required key present with a null value fails here with unexpectedNull, while
                // an absent one is reported after the loop with missingProperty. Neither required
                // key touches the mask, since they have no default.
                0 -> coordinate = coordinateAdapter.fromJson(this) ?: throw Util.unexpectedNull("coordinate", "coordinate", this)
                1 -> name = nameAdapter.fromJson(this) ?: throw Util.unexpectedNull("name", "name", this)
                2 -> {
                    // The bit records that the key was present, not that its value was non-null,
                    // so {"address":null} still counts as supplied.
                    address = addressAdapter.fromJson(this)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    bikesharingStation = bikesharingStationAdapter.fromJson(this)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    cluster = clusterAdapter.fromJson(this)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    contentLocale = stringAdapter.fromJson(this)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    eChargingStation = eChargingStationAdapter.fromJson(this)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    identifier = stringAdapter.fromJson(this)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    linearDistanceInMeters = longAdapter.fromJson(this)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    locationGroupId = stringAdapter.fromJson(this)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    parking = parkingAdapter.fromJson(this)
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    pinUrl = stringAdapter.fromJson(this)
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    shortDescription = stringAdapter.fromJson(this)
                    mask = mask and 0x1000.inv()
                }
                13 -> {
                    stop = stopAdapter.fromJson(this)
                    mask = mask and 0x2000.inv()
                }
                14 -> {
                    termsOfServiceUrl = stringAdapter.fromJson(this)
                    mask = mask and 0x4000.inv()
                }
                15 -> {
                    travelDistance = travelDistanceAdapter.fromJson(this)
                    mask = mask and 0x8000.inv()
                }
                16 -> {
                    tspId = stringAdapter.fromJson(this)
                    mask = mask and 0x10000.inv()
                }
                17 -> {
                    vehicle = vehicleAdapter.fromJson(this)
                    mask = mask and 0x20000.inv()
                }
            }
        }
        endObject()
        // All optional properties were present, so no defaults are needed.
        if (mask == 0xfffc0003.toInt()) {
            // Reached only when mask equals 0xfffc0003. That value has bits 0 and 1 still set for
            // the two required keys, bits 2 to 17 cleared for the sixteen optional ones, and bits
            // 18 and up untouched.
            return LocationBase(
                coordinate ?: throw Util.missingProperty("coordinate", "coordinate", this),
                name ?: throw Util.missingProperty("name", "name", this),
                address,
                bikesharingStation,
                cluster,
                contentLocale,
                eChargingStation,
                identifier,
                linearDistanceInMeters,
                locationGroupId,
                parking,
                pinUrl,
                shortDescription,
                stop,
                termsOfServiceUrl,
                travelDistance,
                tspId,
                vehicle
            )
        }
        // Looked up on first need and stored in constructorRef; concurrent first calls may each do
        // the lookup and store equivalent results. The parameter list mirrors LocationBase's
        // properties in order, followed by the Int mask and the marker type. Any mismatch with the
        // class makes getDeclaredConstructor throw NoSuchMethodException.
        val constructor = constructorRef ?: LocationBase::class.java.getDeclaredConstructor(
            NormalizedWgs84Coordinate::class.java,
            String::class.java,
            Address::class.java,
            BikesharingStation::class.java,
            LocationBaseCluster::class.java,
            String::class.java,
            LocationBaseEChargingStation::class.java,
            String::class.java,
            Long::class.javaObjectType,
            String::class.java,
            Parking::class.java,
            String::class.java,
            String::class.java,
            LocationBaseStop::class.java,
            String::class.java,
            LocationBaseTravelDistance::class.java,
            String::class.java,
            LocationBaseVehicle::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // Example: JSON with only coordinate and name leaves mask at -1, so every optional
        // parameter takes its default. Adding "pinUrl" clears 0x800, so only that argument is used
        // as given. The required keys are checked here as well, because the direct path above was
        // skipped.
        constructor.newInstance(
            coordinate ?: throw Util.missingProperty("coordinate", "coordinate", this),
            name ?: throw Util.missingProperty("name", "name", this),
            address,
            bikesharingStation,
            cluster,
            contentLocale,
            eChargingStation,
            identifier,
            linearDistanceInMeters,
            locationGroupId,
            parking,
            pinUrl,
            shortDescription,
            stop,
            termsOfServiceUrl,
            travelDistance,
            tspId,
            vehicle,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: LocationBase?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            // Every name is written, including those whose values are null. Whether a null pair
            // appears in the output depends on the writer's serializeNulls setting.
            beginObject()
            name("coordinate")
            coordinateAdapter.toJson(this, value_.coordinate)
            name("name")
            nameAdapter.toJson(this, value_.name)
            name("address")
            addressAdapter.toJson(this, value_.address)
            name("bikesharingStation")
            bikesharingStationAdapter.toJson(this, value_.bikesharingStation)
            name("cluster")
            clusterAdapter.toJson(this, value_.cluster)
            name("contentLocale")
            stringAdapter.toJson(this, value_.contentLocale)
            name("eChargingStation")
            eChargingStationAdapter.toJson(this, value_.eChargingStation)
            name("identifier")
            stringAdapter.toJson(this, value_.identifier)
            name("linearDistanceInMeters")
            longAdapter.toJson(this, value_.linearDistanceInMeters)
            name("locationGroupId")
            stringAdapter.toJson(this, value_.locationGroupId)
            name("parking")
            parkingAdapter.toJson(this, value_.parking)
            name("pinUrl")
            stringAdapter.toJson(this, value_.pinUrl)
            name("shortDescription")
            stringAdapter.toJson(this, value_.shortDescription)
            name("stop")
            stopAdapter.toJson(this, value_.stop)
            name("termsOfServiceUrl")
            stringAdapter.toJson(this, value_.termsOfServiceUrl)
            name("travelDistance")
            travelDistanceAdapter.toJson(this, value_.travelDistance)
            name("tspId")
            stringAdapter.toJson(this, value_.tspId)
            name("vehicle")
            vehicleAdapter.toJson(this, value_.vehicle)
            endObject()
        }
    }

    /**
     * The capacity 34 equals the result's length: 21 characters of prefix, 12 of class name and
     * the closing parenthesis.
     */
    override fun toString() = buildString(34) {
        append("GeneratedJsonAdapter(")
        append("LocationBase")
        append(')')
    }
}
