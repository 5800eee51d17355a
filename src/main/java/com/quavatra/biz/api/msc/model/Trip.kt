/*
 * Models a trip returned by the API as an immutable value that Moshi builds from JSON and that
 * Android can pass between components as a Parcel. writeToParcel flattens the fields in
 * declaration order, and Creator.createFromParcel reads them back in that same order, so the two
 * must always change together. Nested types such as BoundingBox, Waypoint and TotalPrice write and
 * read their own parts through their own writeToParcel and CREATOR. Nullable numbers, booleans,
 * price and the nullable lists carry an extra int flag before their value, while strings and the
 * warnings list rely on Parcel's own null handling.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.util.ArrayList

/**
 * The generated adapter fills absent optional fields with the defaults below; the first five
 * parameters have no default and are non-null, so JSON lacking any of them fails to parse instead
 * of producing a Trip.
 */
@JsonClass(generateAdapter = true)
data class Trip (

    @Json(name = "boundingBox")
    val boundingBox: BoundingBox,

    @Json(name = "destination")
    val destination: Destination,

    @Json(name = "origin")
    val origin: Origin,

    @Json(name = "polyline")
    val polyline: String,

    @Json(name = "waypoints")
    val waypoints: List<Waypoint>,

    @Json(name = "calories")
    val calories: Int? = null,

    @Json(name = "carbonEmissions")
    val carbonEmissions: Int? = null,

    @Json(name = "contentLocale")
    val contentLocale: String? = null,

    @Json(name = "copyrights")
    val copyrights: String? = null,

    @Json(name = "description")
    val description: String? = null,

    @Json(name = "distanceInMeters")
    val distanceInMeters: Long? = null,

    @Json(name = "identifier")
    val identifier: String? = null,

    @Json(name = "isDistanceApproximated")
    val isDistanceApproximated: Boolean? = null,

    @Json(name = "maxDurationInTraffic")
    val maxDurationInTraffic: String? = null,

    @Json(name = "minDurationInTraffic")
    val minDurationInTraffic: String? = null,

    @Json(name = "price")
    val price: TotalPrice? = null,

    @Json(name = "products")
    val products: List<Product>? = null,

    @Json(name = "recordReference")
    val recordReference: String? = null,

    @Json(name = "situations")
    val situations: List<Situation>? = null,

    @Json(name = "tentative")
    val tentative: Boolean? = null,

    @Json(name = "travelDuration")
    val travelDuration: String? = null,

    @Json(name = "tspId")
    val tspId: String? = null,

    @Json(name = "updateSupported")
    val updateSupported: Boolean? = null,

    @Json(name = "warnings")
    val warnings: List<String>? = null
) : Serializable, Parcelable{

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Trip> = Creator()
    }

    class Creator : Parcelable.Creator<Trip> {
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        override fun createFromParcel(parcel: Parcel): Trip {
            // Kotlin evaluates named arguments in the order written here, which matches the order
            // of writeToParcel; moving or inserting one argument shifts every read after it and
            // misaligns the rest of the parcel.
            return Trip(
                boundingBox = BoundingBox.CREATOR.createFromParcel(parcel),
                destination = Destination.CREATOR.createFromParcel(parcel),
                origin = Origin.CREATOR.createFromParcel(parcel),
                polyline = parcel.readString()!!,
                waypoints = ArrayList<Waypoint>().apply {
                    // Reads the count written by writeToParcel, then that many waypoints; a count
                    // of 0 yields an empty list, never null, matching the non-null waypoints
                    // field.
                    repeat(parcel.readInt()) {
                        add(Waypoint.CREATOR.createFromParcel(parcel))
                    }
                },
                calories = if (parcel.readInt() == 0) null else parcel.readInt(),
                carbonEmissions = if (parcel.readInt() == 0) null else parcel.readInt(),
                contentLocale = parcel.readString(),
                copyrights = parcel.readString(),
                description = parcel.readString(),
                distanceInMeters = if (parcel.readInt() == 0) null else parcel.readLong(),
                identifier = parcel.readString(),
                isDistanceApproximated = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                maxDurationInTraffic = parcel.readString(),
                minDurationInTraffic = parcel.readString(),
                price = if (parcel.readInt() != 0) TotalPrice.CREATOR.createFromParcel(parcel) else null,
                products = if (parcel.readInt() != 0) {
                    // A null products list was written as a single 0, while an empty list was
                    // written as 1 then 0, so this branch only runs for a present list and the two
                    // cases come back distinct.
                    ArrayList<Product>().apply {
                        repeat(parcel.readInt()) {
                            add(Product.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else null,
                recordReference = parcel.readString(),
                situations = if (parcel.readInt() != 0) {
                    ArrayList<Situation>().apply {
                        repeat(parcel.readInt()) {
                            add(Situation.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else null,
                tentative = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                travelDuration = parcel.readString(),
                tspId = parcel.readString(),
                updateSupported = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                warnings = parcel.createStringArrayList()
            )
        }

        /**
         * The framework fills the returned slots itself; each starts as null, hence the nullable
         * element type.
         */
        override fun newArray(size: Int): Array<Trip?> {
            return arrayOfNulls(size)
        }
    }


    // Returning 0 declares that the flattened data holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        boundingBox.writeToParcel(parcel, flags)
        destination.writeToParcel(parcel, flags)
        origin.writeToParcel(parcel, flags)
        parcel.writeString(polyline)
        parcel.writeInt(waypoints.size)
        waypoints.forEach { it.writeToParcel(parcel, flags) }
        if (calories != null) {
            parcel.writeInt(1)
            parcel.writeInt(calories)
        } else {
            parcel.writeInt(0)
        }
        if (carbonEmissions != null) {
            parcel.writeInt(1)
            parcel.writeInt(carbonEmissions)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(contentLocale)
        parcel.writeString(copyrights)
        parcel.writeString(description)
        if (distanceInMeters != null) {
            parcel.writeInt(1)
            // The value is written as a long to match readLong on the reading side; writing it as
            // an int would leave the reader consuming bytes that belong to the next field.
            parcel.writeLong(distanceInMeters)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(identifier)
        // A nullable boolean takes up to two ints: true writes 1 then 1, false writes 1 then 0,
        // and null writes only 0, so the reader consumes the flag before deciding whether a second
        // int follows.
        if (isDistanceApproximated != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isDistanceApproximated) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(maxDurationInTraffic)
        parcel.writeString(minDurationInTraffic)
        if (price != null) {
            parcel.writeInt(1)
            price.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if (products != null) {
            parcel.writeInt(1)
            parcel.writeInt(products.size)
            products.forEach { it.writeToParcel(parcel, flags) }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(recordReference)
        // Same layout as products: flag, then size, then each situation written by its own
        // writeToParcel, read back through Situation.CREATOR.
        if (situations != null) {
            parcel.writeInt(1)
            parcel.writeInt(situations.size)
            situations.forEach { it.writeToParcel(parcel, flags) }
        } else {
            parcel.writeInt(0)
        }
        if (tentative != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (tentative) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(travelDuration)
        parcel.writeString(tspId)
        if (updateSupported != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (updateSupported) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        // writeStringList records a null list itself and createStringArrayList returns null for
        // it, so warnings needs no separate presence flag.
        parcel.writeStringList(warnings)
    }

}
