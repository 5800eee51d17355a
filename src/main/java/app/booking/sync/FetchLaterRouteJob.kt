/*
 * Fetches trips later than those shown by pagination token, appends them after the current list
 * and stores the new reference in selectedRouteId.
 */
package app.booking.sync

internal suspend fun RouteSearchViewModel.fetchLaterRoute(paginationToken: String){
    // A null result shows the LATER status and leaves the list unchanged.
    val laterResult=routeProvider.getLaterRoute(paginationToken)?:run{
        showStatus(TimeDirection.LATER)
        return
    }
    selectedRouteId=laterResult.routeRequestReference
    val hasTripFromKnownComm=isCommunityMember(laterResult.missingTspResults)
    val currentItems=getState().items ?: emptyList<Any?>()
    val trips=mapTrips(laterResult)
    // Later trips are appended after the ones already shown
    updateRouteList(currentItems + trips, hasTripFromKnownComm)
    if(laterResult.routeRequestReference==null){
        showStatus(TimeDirection.LATER)
    }
}
