/*
 * One pick-up or drop-off entry; its deeplink button does nothing unless a handler is supplied.
 */
package booking.viewdata

import com.quavatra.biz.api.msc.model.NormalizedWgs84Coordinate

data class PickOrDropSectionData(
    val type: DragAction,
    val formattedDate: String?,
    val address: String?,
    val coordinate: NormalizedWgs84Coordinate?,
    val onDeeplinkButtonClick: () -> Unit = NoOpCallback
)
