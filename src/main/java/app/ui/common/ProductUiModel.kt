package app.ui.common

import app.booking5.GenericProduct
import app.duration.DateFormatter
import com.quavatra.biz.api.msc.model.Product
import com.quavatra.biz.api.msc.model.ProductType
import com.quavatra.biz.api.msc.model.TimeWindow
import java.time.OffsetDateTime

/**
 * The display values of a bookable product (OfferSummary's source: the trip legs' and the product lists' product rows).
 * The project's own part of the merged file UiHelpersKt.kt (out for good), under the name its callers import: the
 * vehicle of a ride-sharing or vehicle product, its occupations, baggage, texts, ride data and the pick-up / drop-off
 * info.
 */
fun toProductUiModel(product: Product): GenericProduct = with(product) {
    val vehicle = when (productType) {
        ProductType.RIDE_SHARING -> rideDetails?.vehicle
        ProductType.VEHICLE -> vehicleDetails?.vehicle
        else -> null
    }
    val baggageCapacity = when (productType) {
        ProductType.RIDE_SHARING -> rideDetails?.vehicle?.baggageCapacity
        ProductType.VEHICLE -> vehicleDetails?.vehicle?.baggageCapacity
        else -> null
    }
    GenericProduct(
        productType,
        vehicle,
        vehicleDetails?.occupations,
        rideDetails?.ride?.baggageAllowance,
        baggageCapacity,
        description.orEmpty(),
        price,
        name.orEmpty(),
        rideDetails?.driver,
        rideDetails?.ride,
        rideDetails?.brandName.orEmpty(),
        rideDetails?.travelClass,
        termsOfServiceUrl.orEmpty(),
        rideDetails?.driversRide,
        timeInfo(rideDetails?.pickTime, rideDetails?.pickWindow, vehicleDetails?.bookingStartTime),
        timeInfo(rideDetails?.dropTime, rideDetails?.dropWindow, vehicleDetails?.bookingEndTime),
        tspId,
        bookingDeepLink,
        this,
        vehicleOnDemandDetails?.vehicle
    )
}

/**
 * The pick-up (drop-off) info: the ride's time, else its time window "start - end", else the vehicle booking's
 * start (end) time; empty when the product has none of them.
 */
private fun timeInfo(time: OffsetDateTime?, window: TimeWindow?, bookingTime: OffsetDateTime?): String {
    val format = { t: OffsetDateTime -> DateFormatter.formatTime(t.toLocalTime()) }
    time?.let { return format(it) }
    val start = window?.start
    val end = window?.end
    if (start != null && end != null) return "${format(start)} - ${format(end)}"
    return bookingTime?.let(format).orEmpty()
}
