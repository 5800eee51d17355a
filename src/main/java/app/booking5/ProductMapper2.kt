/*
 * Turns a booking Product into the ProductDetailsUIData that drives a product details screen, and
 * turns a Door into a DoorUiData. mapProduct builds each section (product, rental period,
 * occupancy, item, room, location, book button, vehicle, parking) from the product on its own,
 * then bundles them with the event forwarder. Most sections are always built and carry a show or
 * visible flag driven by the product type. The occupancy and parking sections are left null when
 * their preconditions fail. AppResources.resources must be set before mapProduct runs, since its
 * string lookups use the !! operator and would throw otherwise.
 */
package app.booking5
import com.quavatra.android.fluidhub.R

import android.graphics.Bitmap
import app.booking3.BookingPage
import app.booking3.PurchaseStep
import app.booking3.describeVehicle
import app.booking3.getBookingEndTime
import app.booking3.getBookingStartTime
import app.booking3.getOccupancies
import app.booking3.doorsForStep
import app.booking3.getProductLocation
import app.booking3.getSelectionStep
import app.booking3.hasProductReference
import app.cache.IconCache
import app.compose.util.resolveOrFetch
import app.format.formatPrice
import app.geo.BelviTixDto
import app.util.decodeBitmap
import app.imaging.loadBitmapFromUrl
import ui.state.EventForwarder
import com.quavatra.biz.api.msc.model.Door
import com.quavatra.biz.api.msc.model.Product
import com.quavatra.biz.api.msc.model.ProductSelectionWorkflow
import com.quavatra.biz.api.msc.model.ProductType
import com.quavatra.biz.api.msc.model.RoomFeature
import app.availability3.AppResources

/**
 * Maps the domain models [Product] and [Door] to the UI data structures
 * of the product details screen.
 *
 * This mapper encapsulates conversion logic for product details, rental sections,
 * parking sections, and supporting UI data such as room features and location info.
 */

//------------------------------------------------------------------------------
// Public API
//------------------------------------------------------------------------------

/**
 * Map a [Door] to [DoorUiData].
 *
 * @param door Source [Door] model.
 * @return UI-friendly representation of the door.
 */
fun mapDoor(door: Door) = DoorUiData(
    text = door.name,
    doorId = door.identifier
)


/**
 * Map a [Product] and related domain data into [ProductDetailsUIData] for UI consumption.
 *
 * @param product Source product model.
 * @param iconCache Cache used to resolve bitmap icons.
 * @param eventForwarder Forwarder passed on to the resulting UI data.
 * @return Mapped UI-friendly product details data.
 */
suspend fun mapProduct(
    product: Product,
    iconCache: IconCache,
    eventForwarder: EventForwarder
): ProductDetailsUIData {
    // --- Product section ---
    val productSection = ProductSectionData(
        name = product.name,
        termsOfServiceUrl = product.termsOfServiceUrl,
        description = product.description,
        images = product.images?.map { it.content }
    )

    // --- Rental period section ---
    val isRentalPeriod = product.getSelectionStep() == BookingPage.RENTAL_PERIOD
    // When the product has no selection, or its selection has no workflow, the rental section
    // falls back to the RENTAL workflow.
    val selectionWorkflow = product.selection?.workflow ?: ProductSelectionWorkflow.RENTAL

    val startLocal = product.getBookingStartTime()?.toLocalDateTime()
    val endLocal = product.getBookingEndTime()?.toLocalDateTime()

    // This flag is true only when both booking times are absent. If either time is present,
    // availability depends solely on whether productReference exists.
    val showTimes = product.getBookingStartTime() == null && product.getBookingEndTime() == null
    // Worked cases: no start and no end gives UNSELECTED; a start time with a null
    // productReference gives NOT_AVAILABLE; a start time with a reference present gives AVAILABLE.
    val availability = if (showTimes) {
        SlotAvailability.UNSELECTED
    } else {
        if (product.productReference == null) SlotAvailability.NOT_AVAILABLE
        else SlotAvailability.AVAILABLE
    }

    // The header resource follows the same three-way split as availability, and the branches are
    // checked in order. A ROOM with no times gets title_rental_period_room. A ROOM with times but
    // no reference gets the _not_available variant. A ROOM with times and a reference gets
    // title_room_rental_period.
    val historyTitle = when {
        showTimes -> {
            when (product.productType) {
                ProductType.ROOM -> R.string.title_rental_period_room
                ProductType.VEHICLE -> R.string.title_rental_period_vehicle
                ProductType.ITEM -> R.string.title_rental_period_item
                ProductType.PARKING -> R.string.title_rental_period_parking
                ProductType.RIDE -> R.string.title_rental_period_ride
                ProductType.TICKET -> R.string.title_rental_period_ticket
                ProductType.VEHICLE_ON_DEMAND -> R.string.title_rental_period_vehicle_on_demand
                ProductType.RIDE_SHARING -> R.string.title_rental_period_ride_sharing
            }
        }

        product.productReference == null -> {
            when (product.productType) {
                ProductType.ROOM -> R.string.title_rental_period_room_not_available
                ProductType.VEHICLE -> R.string.title_rental_period_vehicle_not_available
                ProductType.ITEM -> R.string.title_rental_period_item_not_available
                ProductType.PARKING -> R.string.title_rental_period_parking_not_available
                ProductType.RIDE -> R.string.title_rental_period_ride_not_available
                ProductType.TICKET -> R.string.title_rental_period_ticket_not_available
                ProductType.VEHICLE_ON_DEMAND -> R.string.title_rental_period_vehicle_on_demand_not_available
                ProductType.RIDE_SHARING -> R.string.title_rental_period_ride_sharing_not_available
            }
        }

        else -> {
            when (product.productType) {
                ProductType.ROOM -> R.string.title_room_rental_period
                ProductType.VEHICLE -> R.string.title_vehicle_rental_period
                ProductType.ITEM -> R.string.title_item_rental_period
                ProductType.PARKING -> R.string.title_parking_rental_period
                ProductType.RIDE -> R.string.title_ride_rental_period
                ProductType.TICKET -> R.string.title_ticket_rental_period
                ProductType.VEHICLE_ON_DEMAND -> R.string.title_vehicle_on_demand_rental_period
                ProductType.RIDE_SHARING -> R.string.title_ride_sharing_rental_period
            }
        }
    }

    // showTimeRange comes only from the selection step being RENTAL_PERIOD. It does not depend on
    // the availability or header computed above.
    val rentalPeriodSection = RentalSectionData(
        showTimeRange = isRentalPeriod,
        productSelectionWorkflow = selectionWorkflow,
        startDateTime = startLocal,
        endDateTime = endLocal,
        headerTextResId = historyTitle,
        type = availability
    )

    // --- Occupancy section ---
    val occupancySection = product.selection?.takeIf {
        // The occupancy section exists only when the product has a selection and getOccupancies()
        // returns non-null. Otherwise occupancySection is null rather than hidden.
        product.getOccupancies() != null
    }?.let {
        // Uses hasProductReference() here, while the rental section above tests productReference
        // directly.
        val hasReference = product.hasProductReference()
        val label = if (hasReference) {
            when (product.productType) {
                ProductType.ROOM -> AppResources.resources!!.getString(R.string.common_room_count)
                ProductType.VEHICLE -> AppResources.resources!!.getString(R.string.common_vehicle_count)
                // Types other than ROOM, VEHICLE and ITEM get an empty label in both branches.
                ProductType.ITEM -> AppResources.resources!!.getString(R.string.common_item_count)
                else -> ""
            }
        } else {
            when (product.productType) {
                ProductType.ROOM -> AppResources.resources!!.getString(R.string.common_selectable_room_count)
                ProductType.VEHICLE -> AppResources.resources!!.getString(R.string.common_selectable_vehicle_count)
                ProductType.ITEM -> AppResources.resources!!.getString(R.string.common_selectable_item_count)
                else -> ""
            }
        }
        // The value passed as color is picked only by whether a product reference exists.
        val icon = if (hasReference) 2131034362 else 2131034328
        OccupancySectionData(text = label, color = icon)
    }

    // --- Item section ---
    val itemSection = ItemSectionData(
        showItemSection = product.productType == ProductType.ITEM,
        description = product.description
    )

    // --- Room section ---
    val isAccessible = product.roomDetails?.wheelchairAccessible ?: false
    // The capacity is converted to Int once for plural selection and once as the format argument.
    // For example, a capacity of 4 selects the plural form for 4 and fills in 4. A null
    // roomDetails or capacity leaves this null.
    val capacityQuantity = product.roomDetails?.capacity?.let { capacity ->
        AppResources.resources!!.getQuantityString(R.plurals.room_capacity_max, capacity.toInt(), capacity.toInt())
    }

    // Room fields are read for every product type. They end up null unless roomDetails is present.
    val addressTextCapacity = product.roomDetails?.address?.name
    val phoneNumber = product.roomDetails?.phoneNumber
    val isRoom = product.productType == ProductType.ROOM

    // Each RoomFeature maps to exactly one icon plus a localized description, and the list keeps
    // the source order. The list stays null when roomDetails or its features are null.
    val features = product.roomDetails?.features?.map { feature ->
        when (feature) {
            RoomFeature.AIR_CONDITIONING -> BelviTixDto(
                iconResource = R.drawable.ic_air_conditioning,
                iconDescription = AppResources.resources!!.getString(R.string.room_features_air_conditioning)
            )

            RoomFeature.AUDIO_SYSTEM -> BelviTixDto(
                iconResource = R.drawable.ic_stereo_music,
                iconDescription = AppResources.resources!!.getString(R.string.room_features_audio_system)
            )

            RoomFeature.TOILET -> BelviTixDto(
                iconResource = R.drawable.ic_toilet,
                iconDescription = AppResources.resources!!.getString(R.string.room_features_toilet)
            )

            RoomFeature.TELEVISION -> BelviTixDto(
                iconResource = R.drawable.ic_television,
                iconDescription = AppResources.resources!!.getString(R.string.room_features_television)
            )

            RoomFeature.VIDEO_PROJECTOR -> BelviTixDto(
                iconResource = R.drawable.ic_projector,
                iconDescription = AppResources.resources!!.getString(R.string.room_features_video_projector)
            )
        }
    }

    // Only ROOM products set showRoomSection. The other fields are filled for any type that
    // carries roomDetails.
    val roomSection = RoomSectionData(
        description = product.description,
        roomCapacityString = capacityQuantity,
        address = addressTextCapacity,
        featureIcons = features,
        showRoomSection = isRoom,
        wheelchairAccessible = isAccessible,
        phoneNumber = phoneNumber
    )

    // --- Location section ---
    val location = product.getProductLocation()
    // Location presence alone controls showLocationSection. Its name, address, group and
    // coordinate may each still be null.
    val hasLocation = location != null
    val title = location?.name
    val subtitle = location?.address?.name
    val groupId = location?.locationGroupId
    val tspId = location?.tspId
    // The marker is resolved even when there is no location; in that case both ids are passed as
    // null. This is a suspend point inside mapProduct.
    val marker = iconCache.resolveOrFetch(tspId = tspId, locationGroupId = groupId)
    val coordinate = location?.coordinate

    val locationSection = LocationSectionData(
        showLocationSection = hasLocation,
        locationTitle = title,
        locationIcon = marker,
        locationSubtitle = subtitle,
        locationCoordinate = coordinate
    )

    // --- Book button ---
    val bookTitle = AppResources.resources!!.getString(
        when (product.productType) {
            // Every ProductType has its own book-button title, so adding a type requires a new
            // branch here and in each when above.
            ProductType.ROOM -> R.string.title_book_room
            ProductType.VEHICLE -> R.string.title_book_vehicle
            ProductType.ITEM -> R.string.title_book_item
            ProductType.PARKING -> R.string.title_book_parking
            ProductType.RIDE -> R.string.title_book_ride
            ProductType.TICKET -> R.string.title_book_ticket
            ProductType.VEHICLE_ON_DEMAND -> R.string.title_book_vehicle_on_demand
            ProductType.RIDE_SHARING -> R.string.title_book_ride_sharing
        }
    )

    // The button is shown when there is a reference or a selection, but enabled only with a
    // reference. A product with a selection and no reference therefore shows a disabled button.
    val bookSection = BookSectionData(
        bookButtonText = bookTitle,
        bookButtonVisible = product.hasProductReference() || (product.selection != null),
        bookButtonEnabled = product.hasProductReference()
    )

    // --- Vehicle section ---
    val isVehicle = product.productType == ProductType.VEHICLE
    // The station coordinate comes from product.origin, not from the location section's
    // coordinate.
    val origin = product.origin
    val originCoordinate = origin?.coordinate

    // Vehicle data is read, and its image loaded, for any product that has vehicleDetails. This
    // happens even though showVehicleSection is true only for VEHICLE.
    val vehicle = product.vehicleDetails?.vehicle
    // Falls back to the embedded image bytes when there is no URL or it yields no bitmap
    val vehicleImage = vehicle?.imageUrl?.let { loadBitmapFromUrl(it) } ?: vehicle?.image.decodeBitmap()
    // The license plate here is the vehicle's own. The parking section reads a separate plate from
    // parkingDetails.
    val vehicleLicensePlate = vehicle?.licensePlate
    // Make, model and year text comes from describeVehicle on the vehicle. It stays null when
    // there is no vehicle.
    val vehicleName = vehicle?.describeVehicle()
    // The price is formatted for every product type, with the second argument fixed to true.
    val vehiclePrice = formatPrice(product.price, true)

    val vehicleSection = VehicleSectionData(
        showVehicleSection = isVehicle,
        stationCoordinate = originCoordinate,
        image = vehicleImage,
        licensePlate = vehicleLicensePlate,
        makeModelYear = vehicleName,
        description = product.description,
        price = vehiclePrice
    )

    // --- Parking section ---
    val parkingSection = product.selection
        ?.takeIf { it.workflow == ProductSelectionWorkflow.PARKING }
        ?.let {
            // This block runs only when the selection workflow is PARKING. Any other workflow, or
            // no selection, yields a null parkingSection.
            val parkingDetails = product.parkingDetails
            val licensePlate = parkingDetails?.licensePlate
            val parkingLocation = parkingDetails?.location
            val parkingLocationName = parkingLocation?.name
            val parkingLocationAddress = parkingLocation?.address?.name
            // The parking section repeats the product-level terms URL rather than a
            // parking-specific one.
            val termsOfServiceUrl = product.termsOfServiceUrl

            val parkingIcon: Bitmap? = null

            // Only doors for the PRODUCT_SELECTION step are taken. Missing parking details or a
            // null door list give an empty list, so doors is never null.
            val doors = parkingDetails
                ?.doorsForStep(PurchaseStep.PRODUCT_SELECTION)
                ?.map { door -> mapDoor(door) }
                ?: emptyList()

            // The text field is always null here. Title and address come from the parking location
            // and are null when that location is absent.
            ParkingSectionData(
                licensePlate = licensePlate,
                title = parkingLocationName,
                text = null,
                address = parkingLocationAddress,
                termsOfServiceUrl = termsOfServiceUrl,
                doors = doors
            )
        }

    // --- Build and return UIData ---
    return ProductDetailsUIData(
        navigationCallback = eventForwarder,
        productSection = productSection,
        occupancySection = occupancySection,
        rentalSection = rentalPeriodSection,
        roomSection = roomSection,
        bookSection = bookSection,
        locationSection = locationSection,
        itemSection = itemSection,
        vehicleSection = vehicleSection,
        parkingSection = parkingSection
    )
}
