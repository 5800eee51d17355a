package app.booking4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.map5.MapOverlayState
import app.map5.TripMapFragment
import app.product.ProductSection
import app.situation2.formatDateRange
import app.ui.callback.CallbackListener
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.quavatra.biz.api.msc.model.Address
import com.quavatra.biz.api.msc.model.LocationProduct
import java.time.OffsetDateTime

/** A room booking's card (the legacy detail's room card): the room's name and its [times]. */
data class RoomBooking(val name: String?, val times: RoomTimes?)

/** When and where a room is booked. */
data class RoomTimes(
    val bookingEndTime: OffsetDateTime?,
    val bookingStartTime: OffsetDateTime?,
    val location: LocationProduct?,
    val address: Address?,
)

/** The room card: the room, its booked period, its location and its address. */
@Composable
fun InfoMessage(booking: RoomBooking) {
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        booking.name?.let { Text(it, style = MaterialTheme.typography.h6) }
        booking.times?.bookingStartTime.formatDateRange(booking.times?.bookingEndTime)?.let { Text(it) }
        booking.times?.location?.name?.let { Text(it) }
        booking.times?.address?.let { address -> listOfNotNull(address.street, address.name).firstOrNull()?.let { Text(it) } }
    }
}

/** The booked product's section: its name, description and, for a room, its capacity and address. */
@Composable
fun ProductDetailsSection(section: ProductSection) {
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        section.productSection.name?.let { Text(it, style = MaterialTheme.typography.h6) }
        section.productSection.description?.let { Text(it) }
        if (section.roomSection.showRoomSection) {
            section.roomSection.roomCapacityString?.let { Text(it) }
            section.roomSection.address?.let { Text(it) }
        }
    }
}

/** The map's place events (the booking detail listens to them): the map overlay's listener. */
val TripMapFragment.placeState: MapOverlayState get() = markerState

var MapOverlayState.listener: CallbackListener?
    get() = callbackListener
    set(value) {
        callbackListener = value
    }

/** Draws a ride's line from [origin] to [destination] in the provider's [color] (a colour string such as #1565C0). */
fun TripMapFragment.addPolyLine(origin: LatLng, destination: LatLng, color: String): Polyline? =
    map?.addPolyline(PolylineOptions().add(origin, destination).color(android.graphics.Color.parseColor(color)))
