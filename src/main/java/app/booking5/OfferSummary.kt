/*
 * Flattens a GenericProduct and an optional Tsp into display-ready strings, images, colors and
 * flags for an offer screen. populate is run either by the two-argument constructor or after the
 * empty one, and it writes fields in a fixed order, so vehicle values overwrite vehicleOnDemand
 * values written earlier. Most text fields default to empty strings rather than null, and the
 * has*Data methods pass those fields to NonEmptyValueChecker to decide whether a driver, vehicle
 * or offer section has anything to show. Calling populate again on the same instance keeps the
 * previous product's values in any field the new product has no data for.
 */
package app.booking5
import com.quavatra.android.fluidhub.R

import androidx.annotation.ColorRes
import app.format.DisplayFormatter
import app.situation2.fuelTypeLabel
import app.booking3.getVehicleName
import app.images.NonEmptyValueChecker
import com.quavatra.biz.api.msc.model.BaggageAllowance
import com.quavatra.biz.api.msc.model.ExteriorState
import com.quavatra.biz.api.msc.model.InteriorState
import com.quavatra.biz.api.msc.model.ProductType
import com.quavatra.biz.api.msc.model.TransmissionType
import com.quavatra.biz.api.msc.model.Tsp
import com.quavatra.biz.api.msc.model.TravelClass

class OfferSummary {
    var offer: GenericProduct? = null
    @JvmField var productType: ProductType? = null
    var imageUrl = ""
    var licensePlate = ""
    var model = ""
    var colorDescription = ""
    var image: ByteArray? = null
    var driverImageUrl = ""
    var driverImage: ByteArray? = null
    @JvmField var title = ""
    var productImages: Array<ByteArray?>? = null
    var driverName = ""
    var driverDetails = ""
    var driverPhone = ""
    var ratingText: String? = null
    var hasRating = false
    var rating = 0
    var summaryText: String? = null
    var routeText = ""
    var meetingPoint = ""
    var features = ""
    @JvmField var category = ""
    var priceText = ""
    var fuelType: String? = null
    var seatsOffered: Int? = null
    var seatsLeft: Int? = null
    var estimatedPriceText = ""
    var travelClassText = ""
    var availabilityText = ""
    /**
     * Starts as the secondary text color and changes to the red status color only when the vehicle
     * has an occupation that covers the current instant.
     */
    @ColorRes
    var availabilityColorResId = R.color.text_secondary

    /**
     * Leaves every field at its default until populate is called.
     */
    constructor()

    constructor(generic: GenericProduct, tsp: Tsp?) {
        populate(generic, tsp)
    }

    fun populate(generic: GenericProduct, tsp: Tsp?) {
        offer = generic

        productType = generic.productType

        title = resolveProductTitle(generic, tsp)

        category = generic.description
        // A null result from formatPrice is stored as an empty string.
        priceText = DisplayFormatter.formatPrice(generic.price, true) ?: ""

        features = generic.brandName

        // Any travel class other than BUSINESS or FIRST_CLASS maps to the regular surcharge text,
        // and a null class leaves the field empty.
        travelClassText = generic.travelClass?.let { tc ->
            val rId = when (tc) {
                TravelClass.BUSINESS -> R.string.surcharge_business_class
                TravelClass.FIRST_CLASS -> R.string.surcharge_first_class
                else -> R.string.surcharge_regular
            }
            R.string.plain_text_passthrough.formatString(rId.getString())
        } ?: ""

        val price = generic.price
        // Only an estimated price produces estimate text; a fixed or missing price leaves it
        // empty.
        estimatedPriceText = if (price != null && price.isEstimated) {
            R.string.estimate_label.formatString(DisplayFormatter.formatPrice(price, false))
        } else {
            ""
        }

        val drivers = generic.driversRide
        // The route line needs both an estimated price and driversRide; if driversRide has no
        // price, the amount inside the route text is an empty string.
        routeText = if (price != null && price.isEstimated && drivers != null) {
            R.string.estimated_route_label.formatString(
                productDisplayName(drivers.origin),
                productDisplayName(drivers.destination),
                drivers.price?.let { DisplayFormatter.formatPrice(it, true) } ?: "",
            )
        } else {
            ""
        }

        meetingPoint = generic.tosUrl

        val vehicle = generic.vehicle

        // Only the presence of airCondition matters: any non-null value, true or false, adds the
        // air-conditioning text.
        val accDesc = vehicle?.airCondition?.let { R.string.luggage_acc_description.getString() }
        val transDesc = when (vehicle?.transmissionType) {
            TransmissionType.AUTOMATIC -> R.string.luggage_trans_automatic.getString()
            TransmissionType.MANUAL -> R.string.luggage_trans_manual.getString()
            else -> null
        }
        val fuelDesc = vehicle?.fuelType?.let { fuelTypeLabel(it) }

        val productListFilter = generic.productType
        val ride1 = generic.ride
        // Rides show the seats left, including a plural for 0, while vehicles show capacity only
        // when it is above zero, so a vehicle with capacity 0 adds nothing.
        val passengerDesc = when {
            productListFilter == ProductType.RIDE -> {
                ride1?.seatsLeft
                    ?.toInt()
                    ?.let { R.plurals.seats_available.somePlurals(it) }
            }

            productListFilter == ProductType.VEHICLE ->
                vehicle?.passengerCapacity
                    ?.toInt()
                    ?.takeIf { it > 0 }
                    ?.let { R.plurals.passengers_capacity.somePlurals(it) }

            else -> null
        }

        val baggAllDesc =
            when (generic.baggageAllowance) {
                BaggageAllowance.SMALL -> R.string.baggage_allowance_small.getString()
                BaggageAllowance.MEDIUM -> R.string.baggage_allowance_medium.getString()
                BaggageAllowance.LARGE -> R.string.baggage_allowance_large.getString()
                else -> null
            }

        // A capacity of 0 yields the no-baggage text instead of a plural, so it still appears in
        // the luggage line.
        val baggCapDesc = generic.baggageCapacity?.toInt()
            ?.let {
                if (it == 0) {
                    R.string.no_baggage.getString()
                } else {
                    R.plurals.baggage_capacity.somePlurals(it)
                }
            }

        // For example, a SMALL allowance and a capacity of 2 are joined as two texts separated by
        // a comma and wrapped in the luggage container; when both are null the empty join is
        // dropped and luggageContent is null.
        val luggageContent = listOfNotNull(baggAllDesc, baggCapDesc)
            .joinToString(", ")
            .takeIf { it.isNotEmpty() }
            ?.let { R.string.luggage_container.formatString(it) }

        val interiorDesc = when (vehicle?.interiorState) {
            InteriorState.BAD ->
                R.string.luggage_interior_container.formatString(R.string.luggage_interior_dirty.getString())

            InteriorState.GOOD ->
                R.string.luggage_interior_container.formatString(R.string.luggage_interior_clean.getString())

            null -> null
        }

        val exteriorDesc = when (vehicle?.exteriorState) {
            ExteriorState.BAD ->
                R.string.luggage_exterior_container.formatString(R.string.luggage_exterior_dirty.getString())

            ExteriorState.GOOD ->
                R.string.luggage_exterior_container.formatString(R.string.luggage_exterior_clean.getString())

            null -> null
        }

        // Only the interior and exterior states that are present contribute to the cleanliness
        // text.
        val cleanlinessDesc = formatStrings(", ", listOfNotNull(interiorDesc, exteriorDesc))

        // Any non-null comfort value adds the same comfort text, whatever its value.
        val comfortDesc = ride1?.comfort?.let { R.string.luggage_comfort.getString() }

        // Unlike comfort, smoking distinguishes true from false, and only null omits the text.
        val smokingDesc = ride1?.smoking?.let {
            if (it) R.string.luggage_smoke_yes.getString() else R.string.luggage_smoke_no.getString()
        }

        // Groups are separated by newlines in a fixed order: vehicle basics, luggage, comfort,
        // cleanliness, then smoking.
        summaryText = formatStrings(
            "\n",
            listOfNotNull(
                formatStrings(", ", listOfNotNull(accDesc, transDesc, fuelDesc, passengerDesc)),
                luggageContent,
                comfortDesc,
                cleanlinessDesc,
                smokingDesc,
            ),
        )

        // This block runs before the vehicle block, so when both are present the vehicle's
        // imageUrl, licensePlate and model win; fuelType is set only here.
        generic.vehicleOnDemand?.let { vod ->
            imageUrl = vod.imageUrl ?: ""
            licensePlate = vod.licensePlate ?: ""
            model = vod.model ?: ""
            fuelType = vod.fuelType?.let { fuelTypeLabel(it) }
        }

        if (vehicle != null) {
            imageUrl = vehicle.imageUrl ?: ""
            image = vehicle.image
            licensePlate = vehicle.licensePlate ?: ""
            colorDescription = vehicle.colorDescription ?: ""
            model = vehicle.getVehicleName()

            // Availability is set only when occupations is non-null; an empty list counts as
            // available.
            generic.occupations?.let { occupancies ->
                val now = java.time.Instant.now()
                val isOccupied = occupancies.any {
                    // Both bounds are inclusive, so an occupation that ends exactly at the current
                    // instant still marks the vehicle as occupied.
                    now >= it.start.toInstant() && now <= it.end.toInstant()
                }
                if (isOccupied) {
                    availabilityText = R.string.vehicle_occupied_day.getString()
                    availabilityColorResId = R.color.red_status
                } else {
                    availabilityText = R.string.vehicle_available.getString()
                    availabilityColorResId = R.color.text_secondary
                }
            }
        }

        generic.driver?.let { driver ->
            driverImageUrl = driver.imageUrl ?: ""
            driverImage = driver.image

            driverName = driver.name ?: ""
            val ageStr: String? = driver.age?.let { R.string.age_years.formatString(it.toInt()) }
            // Age and occupation are joined with a comma; when both are missing the details are an
            // empty string.
            driverDetails = listOfNotNull(ageStr, driver.occupation).joinToString(", ")
            driverPhone = driver.phoneNumber ?: ""
            // A rating without a ratingCount sets no rating text.
            driver.rating?.let {
                // hasRating is set whenever a rating is present, even without ratingCount, and
                // hasDriverData reads it.
                hasRating = true
                rating = it.toInt()
                ratingText = driver.ratingCount?.let { count ->
                    R.plurals.number_of_ratings.somePlurals(
                        count,
                        count.toInt(),
                    )
                }
            }
        }

        generic.ride?.let {
            seatsOffered = it.seatsOffered?.toInt()
            seatsLeft = it.seatsLeft?.toInt()
        }

        // productImages is left unchanged when the product or its image list is null; otherwise
        // each image's content is kept in order, and null content stays a null entry.
        generic.product?.let { product ->

            product.images
                ?.let { images ->
                    productImages = images
                        .map { it.content }
                        .toTypedArray()
                }
        }
    }

    /**
     * Gives every driver field to NonEmptyValueChecker and returns its verdict; because hasRating
     * is included, a rating can count as driver content on its own.
     */
    fun hasDriverData(): Boolean {
        val checker = NonEmptyValueChecker()
        checker.add(driverDetails)
        checker.add(driverPhone)
        checker.add(driverImage)
        checker.add(driverImageUrl)
        checker.add(driverName)
        checker.add(hasRating)
        return checker.hasContent()
    }

    /**
     * Includes summaryText, so the derived vehicle descriptions can count as vehicle content even
     * without a plate, image or model.
     */
    fun hasVehicleData(): Boolean {
        val checker = NonEmptyValueChecker()
        checker.add(licensePlate)
        checker.add(imageUrl)
        checker.add(image)
        checker.add(model)
        checker.add(colorDescription)
        checker.add(summaryText)
        return checker.hasContent()
    }

    /**
     * Includes the result of hasVehicleData, so vehicle content alone can make the offer section
     * count as present.
     */
    fun hasOfferData(): Boolean {
        val checker = NonEmptyValueChecker()
        checker.add(title)
        checker.add(category)
        checker.add(hasVehicleData())
        return checker.hasContent()
    }
}
