package app.summary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.summary.mode.BookingSummaryMode
import com.quavatra.biz.api.msc.model.BookingData
import com.quavatra.biz.api.msc.model.ProductType
import com.quavatra.biz.api.msc.model.Tsp

/**
 * A booking's summary (the legacy detail's first card): its provider, the product with its description, and where it
 * is picked up and dropped off (a stop's own name, else its address's). A ride in [BookingSummaryMode.DETAILS] adds
 * its vehicle and driver. [onEvent] takes the summary's events (the detail hands them to its navigation).
 */
@Composable
fun BookingSummary(data: BookingData, mode: BookingSummaryMode, tsp: Tsp?, onEvent: (Any?) -> Unit) {
    val product = data.booking.priveRex
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        tsp?.title?.let { Text(it, style = MaterialTheme.typography.caption) }
        product.name?.let { Text(it, style = MaterialTheme.typography.h6) }
        product.description?.let { Text(it, style = MaterialTheme.typography.body2) }
        (product.origin?.name ?: product.origin?.address?.name)?.let { Text(it, style = MaterialTheme.typography.body2) }
        (product.destination?.name ?: product.destination?.address?.name)?.let { Text(it, style = MaterialTheme.typography.body2) }
        if (product.productType == ProductType.RIDE && mode == BookingSummaryMode.DETAILS) {
            product.rideDetails?.vehicle?.licensePlate?.let { Text(it, style = MaterialTheme.typography.body2) }
            product.rideDetails?.driver?.name?.let { Text(it, style = MaterialTheme.typography.body2) }
        }
    }
}
