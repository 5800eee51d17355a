/*
 * Models a location that Moshi parses from JSON and that can be sent between Android components as
 * a Parcelable; it is also marked Serializable. writeToParcel flattens the fields in declaration
 * order and hands each nested object to its own writeToParcel. Creator.createFromParcel reads them
 * back in the same order to rebuild the instance. Optional objects and lists are preceded by an
 * int presence flag, and lists also by an element count. Child locations go through the same
 * CREATOR recursively, so a whole tree of locations round-trips in one pass.
 */
package com.quavatra.biz.api.msc.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Moshi's generated adapter fills any absent optional key with its default of null. A missing or
 * null coordinate or name makes parsing fail, because those two have no default.
 */
@JsonClass(generateAdapter = true)
data class Location(
    @Json(name = "coordinate") val coordinate: NormalizedWgs84Coordinate,
    @Json(name = "name") val name: String,
    @Json(name = "address") val address: Address? = null,
    @Json(name = "bikesharingStation") val bikesharingStation: BikesharingStation? = null,
    @Json(name = "businessHours") val businessHours: BusinessHours? = null,
    @Json(name = "contentLocale") val contentLocale: String? = null,
    @Json(name = "copyrights") val copyrights: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "eChargingStations") val eChargingStations: List<EChargingStation>? = null,
    @Json(name = "identifier") val identifier: String? = null,
    @Json(name = "images") val images: List<Image>? = null,
    @Json(name = "locationGroupId") val locationGroupId: String? = null,
    @Json(name = "locations") val locations: List<Location>? = null,
    @Json(name = "parking") val parking: Parking? = null,
    @Json(name = "paymentOptions") val paymentOptions: List<PaymentOption>? = null,
    @Json(name = "priceInfo") val priceInfo: String? = null,
    @Json(name = "products") val products: List<Product>? = null,
    @Json(name = "shortDescription") val shortDescription: String? = null,
    @Json(name = "situations") val situations: List<Situation>? = null,
    @Json(name = "stop") val stop: LocationStop? = null,
    @Json(name = "termsOfServiceUrl") val termsOfServiceUrl: String? = null,
    @Json(name = "tspId") val tspId: String? = null,
    @Json(name = "vehicle") val vehicle: LocationVehicle? = null
) : Serializable, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Location> = Creator()
    }

    // Rebuilds a Location from the exact byte sequence that writeToParcel produces.
    class Creator : Parcelable.Creator<Location> {
        /**
         * Each read must match writeToParcel in position and type. Adding, removing or reordering
         * a field on only one side shifts every later read, so the reads then return garbage or
         * throw.
         */
        override fun createFromParcel(parcel: Parcel): Location {
            val coordinate = NormalizedWgs84Coordinate.CREATOR.createFromParcel(parcel)
            // name is always written, so a null here means the parcel is out of step with
            // writeToParcel.
            val name = parcel.readString()!!
            // A flag of 0 means the writer stored null and nothing follows. Any other value means
            // an Address payload comes next.
            val address = if (parcel.readInt() == 0) null else Address.CREATOR.createFromParcel(
                parcel
            )
            val bikesharingStation = if (parcel.readInt() == 0) null else BikesharingStation.CREATOR.createFromParcel(
                parcel
            )
            val businessHours = if (parcel.readInt() == 0) null else BusinessHours.CREATOR.createFromParcel(
                parcel
            )
            // readString gives back null for a string that was written as null, so plain nullable
            // strings need no extra flag.
            val contentLocale = parcel.readString()
            val copyrights = parcel.readString()
            val description = parcel.readString()
            // Two ints precede the elements. For example, two stations arrive as 1, 2 and then two
            // station payloads, while a null list is just 0. An empty list arrives as 1, 0 and is
            // restored as an empty list, not as null.
            val eChargingStations = if (parcel.readInt() == 0) {
                null
            } else {
                // Array calls its initializer in index order, so the elements are read one after
                // another in the order they were written.
                Array(parcel.readInt()) {
                    EChargingStation.CREATOR.createFromParcel(parcel)
                }.toList()
            }
            val identifier = parcel.readString()
            val images = if (parcel.readInt() == 0) {
                null
            } else {
                Array(parcel.readInt()) {
                    Image.CREATOR.createFromParcel(parcel)
                }.toList()
            }
            val locationGroupId = parcel.readString()
            val locations = if (parcel.readInt() == 0) {
                null
            } else {
                Array(parcel.readInt()) {
                    // This is a recursive read. Each child location consumes its own full layout
                    // before the next sibling starts.
                    Location.CREATOR.createFromParcel(parcel)
                }.toList()
            }
            val parking = if (parcel.readInt() == 0) null else Parking.CREATOR.createFromParcel(
                parcel
            )
            val paymentOptions = if (parcel.readInt() == 0) {
                null
            } else {
                Array(parcel.readInt()) {
                    // Payment options are stored by enum name. valueOf throws
                    // IllegalArgumentException if the name matches no current PaymentOption entry.
                    PaymentOption.valueOf(parcel.readString()!!)
                }.toList()
            }
            val priceInfo = parcel.readString()
            val products = if (parcel.readInt() == 0) {
                null
            } else {
                Array(parcel.readInt()) {
                    Product.CREATOR.createFromParcel(parcel)
                }.toList()
            }
            val shortDescription = parcel.readString()
            val situations = if (parcel.readInt() == 0) {
                null
            } else {
                Array(parcel.readInt()) {
                    Situation.CREATOR.createFromParcel(parcel)
                }.toList()
            }
            val stop = if (parcel.readInt() == 0) null else LocationStop.CREATOR.createFromParcel(
                parcel
            )
            val termsOfServiceUrl = parcel.readString()
            val tspId = parcel.readString()
            val vehicle = if (parcel.readInt() == 0) null else LocationVehicle.CREATOR.createFromParcel(
                parcel
            )
            // The arguments are positional, so their order must follow the constructor's parameter
            // order.
            return Location(
                coordinate, name, address, bikesharingStation, businessHours, contentLocale,
                copyrights, description, eChargingStations, identifier, images, locationGroupId,
                locations, parking, paymentOptions, priceInfo, products, shortDescription,
                situations, stop, termsOfServiceUrl, tspId, vehicle
            )
        }

        /**
         * Parcel uses this to allocate typed arrays. The slots stay null until the framework fills
         * them.
         */
        override fun newArray(size: Int): Array<Location?> {
            return arrayOfNulls(size)
        }
    }

    // Returning 0 flags no special contents, such as file descriptors, for this object.
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are written as a presence flag; lists then carry their size before the elements.
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        // The coordinate is never null, so it is written directly with no presence flag. Its bytes
        // come first, matching the first read in createFromParcel.
        coordinate.writeToParcel(
            parcel,
            flags
        )
        // name is not nullable, so the reader can safely assert non-null on it.
        parcel.writeString(name)
        // For every optional object, write 1 and then the object's own bytes, or write just 0.
        // createFromParcel tests the same int to decide whether to read a payload.
        if (address == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            address.writeToParcel(
                parcel,
                flags
            )
        }
        if (bikesharingStation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bikesharingStation.writeToParcel(parcel, flags)
        }
        if (businessHours == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            businessHours.writeToParcel(
                parcel,
                flags
            )
        }
        parcel.writeString(contentLocale)
        parcel.writeString(copyrights)
        parcel.writeString(description)
        if (eChargingStations == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the elements so the reader knows how many entries to consume
            // before the next field.
            parcel.writeInt(eChargingStations.size)
            eChargingStations.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(identifier)
        if (images == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(images.size)
            images.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(locationGroupId)
        if (locations == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Each child location writes its complete layout, nested lists included, before the
            // next sibling is written.
            parcel.writeInt(locations.size)
            locations.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (parking == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parking.writeToParcel(
                parcel,
                flags
            )
        }
        if (paymentOptions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(paymentOptions.size)
            // Only the enum name is written, so renaming a PaymentOption entry breaks reading
            // parcels that hold the old name.
            paymentOptions.forEach { parcel.writeString(it.name) }
        }
        parcel.writeString(priceInfo)
        if (products == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(products.size)
            products.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(shortDescription)
        if (situations == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(situations.size)
            situations.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (stop == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            stop.writeToParcel(
                parcel,
                flags
            )
        }
        parcel.writeString(termsOfServiceUrl)
        parcel.writeString(tspId)
        // vehicle is the last field, matching the final read in createFromParcel. Any new field
        // must be appended at the same position in both methods.
        if (vehicle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            vehicle.writeToParcel(
                parcel,
                flags
            )
        }
    }
}
