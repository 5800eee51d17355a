/*
 * Groups a booking summary's optional provider, product, pick-up and drop-off sections.
 */
package booking.viewdata

data class BookingKeyDataViewData(
    val tspSectionData: TspSectionData?,
    val productPropertySectionData: ProductPropertySectionData?,
    val pickUp: PickOrDropSectionData?,
    val dropOff: PickOrDropSectionData?,
)
