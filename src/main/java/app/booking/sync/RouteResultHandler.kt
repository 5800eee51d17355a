/*
 * Runs a route search: it builds a request, shows loading with existing items kept, saves both
 * endpoints in the background when known, then acts on the status. Success replaces the list,
 * errors reset state, and other statuses leave loading shown.
 */
package app.booking.sync

import androidx.lifecycle.viewModelScope
import app.content.TripsLoading
import com.quavatra.biz.api.msc.model.RouteResult
import app.ui.model.LookupStatus
import kotlinx.coroutines.launch

internal suspend fun RouteSearchViewModel.handleRouteResult() {
    // No request means nothing is searched and the state is not switched to loading.
    val request= buildSearchRequest()?:return
    _uiState.value =
        TripsLoading(
            currentRouteParams(),
            getState().items,
        )

    val originCoords=currentRouteParams().origin
    val destinationCoords=currentRouteParams().destination
    if(originCoords!=null&&destinationCoords!=null){
        // The save runs in its own coroutine, so the search does not wait for it.
        viewModelScope.launch {
            SaveLocationCoroutine(this@handleRouteResult, originCoords, destinationCoords).save()
        }
    }
    val wrapper=routeProvider.searchRoutes(request)
    when(wrapper.resultType){
        LookupStatus.SUCCESS->{
            // A success whose result is not a RouteResult is treated like an error.
            val result=wrapper.result as? RouteResult
                ?:run{
                   resetState()
                    return
                }
            searchText=result.routeRequestReference
            selectedRouteId=result.routeRequestReference
            val hasTripFromKnownComm=isCommunityMember(result.missingTspResults)
            val trips=mapTrips(result)
            updateRouteList(trips, hasTripFromKnownComm)
        }
        LookupStatus.ERROR_LOCATION_ID_NO_LONGER_VALID->{
            // The stored locations no longer exist on the server side; RouteRepository.searchRoutes has already
            // deleted the saved searches that use them before reporting this status.
            resetState()
        }
        LookupStatus.ERROR_OTHER->resetState()
        else->{}
    }
}
