/*
 * Models one snapshot of the booking detail screen as a single immutable value. It combines the
 * booking, map and camera data, lock items and the screen's expansion flags.
 */
package app.booking11

import app.map.camera.CameraUpdate
import app.model.LatLng
import app.journey.JourneyRequest as Marker
import app.model.LockItem as KeylessObject
import app.ui.screens.BindingAdapters
import com.quavatra.biz.api.msc.model.BookingData
import com.quavatra.biz.api.msc.model.ProductType
import domain.BitmapIcon
import domain.RewardConnection

/**
 * Only defaultMapPosition has no default, so each instance must be given a map position. Every
 * other field starts as null, false or an empty list, and copy() produces updated snapshots.
 */
data class BookingDetailViewState(
  val productType: ProductType? = null,
  val bookingViewGeo: Boolean = false,
  val booking: BookingData? = null,
  val route: BookingRoute? = null,
  val markers: List<Marker>? = null,
  val legBounds: CameraUpdate? = null,
  val isMyLocationEnabled: Boolean = false,
  val mobileIcon: BitmapIcon? = null,
  val mobileTitle: String? = null,
  val isAdditionalDataExpanded: Boolean = false,
  val isBookingStateExpanded: Boolean = false,
  val minPoints: List<RewardConnection>? = null,
  val defaultMapPosition: LatLng,
  val locks: List<KeylessObject> = emptyList(),
  val expandedLockIds: List<String> = emptyList(),
  val operationState: BindingAdapters? = null,
  val serviceProvider: Boolean = false
)
