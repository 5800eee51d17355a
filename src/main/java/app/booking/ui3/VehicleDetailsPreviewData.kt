/*
 * Renders a vehicle details card: it builds a one-line title from the vehicle's make, model, build
 * year and colour, or uses a given fallback, and hands that title with the details and both
 * locations to VehicleDetailsCardContent inside a full-width rounded card. Private sample vehicle
 * and location values are also defined.
 */
package app.booking.ui3

import android.graphics.Bitmap
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.image.bitmapToJpegBytes
import com.quavatra.biz.api.msc.model.EngineType
import com.quavatra.biz.api.msc.model.FuelType
import com.quavatra.biz.api.msc.model.LocationProduct
import com.quavatra.biz.api.msc.model.NormalizedWgs84Coordinate
import com.quavatra.biz.api.msc.model.ProductVehicleDetails
import com.quavatra.biz.api.msc.model.TransmissionType
import com.quavatra.biz.api.msc.model.Vehicle

@Composable
fun VehicleDetailsCard(
    details: ProductVehicleDetails?,
    pickup: LocationProduct?,
    dropoff: LocationProduct?,
    fallbackTitle: String?
) {
    val vehicle = details?.vehicle
    // Title from make/model, build year and colour; falls back to the given title
    val title = remember(vehicle, fallbackTitle) {
        details?.vehicle?.let {
            listOfNotNull(
                listOfNotNull(it.make, it.model).joinToString(" "),
                it.buildYear,
                it.colorDescription
            ).joinToString()
        } ?: fallbackTitle ?: ""
    }
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(8.dp)
    ) {
        VehicleDetailsCardContent(title, details, pickup, dropoff)
    }
}

// Sample vehicle and locations
private val previewVehicle = Vehicle(
    true,
    null,
    2017,
    "red",
    EngineType.COMBUSTION_ENGINE,
    null,
    FuelType.DIESEL,
    bitmapToJpegBytes(Bitmap.createBitmap(500, 500, Bitmap.Config.RGB_565)),
    null,
    null,
    "W-123456",
    "Hyundai",
    "i20",
    4,
    null,
    TransmissionType.MANUAL
)

/**
 * Both sample locations use coordinate 0.0, 0.0 and an empty description; only the address
 * differs.
 */
private val previewPickup = LocationProduct(
    coordinate = NormalizedWgs84Coordinate(
        latitude = 0.0,
        longitude = 0.0
    ),
    address = "Hauptbahnhof, 1100 Vienna",
    description = ""
)

private val previewDropoff = LocationProduct(
    coordinate = NormalizedWgs84Coordinate(
        latitude = 0.0,
        longitude = 0.0
    ),
    address = "Beispielweg 7, Stiege 1 / Stock 3, 1010 Vienna",
    description = ""
)
