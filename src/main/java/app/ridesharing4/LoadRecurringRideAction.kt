/*
 * Fills the trip editor from a stored recurring ride. Communities are fetched first, then the
 * ride, whose endpoints, title, message, time, weekdays and category are copied into the editor.
 * Last, the community list is rebuilt with the ride's communities marked as selected.
 */
package app.ridesharing4

import app.geo.Endpoint
import app.geo.RouteSearchEndpoint
import app.repository.UiHelpers
import com.quavatra.biz.api.msc.model.DayOfWeek
import com.quavatra.biz.api.msc.model.TripClassification
import java.time.LocalTime

suspend fun TripSettingsViewModel.loadRecurringRideAction(rideId: String) {
    communities = communityRepository.fetchCommunities() ?: emptyList()

    // If the ride cannot be fetched, the function returns with communities already refreshed but
    // the editor left unchanged.
    val remote =
        rideSharingProvider.fetchRideSharingIds(rideId) ?: return

    val origin = RouteSearchEndpoint(
        Endpoint.ORIGIN,
        remote.origin?.name ?: "",
        remote.origin?.identifier,
        null
    )

    val destination = RouteSearchEndpoint(
        Endpoint.DESTINATION,
        remote.destination?.name ?: "",
        remote.destination?.identifier,
        null
    )

    editor.setOrigin(origin)
    editor.setDestination(destination)
    editor.setTitle(remote.title)
    editor.setLabel(remote.message ?: "")
    remote.departureTime?.let {
        editor.setTime(LocalTime.parse(it))
    }

    // Each weekday enables the day at its position in DayOfWeek.entries, so the third entry
    // enables index 2.
    remote.weekdays?.forEach { weekday ->
        editor.setDayEnabled(DayOfWeek.entries.indexOf(weekday), true)
    }

    // A ride without a category falls back to PRIVATE.
    editor.setClassification(remote.category ?: TripClassification.PRIVATE)

    // A community id the ride lists but the fetched list lacks is ignored here and in the items
    // below.
    val selectedCommunities = communities.filter { community ->
        remote.communities?.contains(community.id) == true
    }
    selectedCommunities.forEach { editor.toggleCommunity(it) }

    setCommunities(
        communities.map { community ->
            UiHelpers.toCommunityItem(
                community,
                remote.communities?.contains(community.id) == true
            )
        }
    )
}
