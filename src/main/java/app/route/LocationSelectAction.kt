/*
 * Turns a chosen location into a route search event: invoke builds an endpoint from the location's
 * name, identifier and coordinate and sends it through the dispatcher.
 */
package app.route

import app.dispatch3.ReferenceDispatcher
import app.geo.Endpoint
import app.geo.RouteSearchEndpoint
import app.geo.RouteSearchInput
import app.ui.event.RouteSearch
import com.quavatra.biz.api.msc.model.LocationBase

/**
 * Callback that passes the given location on as route search origin
 * (kind 0) or, for any other kind, as route search destination.
 */
internal class LocationSelectAction(
    private val onSelected: ReferenceDispatcher,
    private val location: LocationBase,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        // Only 0 selects the origin; any other value, such as 1 or -1, falls to the destination
        // branch.
        when (kind) {
            0 -> {
                val endpoint = RouteSearchEndpoint(
                    Endpoint.ORIGIN,
                    location.name,
                    location.identifier,
                    location.coordinate
                )
                val input = RouteSearchInput(endpoint)
                // Only the origin argument is passed, so each event names one end of the route.
                onSelected(RouteSearch(origin = input))
            }
            else -> {
                val endpoint = RouteSearchEndpoint(
                    Endpoint.DESTINATION,
                    location.name,
                    location.identifier,
                    location.coordinate
                )
                val input = RouteSearchInput(endpoint)
                onSelected(RouteSearch(destination = input))
            }
        }
    }
}
