/*
 * PriveRex is a product record that a Moshi-generated adapter decodes from JSON, and it also
 * implements Parcelable so it can be passed between Android components. Only productType is
 * required; every other field is optional. writeToParcel and CREATOR.createFromParcel must visit
 * the fields in exactly the same order, because a Parcel carries no field names. Nested objects,
 * numbers and booleans are preceded by an int presence flag (0 for null, 1 for present), strings
 * are written directly, and enums travel as their constant names.
 */
package com.quavatra.biz.api.msc.model

import annotations.ImageList
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

/**
 * When a JSON key is missing, the constructor default applies: an absent returnLocationsAvailable
 * becomes false and every other optional field becomes null. An explicit JSON null still yields
 * null, because each optional type is nullable.
 */
@JsonClass(generateAdapter = true)
data class PriveRex(
  @Json(name = "productType") val productType: ProductType,
  @Json(name = "access") val access: PriveRexAccess? = null,
  @Json(name = "availableOperations") val availableOperations: PriveRexAvailableOperations? = null,
  @Json(name = "calories") val calories: Int? = null,
  @Json(name = "carbonEmissions") val carbonEmissions: Int? = null,
  @Json(name = "contentLocale") val contentLocale: String? = null,
  @Json(name = "description") val description: String? = null,
  @Json(name = "destination") val destination: LocationProduct? = null,
  @Json(name = "identifier") val identifier: String? = null,
  @property:ImageList @Json(name = "images") val images: List<Image>? = null,
  @Json(name = "imageFileReferences") val imageFileReferences: List<String>? = null,
  @Json(name = "itemDetails") val itemDetails: PriveRexItemDetails? = null,
  @Json(name = "effectiveCostsDetails") val effectiveCostsDetails: EffectiveCostsDetails? = null,
  @Json(name = "name") val name: String? = null,
  @Json(name = "origin") val origin: LocationProduct? = null,
  @Json(name = "parkingDetails") val parkingDetails: PriveRexParkingDetails? = null,
  @Json(name = "paymentType") val paymentType: PriveRexPaymentType? = null,
  @Json(name = "price") val price: Price? = null,
  @Json(name = "tripAvailable") val tripAvailable: Boolean? = null,
  @Json(name = "returnLocationsAvailable") val returnLocationsAvailable: Boolean? = false,
  @Json(name = "rideDetails") val rideDetails: PriveRexRideDetails? = null,
  @Json(name = "rideSharingDetails") val rideSharingDetails: PriveRexRideSharingDetails? = null,
  @Json(name = "roomDetails") val roomDetails: PriveRexRoomDetails? = null,
  @Json(name = "terms") val terms: String? = null,
  @Json(name = "termsAndConditions") val termsAndConditions: List<TermsAndConditionsEntry>? = null,
  @Json(name = "termsOfServiceUrl") val termsOfServiceUrl: String? = null,
  @Json(name = "ticketDetails") val ticketDetails: PriveRexTicketDetails? = null,
  @Json(name = "vehicleDetails") val vehicleDetails: PriveRexVehicleDetails? = null,
  @Json(name = "vehicleOnDemandDetails") val vehicleOnDemandDetails: PriveRexVehicleOnDemandDetails? = null
) : Serializable, Parcelable {

  // Returns 0, so the parcel is marked as carrying no special objects such as file descriptors.
  override fun describeContents(): Int {
    return 0
  }

  // Each write here pairs with a read at the same position in createFromParcel. Adding, removing
  // or reordering a field on only one side shifts every later read and corrupts the rebuilt
  // object.
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Written as the constant name with no presence flag, because productType cannot be null. The
    // reader applies !! and valueOf, so a name that ProductType no longer declares throws while
    // reading.
    parcel.writeString(productType.name)
    // Presence-flag pattern: a null access writes only 0, and the reader then skips
    // PriveRexAccess.CREATOR. A non-null access writes 1 followed by its own fields.
    if (access == null)
      parcel.writeInt(0)
    else {
      parcel.writeInt(1)
      access.writeToParcel(parcel, flags)
    }
    if (availableOperations == null)
      parcel.writeInt(0)
    else {
      parcel.writeInt(1)
      availableOperations.writeToParcel(parcel, flags)
    }
    // Nullable Int as a flag plus value: calories = 250 writes 1 then 250, and null writes just 0.
    // A bare 0 could not be told apart from null otherwise.
    if (calories == null)
      parcel.writeInt(0)
    else {
      parcel.writeInt(1)
      parcel.writeInt(calories)
    }
    if (carbonEmissions == null)
      parcel.writeInt(0)
    else {
      parcel.writeInt(1)
      parcel.writeInt(carbonEmissions)
    }
    // No flag is needed here, because writeString accepts null and readString returns it back as
    // null.
    parcel.writeString(contentLocale)
    parcel.writeString(description)
    if (destination == null)
      parcel.writeInt(0)
    else {
      parcel.writeInt(1)
      destination.writeToParcel(parcel, flags)
    }
    parcel.writeString(identifier)
    // List layout is flag, count, then each item: two images write 1, 2, image, image. An empty
    // list writes 1, 0 and is read back as an empty list, not as null.
    if (images == null)
      parcel.writeInt(0)
    else {
      parcel.writeInt(1)
      parcel.writeInt(images.size)
      images.forEach { item ->
        item.writeToParcel(parcel, flags)
      }
    }
    // writeStringList and createStringArrayList keep their own null marker, so no extra presence
    // flag is written.
    parcel.writeStringList(imageFileReferences)
    if (itemDetails == null)
      parcel.writeInt(0)
    else {
      parcel.writeInt(1)
      itemDetails.writeToParcel(parcel, flags)
    }
    if (effectiveCostsDetails == null)
      parcel.writeInt(0)
    else {
      parcel.writeInt(1)
      effectiveCostsDetails.writeToParcel(parcel, flags)
    }
    parcel.writeString(name)
    if (origin == null)
      parcel.writeInt(0)
    else {
      parcel.writeInt(1)
      origin.writeToParcel(parcel, flags)
    }
    if (parkingDetails == null)
      parcel.writeInt(0)
    else {
      parcel.writeInt(1)
      parkingDetails.writeToParcel(parcel, flags)
    }
    // Written by constant name and read with valueOf, so a name unknown to
    // PriveRexPaymentType throws while reading.
    if (paymentType == null)
      parcel.writeInt(0)
    else {
      parcel.writeInt(1)
      parcel.writeString(paymentType.name)
    }
    if (price == null)
      parcel.writeInt(0)
    else {
      parcel.writeInt(1)
      price.writeToParcel(parcel, flags)
    }
    // A nullable Boolean uses two ints: false writes 1 then 0, true writes 1 then 1, and null
    // writes only 0.
    if (tripAvailable == null)
      parcel.writeInt(0)
    else {
      parcel.writeInt(1)
      parcel.writeInt(if (tripAvailable) 1 else 0);
    }
    // Although the JSON default is false, a null value here still round-trips as null, since the
    // reader produces null whenever the flag is 0.
    if (returnLocationsAvailable == null)
      parcel.writeInt(0)
    else {
      parcel.writeInt(1)
      parcel.writeInt(if (returnLocationsAvailable) 1 else 0);
    }
    if (rideDetails == null)
      parcel.writeInt(0)
    else {
      parcel.writeInt(1)
      rideDetails.writeToParcel(parcel, flags)
    }
    if (rideSharingDetails == null)
      parcel.writeInt(0)
    else {
      parcel.writeInt(1)
      rideSharingDetails.writeToParcel(parcel, flags)
    }
    if (roomDetails == null)
      parcel.writeInt(0)
    else {
      parcel.writeInt(1)
      roomDetails.writeToParcel(parcel, flags)
    }
    parcel.writeString(terms)
    // Uses the same flag, count and items layout as images, so an empty list stays distinct from
    // null.
    if (termsAndConditions == null)
      parcel.writeInt(0)
    else {
      parcel.writeInt(1)
      parcel.writeInt(termsAndConditions.size)
      termsAndConditions.forEach { item ->
        item.writeToParcel(parcel, flags)
      }
    }
    parcel.writeString(termsOfServiceUrl)
    if (ticketDetails == null)
      parcel.writeInt(0)
    else {
      parcel.writeInt(1)
      ticketDetails.writeToParcel(parcel, flags)
    }
    if (vehicleDetails == null)
      parcel.writeInt(0)
    else {
      parcel.writeInt(1)
      vehicleDetails.writeToParcel(parcel, flags)
    }
    // This is the last field written, and createFromParcel ends by reading it. Anything appended
    // after it must be appended to the reader as well.
    if (vehicleOnDemandDetails == null)
      parcel.writeInt(0)
    else {
      parcel.writeInt(1)
      vehicleOnDemandDetails.writeToParcel(parcel, flags)
    }
  }

  companion object {

    @JvmField
    val CREATOR = object : Parcelable.Creator<PriveRex> {

      // Correctness depends on Kotlin evaluating named arguments in the order they appear at the
      // call site. Each readInt therefore consumes the flag that writeToParcel emitted for that
      // same field, and moving an argument changes what it reads.
      override fun createFromParcel(parcel: Parcel): PriveRex {
        return PriveRex(
          productType = ProductType.valueOf(parcel.readString()!!),
          access = if (parcel.readInt() == 0) null else PriveRexAccess.CREATOR.createFromParcel(
            parcel
          ),
          availableOperations = if (parcel.readInt() == 0) null else PriveRexAvailableOperations.CREATOR.createFromParcel(
            parcel
          ),
          calories = if (parcel.readInt() == 0) null else parcel.readInt(),
          carbonEmissions = if (parcel.readInt() == 0) null else parcel.readInt(),
          contentLocale = parcel.readString(),
          description = parcel.readString(),
          destination = if (parcel.readInt() == 0) null else LocationProduct.CREATOR.createFromParcel(
            parcel
          ),
          identifier = parcel.readString(),
          images = if (parcel.readInt() == 0) null else ArrayList<Image>().apply {
            // The range bound is evaluated once, before the loop starts, so the count int is
            // consumed first and then exactly that many Image entries follow.
            for (i in 0 until parcel.readInt()) {
              add(Image.CREATOR.createFromParcel(parcel))
            }
          },
          imageFileReferences = parcel.createStringArrayList(),
          itemDetails = if (parcel.readInt() == 0) null else PriveRexItemDetails.CREATOR.createFromParcel(
            parcel
          ),
          effectiveCostsDetails = if (parcel.readInt() == 0) null else EffectiveCostsDetails.CREATOR.createFromParcel(
            parcel
          ),
          name = parcel.readString(),
          origin = if (parcel.readInt() == 0) null else LocationProduct.CREATOR.createFromParcel(
            parcel
          ),
          parkingDetails = if (parcel.readInt() == 0) null else PriveRexParkingDetails.CREATOR.createFromParcel(
            parcel
          ),
          paymentType = if (parcel.readInt() == 0) null else PriveRexPaymentType.valueOf(
            parcel.readString()!!
          ),
          price = if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel),
          tripAvailable = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
          returnLocationsAvailable = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
          rideDetails = if (parcel.readInt() == 0) null else PriveRexRideDetails.CREATOR.createFromParcel(
            parcel
          ),
          rideSharingDetails = if (parcel.readInt() == 0) null else PriveRexRideSharingDetails.CREATOR.createFromParcel(
            parcel
          ),
          roomDetails = if (parcel.readInt() == 0) null else PriveRexRoomDetails.CREATOR.createFromParcel(
            parcel
          ),
          terms = parcel.readString(),
          termsAndConditions = if (parcel.readInt() == 0) null else ArrayList<TermsAndConditionsEntry>().apply {
            // As with images, the count is read once, up front, and then that many entries are
            // built through TermsAndConditionsEntry.CREATOR.
            for (i in 0 until parcel.readInt()) {
              add(TermsAndConditionsEntry.CREATOR.createFromParcel(parcel))
            }
          },
          termsOfServiceUrl = parcel.readString(),
          ticketDetails = if (parcel.readInt() == 0) null else PriveRexTicketDetails.CREATOR.createFromParcel(
            parcel
          ),
          vehicleDetails = if (parcel.readInt() == 0) null else PriveRexVehicleDetails.CREATOR.createFromParcel(
            parcel
          ),
          vehicleOnDemandDetails = if (parcel.readInt() == 0) null else PriveRexVehicleOnDemandDetails.CREATOR.createFromParcel(
            parcel
          )
        )
      }

      // Returns an array of the requested size with every slot null, for the Parcel machinery to
      // fill when it reads arrays of PriveRex.
      override fun newArray(size: Int): Array<PriveRex?> {
        return arrayOfNulls(size)
      }
    }
  }
}
