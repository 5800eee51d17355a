/*
 * Optional product details for a booking, including terms link and seat counts.
 */
package booking.viewdata

data class ProductPropertySectionData(
    val name: String?,
    val description: String?,
    val tosUrl: String?,
    val brandName: String?,
    val travelClass: String?,
    val carSeatsViewData: CarSeatsViewData?
)
