/*
 * Describes a location with a required coordinate and name plus optional details such as address,
 * sharing station, parking, stop, vehicle, distances and URLs. Moshi fills it from JSON, and
 * optional keys left out of the JSON take their null defaults. Its Parcel form is positional, so
 * `writeToParcel` and the Parcel constructor must handle all eighteen fields in the same order.
 * Nullable nested objects and the nullable Long are each preceded by an int flag, 0 for null and 1
 * for present. Nullable strings carry their own null through `writeString`/`readString` and take
 * no flag.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class LocationBase(
    @Json(name = "coordinate")
    val coordinate: NormalizedWgs84Coordinate,
    @Json(name = "name")
    val name: String,
    @Json(name = "address")
    val address: Address? = null,
    @Json(name = "bikesharingStation")
    val bikesharingStation: BikesharingStation? = null,
    @Json(name = "cluster")
    val cluster: LocationBaseCluster? = null,
    @Json(name = "contentLocale")
    val contentLocale: String? = null,
    @Json(name = "eChargingStation")
    val eChargingStation: LocationBaseEChargingStation? = null,
    @Json(name = "identifier")
    val identifier: String? = null,
    @Json(name = "linearDistanceInMeters")
    val linearDistanceInMeters: Long? = null,
    @Json(name = "locationGroupId")
    val locationGroupId: String? = null,
    @Json(name = "parking")
    val parking: Parking? = null,
    @Json(name = "pinUrl")
    val pinUrl: String? = null,
    @Json(name = "shortDescription")
    val shortDescription: String? = null,
    @Json(name = "stop")
    val stop: LocationBaseStop? = null,
    @Json(name = "termsOfServiceUrl")
    val termsOfServiceUrl: String? = null,
    @Json(name = "travelDistance")
    val travelDistance: LocationBaseTravelDistance? = null,
    @Json(name = "tspId")
    val tspId: String? = null,
    @Json(name = "vehicle")
    val vehicle: LocationBaseVehicle? = null
) : Serializable, Parcelable {
    /**
     * Arguments line up with the primary constructor by position. Each `readInt() == 0` test
     * consumes the flag before deciding whether to read anything more. For example, a null address
     * was written as a single 0, so the reader returns null and the next int it reads is the
     * bikesharingStation flag. The coordinate has no flag because it is never null, and `!!` on
     * the name throws if that slot comes back null.
     */
    constructor(parcel: Parcel) : this(
        NormalizedWgs84Coordinate.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else Address.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else BikesharingStation.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else LocationBaseCluster.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else LocationBaseEChargingStation.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Parking.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else LocationBaseStop.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else LocationBaseTravelDistance.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else LocationBaseVehicle.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The coordinate is written first and without a flag, matching the first read in the
        // Parcel constructor.
        coordinate.writeToParcel(parcel, flags)
        parcel.writeString(name)
        // Writes the same 0/1 presence flag that the constructor tests before reading an Address.
        if (address == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            address.writeToParcel(parcel, flags)
        }
        if (bikesharingStation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bikesharingStation.writeToParcel(parcel, flags)
        }
        if (cluster == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cluster.writeToParcel(parcel, flags)
        }
        // No flag here; `writeString` records null itself and `readString` returns it, so
        // contentLocale round-trips as null.
        parcel.writeString(contentLocale)
        if (eChargingStation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            eChargingStation.writeToParcel(parcel, flags)
        }
        parcel.writeString(identifier)
        if (linearDistanceInMeters == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The smart cast to a non-null Long relies on `linearDistanceInMeters` being a `val`
            // of this class.
            parcel.writeLong(linearDistanceInMeters)
        }
        parcel.writeString(locationGroupId)
        if (parking == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parking.writeToParcel(parcel, flags)
        }
        parcel.writeString(pinUrl)
        parcel.writeString(shortDescription)
        if (stop == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            stop.writeToParcel(parcel, flags)
        }
        parcel.writeString(termsOfServiceUrl)
        if (travelDistance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            travelDistance.writeToParcel(parcel, flags)
        }
        // tspId and the vehicle after it are the last two positional slots; any new field must be
        // added at the same position in both methods.
        parcel.writeString(tspId)
        if (vehicle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            vehicle.writeToParcel(parcel, flags)
        }
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LocationBase> {
        override fun createFromParcel(parcel: Parcel): LocationBase {
            return LocationBase(parcel)
        }

        /**
         * Used by Android when building arrays of this type from a Parcel; every slot starts as
         * null.
         */
        override fun newArray(size: Int): Array<LocationBase?> {
            return arrayOfNulls(size)
        }
    }

}
