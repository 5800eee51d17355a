package app.booking5

import app.ui.event.UiEvent

/**
 * Contains all data needed to render the product details UI.
 */
data class ProductDetailsUIData(
    val navigationCallback: (UiEvent) -> Unit,
    val productSection: ProductSectionData,
    val occupancySection: OccupancySectionData?,
    val rentalSection: RentalSectionData,
    val roomSection: RoomSectionData,
    val bookSection: BookSectionData,
    val locationSection: LocationSectionData,
    val itemSection: ItemSectionData,
    val vehicleSection: VehicleSectionData,
    val parkingSection: ParkingSectionData?
)
