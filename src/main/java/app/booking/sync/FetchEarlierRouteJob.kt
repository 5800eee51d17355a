/*
 * Fetches trips earlier than those shown by pagination token, puts them ahead of the current list
 * and keeps the new reference in searchText.
 */
package app.booking.sync

internal suspend fun RouteSearchViewModel.fetchEarlierRoute(paginationToken: String){
    val earlierResult=routeProvider.getEarlierRoute(paginationToken)?:run{
        showStatus(TimeDirection.EARLIER)
        return
    }
    searchText=earlierResult.routeRequestReference
    val hasTripFromKnownComm=isCommunityMember(earlierResult.missingTspResults)
    val trips=mapTrips(earlierResult)
    // Earlier trips go in front of the ones already shown
    updateRouteList(trips + (getState().items ?: emptyList()), hasTripFromKnownComm)
    // A null reference still shows the EARLIER status, after the trips are listed.
    if(earlierResult.routeRequestReference==null){
        showStatus(TimeDirection.EARLIER)
    }
}
