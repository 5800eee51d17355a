package app.ridesharing2

import app.map.camera.CameraUpdate
import app.model.LatLng2
import com.quavatra.biz.api.msc.model.Product
import com.quavatra.biz.api.msc.model.RideSharingOffer

/**
 * The state of the ride-sharing detail screen, as its cases ([FirstTimeLoading], [FirstTimeLoaded], [Loaded],
 * [InitialState]) read it. [ReservationState] holds the values.
 */
interface RideSharingDetailViewState {
    val id: String?
    val ui: RideSharingDetailsUi
    val ride: RideSharingOffer?
    val product: Product?
    val communities: List<*>?
    val markers: List<*>?
    val originCoordinate: LatLng2?
    val destinationCoordinate: LatLng2?
    val cameraUpdate: CameraUpdate?
    val isMyLocationEnabled: Boolean
    val isContactBottomSheetVisible: Boolean
    val selectedPhoneNumber: String?
}

/** A community the ride is offered in. */
typealias SuggestedCommunity = app.geo.RideSharingCommunity

/** A map marker of the ride (its start or end pin), as MarkerBitmapLoader.loadBitmap gives it: descriptor and data. */
typealias Marker = app.journey.JourneyRequest

/** A community that rewards the ride, with its points. */
typealias CommunityDetails = app.model.RewardCommunity

/** What the screen shows about the driver or the passenger. */
typealias PersonalizedInfoOverride = ReservationListener

/** The name some mappers give [Loaded]. */
typealias LoadedState = Loaded
