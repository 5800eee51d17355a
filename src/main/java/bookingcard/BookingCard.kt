/*
 * Renders one parking booking as a Compose column: a header with the provider icon and title, then
 * the product name, licence plate and formatted period, and, only while the booking state is OPEN,
 * the door buttons and an end-parking button. Every action leaves through the two callbacks, and
 * openDoorState alone decides which buttons show loading text or are disabled.
 */
package bookingcard

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.booking5.OpenDoorState
import app.situation2.formatDateRange
import com.quavatra.android.fluidhub.R
import com.quavatra.biz.api.msc.model.BookingData
import com.quavatra.biz.api.msc.model.BookingState

/**
 * The parking booking's card (the legacy detail's parking card): the garage's provider, the parking's licence plate and
 * period, and while the booking runs, a button per door that opens it ([onOpenDoor]; the door being opened shows it)
 * and the end-parking button for the exit ([onEndParking], with the last door).
 */
@Composable
fun showBookingCard(
    bookingData: BookingData,
    tspIcon: Bitmap?,
    tspTitle: String,
    onEndParking: (String?) -> Unit,
    openDoorState: OpenDoorState,
    onOpenDoor: (String?) -> Unit,
) {
    // A null parkingDetails is carried through: each parking field below is read with ?. and its
    // row is simply left out.
    val product = bookingData.booking.priveRex
    val parking = product.parkingDetails
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Without a bitmap the icon is skipped and the title stands alone.
            tspIcon?.let { Image(it.asImageBitmap(), null, Modifier.size(32.dp).padding(end = 8.dp)) }
            Text(tspTitle, style = MaterialTheme.typography.subtitle1)
        }
        product.name?.let { Text(it, style = MaterialTheme.typography.h6) }
        parking?.licensePlate?.let { Text(it) }
        // A null result from formatDateRange leaves out the period row; its receiver and its
        // argument may each be null here.
        parking?.bookingStartTime.formatDateRange(parking?.bookingEndTime)?.let { Text(it) }
        if (bookingData.state == BookingState.OPEN) {
            // orEmpty turns a missing door list into no buttons.
            parking?.doors.orEmpty().forEach { door ->
                val opening = openDoorState.isOpeningDoorInProgress && openDoorState.isOpeniningDoorId == door.identifier
                // While any door is opening, every door button is disabled, so no second door can
                // be tapped meanwhile; only the button whose identifier equals isOpeniningDoorId
                // shows the loading text.
                OutlinedButton({ onOpenDoor(door.identifier) }, Modifier.fillMaxWidth(), enabled = !openDoorState.isOpeningDoorInProgress) {
                    Text(if (opening) stringResource(R.string.loading) else door.name)
                }
            }
            if (parking?.bookingStartTime != null) {
                // The button appears only when a start time is set, and that null check also
                // smart-casts parking to non-null; it passes the last door's identifier, or null
                // when there are no doors.
                Button({ onEndParking(parking.doors?.lastOrNull()?.identifier) }, Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.parking_end_button))
                }
            }
        }
    }
}
