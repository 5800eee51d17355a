package app.booking11

import app.map.camera.CameraUpdate
import app.model.LatLng
import app.journey.JourneyRequest as Marker
import app.model.LockItem as KeylessObject
import app.model.ProductIcon
import app.ui.screens.BindingAdapters
import com.quavatra.biz.api.msc.model.BookingData
import com.quavatra.biz.api.msc.model.ProductType

/**
 * Immutable screen snapshot: as a data class it is changed through copy(), and equality compares
 * every field, lists included.
 */
data class BookingDetailViewState(
  val productType: ProductType?,
  val isLoading: Boolean,
  val bookingData: BookingData?,
  val polyline: LinearPolyline?,
  val mapMarker: List<Marker>?,
  val cameraUpdate: CameraUpdate?,
  val isMyLocationEnabled: Boolean,
  val tspIcon: ProductIcon?,
  val tspTitle: String?,
  val isAdditionalDataExpanded: Boolean,
  val isBookingStateExpanded: Boolean,
  val rewardCommunities: List<String>?,
  val defaultMapPosition: LatLng,
  val locks: List<KeylessObject>,
  val expandedLockIds: List<String>,
  val lockOperationState: BindingAdapters?,
  val isTspServiceProvider: Boolean
)
