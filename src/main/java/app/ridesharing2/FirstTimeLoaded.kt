/*
 * Screen state after ride details first arrive: an immutable ReservationState carrying the UI
 * model, offer, product, communities, markers, route endpoints, camera and contact-sheet fields,
 * changed by StateUpdate only through copy.
 */
package app.ridesharing2

import app.map.camera.CameraUpdate
import app.model.LatLng2
import com.quavatra.biz.api.msc.model.Product
import com.quavatra.biz.api.msc.model.RideSharingOffer

/**
 * Arguments reach ReservationState by position, so this order must be kept; Loaded declares its
 * coordinates last, so build either with named arguments.
 */
data class FirstTimeLoaded(
    override val id: String?,
    override val ui: RideSharingDetailsUi,
    override val ride: RideSharingOffer?,
    override val product: Product?,
    override val communities: List<SuggestedCommunity>?,
    override val markers: List<Marker>?,
    override val originCoordinate: LatLng2?,
    override val destinationCoordinate: LatLng2?,
    override val cameraUpdate: CameraUpdate?,
    override val isMyLocationEnabled: Boolean,
    override val isContactBottomSheetVisible: Boolean,
    override val selectedPhoneNumber: String?,
) : ReservationState(
    id,
    ui,
    ride,
    product,
    communities,
    markers,
    originCoordinate,
    destinationCoordinate,
    cameraUpdate,
    isMyLocationEnabled,
    isContactBottomSheetVisible,
    selectedPhoneNumber
)
