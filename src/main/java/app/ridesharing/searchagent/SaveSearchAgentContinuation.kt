/*
 * Builds a create model from the current editor state and saves it through the repository, then
 * emits one event if the save succeeds. Radii go from kilometres to metres. In CREATE mode the
 * model goes to createSearchAgent; in any other mode it goes through SearchAgentCreateCoroutine
 * with the state's identifier.
 */
package app.ridesharing.searchagent

import app.favorites.RideSharingRepository2
import app.favorites.SearchAgentCreateCoroutine
import app.favorites.SearchAgentCreateUseCase
import com.quavatra.biz.api.msc.model.RideSharingSearchAgentCreate

suspend fun SearchAgentViewModel.saveSearchAgent() {
    val searchAgentViewState = searchAgentState.value
    // The provider must be a RideSharingRepository2, or this cast throws ClassCastException.
    val rideSharingRepository = rideSharingProvider as RideSharingRepository2
    val radiusFactor = 1000.0
    // A radius is sent only with an endpoint that has a location id, so 2 km becomes 2000.0;
    // otherwise it is null.
    val originRadius = searchAgentViewState.inputValues.origin?.locationId?.let {
        searchAgentViewState.inputValues.originRadiusInKilometers * radiusFactor
    }
    val destinationRadius = searchAgentViewState.inputValues.destination?.locationId?.let {
        searchAgentViewState.inputValues.destinationRadiusInKilometers * radiusFactor
    }
    // Arguments: title, community ids, destination id, destination radius, origin id, origin radius
    val createModel = RideSharingSearchAgentCreate(
        searchAgentViewState.title,
        searchAgentViewState.inputValues.selectedCommunityIds,
        searchAgentViewState.inputValues.destination?.locationId,
        destinationRadius,
        searchAgentViewState.inputValues.origin?.locationId,
        originRadius
    )
    // With no identifier the function returns here, so nothing is saved and no event is emitted; a
    // non-null result counts as success.
    val success: Boolean? = if (searchAgentViewState.screenDisplayType != EditorMode.CREATE) {
        val result = rideSharingRepository.errorHandler.callSafely<Any?>(
            null,
            SearchAgentCreateCoroutine(
                rideSharingRepository,
                searchAgentViewState.identifier ?: return,
                createModel
            )::create
        )
        result != null
    } else {
        rideSharingRepository.createSearchAgent(createModel)
    }
    // A null or false result emits nothing.
    if (success == true) {
        eventChannel.emit(Unit)
    }
}
