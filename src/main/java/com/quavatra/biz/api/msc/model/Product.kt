/*
 * Product carries one offered product and can be moved three ways: by Moshi as JSON through the
 * generated adapter, by Java serialization, and between Android components as a Parcelable.
 * writeToParcel lays the fields out in one fixed order, and Creator.createFromParcel reads them
 * back in the same order, so the two methods must be changed together. Each nullable object or
 * number is preceded by an int flag, 0 for null and 1 for present. Each list is written as that
 * flag, then its size, then its elements. The CREATOR field in the companion object hands the
 * Creator to the Android framework.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * Describes products.
 *
 */
@JsonClass(generateAdapter = true)
data class Product(

    @Json(name = "productType")
    val productType: ProductType,

    @Json(name = "tspId")
    val tspId: String,

    @Json(name = "bookingDeepLink")
    val bookingDeepLink: ProductBookingDeepLink? = null,

    /**
     * The language and country of the item.
     */
    @Json(name = "contentLocale")
    val contentLocale: String? = null,

    /**
     * Description of the product.
     */
    @Json(name = "description")
    val description: String? = null,

    @Json(name = "destination")
    val destination: LocationProduct? = null,

    @Json(name = "identifier")
    val identifier: String? = null,

    @Json(name = "images")
    val images: List<Image>? = null,

    @Json(name = "itemDetails")
    val itemDetails: ProductItemDetails? = null,

    /**
     * Name of the product.
     */
    @Json(name = "name")
    val name: String? = null,

    @Json(name = "offerRequired")
    val offerRequired: Boolean? = false,

    @Json(name = "origin")
    val origin: LocationProduct? = null,

    @Json(name = "parkingDetails")
    val parkingDetails: ProductParkingDetails? = null,

    @Json(name = "price")
    val price: Price? = null,

    /**
     * Reference of the product itself.
     */
    @Json(name = "productReference")
    val productReference: String? = null,

    @Json(name = "recurringBilling")
    val recurringBilling: ProductRecurringBilling? = null,

    @Json(name = "reference")
    val reference: Int? = null,

    @Json(name = "rideDetails")
    val rideDetails: ProductRideDetails? = null,

    @Json(name = "rideSharingDetails")
    val rideSharingDetails: ProductRideSharingDetails? = null,

    @Json(name = "roomDetails")
    val roomDetails: ProductRoomDetails? = null,

    @Json(name = "selection")
    val selection: ProductSelection? = null,

    /**
     * Describes the terms of the product.
     */
    @Json(name = "terms")
    val terms: String? = null,

    /**
     * Specific terms and conditions for this product.
     */
    @Json(name = "termsAndConditions")
    val termsAndConditions: List<TermsAndConditionsEntry>? = null,

    @Json(name = "termsOfServiceUrl")
    val termsOfServiceUrl: String? = null,

    @Json(name = "ticketDetails")
    val ticketDetails: ProductTicketDetails? = null,

    @Json(name = "vehicleDetails")
    val vehicleDetails: ProductVehicleDetails? = null,

    @Json(name = "vehicleOnDemandDetails")
    val vehicleOnDemandDetails: ProductVehicleOnDemandDetails? = null
) : Serializable, Parcelable {

    // Writes every property in constructor order. Nested objects go through their own
    // writeToParcel rather than writeParcelable, so no class name is stored, and the reader must
    // call the matching CREATOR directly.
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        // The enum is stored by its constant name, which createFromParcel turns back with valueOf.
        // The name must therefore match a ProductType constant exactly.
        parcel.writeString(productType.name)
        parcel.writeString(tspId)
        // Presence flag pattern: for example, a null bookingDeepLink writes only the int 0, while
        // a present one writes 1 followed by the link's own fields.
        if (bookingDeepLink == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bookingDeepLink.writeToParcel(parcel, flags)
        }
        // Strings need no flag, because writeString accepts null and readString returns it again.
        parcel.writeString(contentLocale)
        parcel.writeString(description)
        if (destination == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            destination.writeToParcel(parcel, flags)
        }
        parcel.writeString(identifier)
        // A list is written as flag, count, elements. For example, two images become 1, 2, and
        // then each image's data. An empty list becomes 1, 0 and is read back as an empty list,
        // not null.
        if (images == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count has to come before the elements so the reader knows how many Image entries
            // to consume.
            parcel.writeInt(images.size)
            for (`$one`: Image in images) {
                `$one`.writeToParcel(parcel, flags)
            }
        }

        if (itemDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            itemDetails.writeToParcel(parcel, flags)
        }
        parcel.writeString(name)
        // The flag keeps null apart from false. Null writes 0, false writes 1 then 0, and true
        // writes 1 then 1.
        if (offerRequired == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if ((offerRequired)) 1 else 0)    //write boolean as int.
        }
        if (origin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            origin.writeToParcel(parcel, flags)
        }
        if (parkingDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parkingDetails.writeToParcel(parcel, flags)
        }
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            price.writeToParcel(parcel, flags)
        }
        parcel.writeString(productReference)
        if (recurringBilling == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            recurringBilling.writeToParcel(parcel, flags)
        }
        // A nullable Int uses the same flag. For example, reference 42 is written as 1 then 42, so
        // 0 alone means null and not the value zero.
        if (reference == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(reference)
        }
        if (rideDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rideDetails.writeToParcel(parcel, flags)
        }
        if (rideSharingDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rideSharingDetails.writeToParcel(parcel, flags)
        }
        if (roomDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            roomDetails.writeToParcel(parcel, flags)
        }
        if (selection == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            selection.writeToParcel(parcel, flags)
        }
        parcel.writeString(terms)
        // Same flag, count and elements layout as images, using the entries' own writeToParcel.
        if (termsAndConditions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(termsAndConditions.size)
            for (`$one`: TermsAndConditionsEntry in termsAndConditions) {
                `$one`.writeToParcel(parcel, flags)
            }
        }

        parcel.writeString(termsOfServiceUrl)
        if (ticketDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            ticketDetails.writeToParcel(parcel, flags)
        }
        if (vehicleDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            vehicleDetails.writeToParcel(parcel, flags)
        }
        if (vehicleOnDemandDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            vehicleOnDemandDetails.writeToParcel(parcel, flags)
        }
    }

    // Returns 0 because the object has no special contents such as file descriptors to report.
    override fun describeContents(): Int {
        return 0
    }

    // Rebuilds a Product by reading values in exactly the order writeToParcel wrote them. Any
    // mismatch shifts every later read onto the wrong bytes.
    class Creator : Parcelable.Creator<Product> {

        /**
         * Each flag is read first, and the value or nested object is read only when the flag is
         * non-zero, mirroring the writer's if/else branches.
         */
        override fun createFromParcel(parcel: Parcel): Product {
            // The !! throws NullPointerException if the stored name is null, and valueOf throws
            // IllegalArgumentException if no ProductType constant has that name.
            val productType = ProductType.valueOf(parcel.readString()!!)
            // tspId is non-null in the constructor, so a null string here fails with
            // NullPointerException instead of producing a Product.
            val tspId = parcel.readString()!!
            // A flag of 0 yields null, and anything else hands the parcel to
            // ProductBookingDeepLink.CREATOR, which consumes that object's fields.
            val bookingDeepLink =
                if (parcel.readInt() == 0) null else ProductBookingDeepLink.CREATOR.createFromParcel(parcel)
            val contentLocale = parcel.readString()
            val description = parcel.readString()
            val destination = if (parcel.readInt() == 0) null else LocationProduct.CREATOR.createFromParcel(parcel)
            val identifier = parcel.readString()
            // Declared outside the if so that both branches assign it exactly once before it is
            // passed to the constructor.
            val images: ArrayList<Image>?
            if (parcel.readInt() == 0) {
                images = null
            } else {
                // element count precedes the list entries
                val size = parcel.readInt()
                images = ArrayList(size)
                // Reads exactly size entries. A negative size would already have failed in the
                // ArrayList constructor above.
                for (index in 0 until size) {
                    images.add(Image.CREATOR.createFromParcel(parcel))
                }
            }
            val itemDetails =
                if (parcel.readInt() == 0) null else ProductItemDetails.CREATOR.createFromParcel(parcel)
            val name = parcel.readString()
            // The first int is the presence flag, and the second is the value, where any non-zero
            // number is true.
            val offerRequired = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val origin = if (parcel.readInt() == 0) null else LocationProduct.CREATOR.createFromParcel(parcel)
            val parkingDetails =
                if (parcel.readInt() == 0) null else ProductParkingDetails.CREATOR.createFromParcel(parcel)
            val price = if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel)
            val productReference = parcel.readString()
            val recurringBilling =
                if (parcel.readInt() == 0) null else ProductRecurringBilling.CREATOR.createFromParcel(parcel)
            // After a flag of 1, the next int is the reference itself.
            val reference = if (parcel.readInt() == 0) null else parcel.readInt()
            val rideDetails =
                if (parcel.readInt() == 0) null else ProductRideDetails.CREATOR.createFromParcel(parcel)
            val rideSharingDetails =
                if (parcel.readInt() == 0) null else ProductRideSharingDetails.CREATOR.createFromParcel(parcel)
            val roomDetails =
                if (parcel.readInt() == 0) null else ProductRoomDetails.CREATOR.createFromParcel(parcel)
            val selection =
                if (parcel.readInt() == 0) null else ProductSelection.CREATOR.createFromParcel(parcel)
            val terms = parcel.readString()
            // Mirrors the images branch: flag, then count, then that many entries read through
            // TermsAndConditionsEntry.CREATOR.
            val termsAndConditions: ArrayList<TermsAndConditionsEntry>?
            if (parcel.readInt() == 0) {
                termsAndConditions = null
            } else {
                val size = parcel.readInt()
                termsAndConditions = ArrayList(size)
                for (index in 0 until size) {
                    termsAndConditions.add(TermsAndConditionsEntry.CREATOR.createFromParcel(parcel))
                }
            }
            val termsOfServiceUrl = parcel.readString()
            val ticketDetails =
                if (parcel.readInt() == 0) null else ProductTicketDetails.CREATOR.createFromParcel(parcel)
            val vehicleDetails =
                if (parcel.readInt() == 0) null else ProductVehicleDetails.CREATOR.createFromParcel(parcel)
            val vehicleOnDemandDetails =
                if (parcel.readInt() == 0) null else ProductVehicleOnDemandDetails.CREATOR.createFromParcel(parcel)
            // The arguments are positional and must follow the constructor's 27 parameters in
            // order. Swapping same-typed ones, such as destination and origin, would still compile
            // but would exchange their values.
            return Product(
                productType, tspId, bookingDeepLink, contentLocale, description, destination, identifier,
                images, itemDetails, name, offerRequired, origin, parkingDetails, price, productReference,
                recurringBilling, reference, rideDetails, rideSharingDetails, roomDetails, selection, terms,
                termsAndConditions, termsOfServiceUrl, ticketDetails, vehicleDetails, vehicleOnDemandDetails
            )
        }

        /**
         * Supplies an array of the requested length filled with nulls, for when the framework
         * reads Product arrays.
         */
        override fun newArray(size: Int) = arrayOfNulls<Product>(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Product> =
            Creator()
    }
}
