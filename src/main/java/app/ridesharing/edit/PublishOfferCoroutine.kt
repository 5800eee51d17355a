package app.ridesharing.edit

import app.duration.DateFormatter
import app.geo.PrivacyLevel
import com.quavatra.biz.api.msc.model.RideSharingOfferUpdate

/**
 * Sends the edited ride offer to the provider and reports the result.
 */
suspend fun RideSharingViewModel.publishOffer() {
    // This action makes sense only when ride offer is set
    val currentOffer = stateFlow.value.ride ?: run {
        stateFlow.value = Active(stateFlow.value.ride, stateFlow.value.communities, showError = true)
        return
    }
    val communities = stateFlow.value.communities

    // Prepare update data
    val update = currentOffer.run {
        val originId = origin.identifier
        val destinationId = destination.identifier
        // Both endpoint identifiers are required. If either is null, nothing is sent and the state
        // is replaced with Active and showError set.
        if (originId != null && destinationId != null) RideSharingOfferUpdate(
            oLocationId = originId, dLocationId = destinationId,
            time = DateFormatter.formatTime(departureTime.toLocalTime()), date = departureTime.toLocalDate(),
            message = message, communities = if (communities == null) null else communities.filter { it.type == PrivacyLevel.PRIVATE && it.isSelected }.map { it.id }, category = category
        ) else null
    } ?: run {
        stateFlow.value = Active(stateFlow.value.ride, stateFlow.value.communities, showError = true)
        return
    }

    val identifier = stateFlow.value.ride?.identifier ?: ""

    // Perform update
    if (rideSharingProvider.update(identifier, update) != null)
        // A non-null update result counts as success. Failure replaces the state with Active and
        // showError set, keeping ride and communities.
        eventChannel.emit(true)
    else stateFlow.value = Active(stateFlow.value.ride, stateFlow.value.communities, showError = true)
}
