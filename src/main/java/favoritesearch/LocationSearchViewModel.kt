package favoritesearch

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import model.RepoResult
import com.quavatra.biz.api.msc.model.FavoriteLocation
import com.quavatra.biz.api.msc.model.FavoriteLocationsResult
import java.util.UUID
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.favorites.FavoriteLocationRepository
import app.favorites.LocationDetailsRepository

/**
 * The view model the view-model factory builds for this key (ServiceFactory id 64) with its two dependencies. No
 * screen reads a member of it.
 */
class LocationSearchViewModel(
    private val favoriteLocationRepository: FavoriteLocationRepository,
    private val locationDetailsProvider: LocationDetailsRepository,
) : ViewModel() {

    /** The user's favourite addresses, as the repository's store holds them (the favourite-addresses screens). */
    val favorites: StateFlow<List<FavoriteLocation>> = favoriteLocationRepository.observeFavoriteLocations()
        .map { (it.dataOrNull() as FavoriteLocationsResult?)?.locations.orEmpty() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Stores the favourite [identifier] (a new one when null) with [title] at the location [locationId];
     * [onDone] gets the repository's result.
     */
    fun saveFavorite(identifier: String?, title: String, locationId: String, onDone: (RepoResult) -> Unit) {
        viewModelScope.launch {
            onDone(favoriteLocationRepository.addFavoriteLocation(identifier ?: UUID.randomUUID().toString(), title, locationId))
        }
    }

    /** Deletes the favourite [identifier]; the list follows from the repository's store. */
    fun deleteFavorite(identifier: String) {
        viewModelScope.launch { favoriteLocationRepository.deleteFavoriteLocation(identifier) }
    }
}
