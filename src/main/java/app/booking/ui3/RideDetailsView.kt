/*
 * Turns a ride's pickup and drop-off times into display strings and passes them, with the two
 * locations, to RideProductRowLambda inside a rounded full-width surface. One remembered
 * hour-minute formatter is shared by every time string, and the pickup also gets an upper-cased
 * month label. Each derived value is cached with remember, keyed on the input it comes from, so it
 * is reformatted only when that input changes. Pickup and drop windows become "start - end"
 * strings. Two flags tell the row whether any window exists and whether both window texts are
 * complete.
 */
package app.booking.ui3

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.duration.DateFormatter
import app.duration.DateFormats
import com.quavatra.biz.api.msc.model.LocationProduct
import com.quavatra.biz.api.msc.model.NormalizedWgs84Coordinate
import com.quavatra.biz.api.msc.model.ProductRideDetails
import java.util.Locale

object RideDetailsView {

    /**
     * Fixed pickup location with zero latitude and longitude and a station title.
     */
    private val pickupProduct = LocationProduct(
        coordinate = NormalizedWgs84Coordinate(
            latitude = 0.0,
            longitude = 0.0
        ),
        title = "Hauptbahnhof",
    )

    /**
     * Fixed drop-off location with zero coordinates and a street-address title.
     */
    private val dropProduct = LocationProduct(
        coordinate = NormalizedWgs84Coordinate(
            latitude = 0.0,
            longitude = 0.0
        ),
        title = "Sample Street 1, 1000 Exampletown",
    )

    @Composable
    fun drawRideDetails(
        details: ProductRideDetails?,
        pickupProduct: LocationProduct?,
        dropProduct: LocationProduct?,
    ) {
        // Created once and reused by every time and window string below; only the month label uses
        // its own formatter.
        val timeFormat = remember { DateFormatter.create(pattern = "HHmm") }
        val pickTime = details?.pickTime
        // Upper-cased with Locale.ROOT so the case mapping does not depend on the device locale;
        // null when there is no pick time.
        val pickMonth = remember(pickTime) {
            pickTime?.let {
                DateFormats.format(
                    it,
                    DateFormatter.create("MMM")
                ).uppercase(Locale.ROOT)
            }
        }
        val pickTimeText = remember(pickTime) {
            pickTime?.let {
                DateFormats.format(
                    it,
                    timeFormat,
                )
            }
        }
        val dropTime = details?.dropTime
        val dropTimeText = remember(dropTime) {
            dropTime?.let {
                DateFormats.format(
                    it,
                    timeFormat,
                )
            }
        }

        // Column count handed to the row, always 6.
        val columns = remember { 6 }
        val pickWindow = details?.pickWindow
        val dropWindow = details?.dropWindow
        // True when either window object exists, even if a bound is missing and its text below
        // comes out null.
        val hasWindow = remember(pickWindow, dropWindow) { pickWindow != null || dropWindow != null }
        val pickWindowText = remember(pickWindow) {
            val pi = pickWindow?.start?.let { DateFormats.format(it, timeFormat) }
            val pa = pickWindow?.end?.let { DateFormats.format(it, timeFormat) }
            // A window missing either bound gives null rather than half a range; for example,
            // start 09:30 and end 10:00 give "0930 - 1000".
            if (pi != null && pa != null) "$pi - $pa" else null
        }
        val dropWindowText = remember(dropWindow) {
            val pi = dropWindow?.start?.let { DateFormats.format(it, timeFormat) }
            val pa = dropWindow?.end?.let { DateFormats.format(it, timeFormat) }
            if (pi != null && pa != null) "$pi - $pa" else null
        }
        // Needs both window texts to be complete, so hasBoth can be false while hasWindow is true.
        val hasBoth = remember(pickWindowText, dropWindowText) { pickWindowText != null && dropWindowText != null }
        val modifier = Modifier
            .fillMaxWidth()
        // The surface has 8dp rounded corners, and the row receives every derived value plus the
        // location products passed in.
        Surface(modifier, shape = RoundedCornerShape(8.dp)) {
            RideProductRowLambda(
                hasBoth = hasBoth,
                hasWindow = hasWindow,
                pickWindowText = pickWindowText,
                dropWindowText = dropWindowText,
                pickMonth = pickMonth,
                pickTime = details,
                pickTimeText = pickTimeText,
                dropTimeText = dropTimeText,
                columns = columns,
                pickupProduct = pickupProduct,
                dropProduct = dropProduct,
            )
        }
    }


}
