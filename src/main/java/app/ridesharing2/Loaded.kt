/*
 * Screen state for fully loaded ride details, with the same fields as FirstTimeLoaded passed to
 * ReservationState in the same order; StateUpdate replaces camera, sheet visibility or phone via
 * copy.
 */
package app.ridesharing2

import app.map.camera.CameraUpdate
import app.model.LatLng2
import com.quavatra.biz.api.msc.model.Product
import com.quavatra.biz.api.msc.model.RideSharingOffer

/**
 * Origin and destination are declared last here yet passed before cameraUpdate, so positional
 * construction differs from FirstTimeLoaded.
 */
data class Loaded(
    override val id: String?,
    override val ui: RideSharingDetailsUi,
    override val ride: RideSharingOffer?,
    override val product: Product?,
    override val communities: List<SuggestedCommunity>?,
    override val markers: List<Marker>?,
    override val cameraUpdate: CameraUpdate?,
    override val isMyLocationEnabled: Boolean,
    override val isContactBottomSheetVisible: Boolean,
    override val selectedPhoneNumber: String?,
    override val originCoordinate: LatLng2?,
    override val destinationCoordinate: LatLng2?,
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
    selectedPhoneNumber,
)
