/*
 * Pairs an OfferSummary with title, subtitle and select and dismiss callbacks, and recomputes the
 * room capacity text from the product on each access.
 */
package app.booking5
import com.quavatra.android.fluidhub.R

class RoomInfo(
    val offer: OfferSummary,
    val title: String,
    val subtitle: String,
    val onSelect: (Any?) -> Unit,
    val onDismiss: () -> Unit,
) {
    val product get() = offer.offer?.product
    val capacityText: String? get() = product?.roomDetails?.capacity?.toInt()
        ?.let { R.plurals.room_capacity.somePlurals(it) }
}
