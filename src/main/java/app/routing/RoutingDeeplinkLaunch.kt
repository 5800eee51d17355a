package app.routing

import app.store.LegMapData
import com.quavatra.android.fluidhub.common.config.RoutingDeeplink

/**
 * A routing app chosen for a leg (the first commit's CallbackDispatcher in app.dispatch9, its last kind; an R8-merged
 * lambda kept out of the build): the app's link [template] gets the leg's start and end as "latitude,longitude" and
 * the app's word for the leg's transportation (a leg with no start, a place to go to from where the device is, leaves
 * the start empty for the app to fill in); the link is handed to [open]. An app without that transportation fails
 * (the chooser lists only the apps that have it).
 */
class RoutingDeeplinkLaunch(
    private val leg: LegMapData,
    private val open: (String) -> Unit,
) : (RoutingDeeplink) -> Unit {
    override fun invoke(deeplink: RoutingDeeplink) {
        val representation = deeplink.transportations.find {
            it.transportation == leg.transportation?.name
        }?.deeplinkRepresentation!!
        val destination = leg.destination!!
        // TRANSPORTATION is replaced last, after both coordinates.
        val uri = deeplink.template
            .replace("ORIGIN_COORDINATE", leg.origin?.let { it.latitude.toString() + "," + it.longitude }.orEmpty())
            .replace("DESTINATION_COORDINATE", destination.latitude.toString() + "," + destination.longitude)
            .replace("TRANSPORTATION", representation)
        open(uri)
    }
}
