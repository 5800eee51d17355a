/*
 * Holds the address-location screen state in a MutableStateFlow and a one-slot event channel, and
 * exposes its location, favorites and auth dependencies so helpers such as ResolveFavoriteLocation
 * can read them and write results back.
 */
package app.route

import app.auth3.AuthGateway
import app.favorites.FavoriteLocationRepository
import app.favorites.LocationFetcher
import app.favorites.LocationProvider
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import ui.state.BaseViewModel

class AddressLocationViewModel(
    internal val locationProvider: LocationFetcher,
    internal val deviceLocationProvider: LocationProvider,
    internal val favoriteLocationsProvider: FavoriteLocationRepository,
    internal val tokenProvider: AuthGateway,
) : BaseViewModel() {

    val viewState = MutableStateFlow(AddressLocationViewState())
    /**
     * state is the same flow object as viewState, not a read-only view, so a write through either
     * one is seen by both.
     */
    val state = viewState
    internal var currentFavoriteId: String? = null
    val eventChannel = Channel<AddressLocationEvent>(1)
    val eventFlow = eventChannel.receiveAsFlow()


    /**
     * ResolveFavoriteLocation reads favoriteId as its lookup input and stores its result in
     * currentFavoriteId.
     */
    var favoriteId: String? = null




}
