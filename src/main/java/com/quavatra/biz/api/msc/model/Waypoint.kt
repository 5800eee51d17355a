/*
 * Models one stop of a route, mapped from JSON by Moshi and passed between Android components as a
 * Parcel. writeToParcel and CREATOR.createFromParcel are a matched pair. The writer emits arrival,
 * coordinate and leg first, then each optional field in declaration order, and the reader must
 * consume the same values in the same order. Optional nested objects, the Boolean and both lists
 * get an int presence flag first. Nullable strings are written without a flag because Parcel
 * strings carry their own null marker.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Waypoint(
    @Json(name = "arrival")
    val arrival: Arrival,

    @Json(name = "coordinate")
    val coordinate: NormalizedWgs84Coordinate,

    @Json(name = "leg")
    val leg: Leg,

    @Json(name = "address")
    val address: Address? = null,

    @Json(name = "bikesharingStation")
    val bikesharingStation: BikesharingStation? = null,

    @Json(name = "businessHours")
    val businessHours: BusinessHours? = null,

    @Json(name = "contentLocale")
    val contentLocale: String? = null,

    @Json(name = "departure")
    val departure: Departure? = null,

    @Json(name = "description")
    val description: String? = null,

    @Json(name = "identifier")
    val identifier: String? = null,

    @Json(name = "locationGroupId")
    val locationGroupId: String? = null,

    @Json(name = "name")
    val name: String? = null,

    @Json(name = "parking")
    val parking: Parking? = null,

    @Json(name = "pointOfInterest")
    val pointOfInterest: Boolean? = null,

    @Json(name = "products")
    val products: List<Product>? = null,

    @Json(name = "situationReferences")
    val situationReferences: List<Int>? = null,

    @Json(name = "termsOfServiceUrl")
    val termsOfServiceUrl: String? = null,

    @Json(name = "tspId")
    val tspId: String? = null,

    @Json(name = "wait")
    val wait: String? = null
) : Serializable, Parcelable {
    /**
     * Required fields go first with no flag, since they can never be null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        arrival.writeToParcel(parcel, flags)
        coordinate.writeToParcel(parcel, flags)
        leg.writeToParcel(parcel, flags)
        // Flag 0 means null and nothing follows; flag 1 means the nested object's own parcel data
        // follows. Any new field needs a write here and a read at the same position in
        // createFromParcel, or every later read is shifted.
        if (address == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            address.writeToParcel(parcel, flags)
        }
        if (bikesharingStation == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            bikesharingStation.writeToParcel(parcel, flags)
        }
        if (businessHours == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            businessHours.writeToParcel(parcel, flags)
        }
        // writeString accepts null, so nullable strings need no presence flag.
        parcel.writeString(contentLocale)
        if (departure == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            departure.writeToParcel(parcel, flags)
        }
        parcel.writeString(description)
        parcel.writeString(identifier)
        parcel.writeString(locationGroupId)
        parcel.writeString(name)
        if (parking == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parking.writeToParcel(parcel, flags)
        }
        // A present Boolean takes two ints: flag 1, then 1 for true or 0 for false. So false is
        // written as 1, 0.
        if (pointOfInterest == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (pointOfInterest) 1 else 0)
        }
        // Lists are written as flag, size, then elements, so two products become 1, 2, then each
        // Product's data. An empty list writes 1, 0 and reads back as empty, not null.
        if (products == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(products.size)
            products.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // A list such as [5, 9] is written as the ints 1, 2, 5, 9.
        if (situationReferences == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(situationReferences.size)
            situationReferences.forEach {
                parcel.writeInt(it)
            }
        }
        parcel.writeString(termsOfServiceUrl)
        parcel.writeString(tspId)
        parcel.writeString(wait)
    }

    /**
     * 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Waypoint> {
            override fun createFromParcel(p: Parcel): Waypoint {
                // A non-zero presence flag means the optional value follows
                fun Int.has() = this != 0
                // Kotlin evaluates arguments in the order written, so the reads below happen in
                // this exact sequence, mirroring writeToParcel.
                return Waypoint(
                    arrival = Arrival.CREATOR.createFromParcel(p),
                    coordinate = NormalizedWgs84Coordinate.CREATOR.createFromParcel(p),
                    leg = Leg.CREATOR.createFromParcel(p),
                    address = if (p.readInt()
                            .has()
                    ) Address.CREATOR.createFromParcel(p) else null,
                    bikesharingStation = if (p.readInt()
                            .has()
                    ) BikesharingStation.CREATOR.createFromParcel(p) else null,
                    businessHours = if (p.readInt()
                            .has()
                    ) BusinessHours.CREATOR.createFromParcel(p) else null,
                    contentLocale = p.readString(),
                    departure = if (p.readInt().has()) Departure.CREATOR.createFromParcel(p) else null,
                    description = p.readString(),
                    identifier = p.readString(),
                    locationGroupId = p.readString(),
                    name = p.readString(),
                    parking = if (p.readInt().has()) Parking.CREATOR.createFromParcel(p) else null,
                    pointOfInterest = if (p.readInt().has()) (p.readInt() != 0) else null,
                    products = if (p.readInt().has()) buildList {
                        // The size int is read once, before any element, and each repeat then
                        // reads one Product.
                        repeat(p.readInt()) { add(Product.CREATOR.createFromParcel(p)) }
                    } else null,
                    situationReferences = if (p.readInt()
                            .has()
                    ) buildList { repeat(p.readInt()) { add(p.readInt()) } } else null,
                    termsOfServiceUrl = p.readString(),
                    tspId = p.readString(),
                    wait = p.readString()
                )
            }

            // Creates an all-null array of the requested size for the framework to fill.
            override fun newArray(size: Int) = arrayOfNulls<Waypoint>(size)
        }
    }
}
