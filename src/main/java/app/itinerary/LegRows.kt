package app.itinerary

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.quavatra.biz.api.msc.model.Parking
import com.quavatra.biz.api.msc.model.Product
import com.quavatra.biz.api.msc.model.Tsp

/** A waypoint's parking: its free spaces out of its capacity, where the parking gives them. */
@Composable
internal fun ParkingAvailability(parking: Parking, waypoint: WaypointItem) {
    Text(listOfNotNull(parking.availableSpaces ?: parking.capacity?.let { "?" }, parking.capacity).joinToString(" / "))
}

/** A leg's product to book: its provider and name; a tap selects it. */
@Composable
fun LegProductSummary(product: Product, tsp: Tsp, onSelect: (Product) -> Unit) {
    Text("${tsp.title}: ${product.name.orEmpty()}", Modifier.clickable { onSelect(product) }.padding(8.dp))
}
