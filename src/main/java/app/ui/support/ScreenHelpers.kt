package app.ui.support

import app.model.LatLng2
import com.quavatra.biz.api.msc.model.ProductType

/**
 * Base of the map's marker icons (app.map: pin url, location group, static drawable, situation); the icon decides
 * which bitmap a marker gets. Also holds the map helpers that the marker code calls.
 */
abstract class ScreenHelpers {
    companion object {
        /** Keeps a point inside valid WGS84 ranges: latitude -90..90, longitude -180..180. */
        @JvmStatic
        fun clampCoordinates(point: LatLng2): LatLng2 =
            LatLng2(point.latitude.coerceIn(-90.0, 90.0), point.longitude.coerceIn(-180.0, 180.0))

        /**
         * Whether the booking detail of a booking of [productType] opens in the new (compose) detail screen
         * (BookingDetailComposeActivity) rather than the legacy one: the product types that screen has its own
         * content for (route and map of rides and shared rides, the item's location, the ticket).
         */
        @JvmStatic
        fun isNewBookingDetail(productType: ProductType?): Boolean = productType in NEW_BOOKING_DETAIL_TYPES

        /** The same as [isNewBookingDetail] (the name the booking actions use). */
        @JvmStatic
        fun isNewBookingDetailEnabled(productType: ProductType?): Boolean = isNewBookingDetail(productType)

        private val NEW_BOOKING_DETAIL_TYPES =
            setOf(ProductType.RIDE, ProductType.RIDE_SHARING, ProductType.ITEM, ProductType.TICKET)
    }
}
