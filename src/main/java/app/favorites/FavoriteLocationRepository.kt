/*
 * Keeps the user's favourite locations in a database-backed store and changes them through the
 * favourites service. Each add, update or delete call sends its request with the default locale's
 * language tags and the value from tokenProvider.A(). On success it refetches the full list and
 * writes it into the store, so the stored list follows the server after each accepted change. The
 * lookup methods ask the store with DataSource.Cache rather than calling the service.
 * fetchFavoriteLocations also serves as the store's default fetcher.
 */
package app.favorites

import android.os.LocaleList
import app.auth3.AuthGateway
import app.errors.ErrorHandler
import app.msc.service.FavoriteService
import app.store3.DataSource
import app.store3.DefaultDatabaseStore
import model.Error1
import model.Error2
import model.Error3
import model.RepoResult
import model.Success
import model.Unknown
import com.quavatra.android.fluidhub.data.db.FluidGoDatabase
import com.quavatra.android.fluidhub.data.error.ServerErrorParser
import com.quavatra.biz.api.msc.model.ErrorCode
import com.quavatra.biz.api.msc.model.FavoriteLocation
import com.quavatra.biz.api.msc.model.FavoriteLocationUpdate
import com.quavatra.biz.api.msc.model.FavoriteLocationsResult
import com.google.firebase.components.A

class FavoriteLocationRepository(
    private val favoriteApi: FavoriteService,
    private val errorHandler: ErrorHandler,
    private val tokenProvider: AuthGateway,
    fluidGoDatabase: FluidGoDatabase,
) {

    /**
     * Store named favorite_locations; when it needs to load, it calls fetchFavoriteLocations, and
     * its errors go to the same handler the mutating methods use.
     */
    private val favoriteLocationsCache =
        DefaultDatabaseStore(
            name = "favorite_locations",
            type = FavoriteLocationsResult::class.java,
            database = fluidGoDatabase,
            defaultFetcher = ::fetchFavoriteLocations,
            errorHandler = errorHandler::performErrorHandling
        )

    /** The stored favourite locations as a stream of store responses (FavoritesViewModel's address list). */
    fun observeFavoriteLocations() = favoriteLocationsCache.asFlow()

    /**
     * Sends this location and title for the given identifier through updateLocationFavorite. If
     * the refetch throws after the server accepted the change, the exception is caught and the
     * result is still Unknown, with the store left as it was.
     */
    suspend fun addFavoriteLocation(
        identifier: String,
        title: String,
        locationId: String
    ): RepoResult {
        try {
            val favoriteUpdateLocation = FavoriteLocationUpdate(locationId, title)
            val token = tokenProvider.A()

            val favoriteLocationResponse = favoriteApi.updateLocationFavorite(
                identifier,
                favoriteUpdateLocation,
                LocaleList.getDefault().toLanguageTags(),
                token
            )

            return if (favoriteLocationResponse.isSuccessful) {
                val updatedFavorites = fetchFavoriteLocations()
                favoriteLocationsCache.writeValue(updatedFavorites)

                Success
            } else {
                // A failed response maps to a result from its parsed error code; a body that
                // cannot be parsed gives a null code and so Unknown.
                getResult(ServerErrorParser.fromResponse(favoriteLocationResponse)?.errorCode)
            }

        } catch (exception: Exception) {
            errorHandler.performErrorHandling(exception)
        }
        return Unknown
    }

    /**
     * Unlike addFavoriteLocation, no identifier is sent here; the request goes through
     * addLocationFavorite with only the location and title.
     */
    suspend fun updateFavoriteLocation(
        title: String,
        locationId: String
    ): RepoResult {
        try {
            val favoriteUpdateLocation = FavoriteLocationUpdate(locationId, title)
            val token = tokenProvider.A()

            val favoriteLocationResponse =
                favoriteApi
                    .addLocationFavorite(favoriteUpdateLocation, LocaleList.getDefault().toLanguageTags(), token)

            return if (favoriteLocationResponse.isSuccessful) {
                val updatedFavorites = fetchFavoriteLocations()
                favoriteLocationsCache.writeValue(updatedFavorites)

                Success
            } else {
                getResult(ServerErrorParser.fromResponse(favoriteLocationResponse)?.errorCode)
            }

        } catch (exception: Exception) {
            errorHandler.performErrorHandling(exception)
        }

        return Unknown
    }

    /**
     * Returns true only when the delete request succeeds and the refreshed list has been written;
     * a rejected request or any exception gives false.
     */
    suspend fun deleteFavoriteLocation(identifier: String): Boolean {
        try {
            val token = tokenProvider
                .A()

            val favoriteLocationResponse = favoriteApi.deleteLocationFavorite(
                identifier,
                LocaleList.getDefault().toLanguageTags(),
                token
            )

            return if (favoriteLocationResponse.isSuccessful) {
                val updatedFavorites = fetchFavoriteLocations()
                favoriteLocationsCache.writeValue(updatedFavorites)

                true
            } else {
                false
            }
        } catch (exception: Exception) {
            errorHandler.performErrorHandling(exception)
        }

        return false
    }

    // Falls back to an empty result when there is no token or no response body.
    suspend fun fetchFavoriteLocations(): FavoriteLocationsResult {
        val token = tokenProvider.A()
        return token?.let { access ->
            favoriteApi.getLocationFavorites(LocaleList.getDefault().toLanguageTags(), access)
        } ?: getEmpty()
    }

    private fun getEmpty(): FavoriteLocationsResult {
        return FavoriteLocationsResult(emptyList())
    }

    /**
     * Only three error codes have their own result; every other code, and null, becomes Unknown,
     * the same value returned after an exception.
     */
    private fun getResult(errorCode: ErrorCode?): RepoResult {
        return when (errorCode) {
            ErrorCode.LOCATION_NOT_FOUND -> Error1
            ErrorCode.INTERNAL_ERROR -> Error2
            ErrorCode.INVALID_INPUT_DATA -> Error3
            else -> {
                Unknown
            }
        }
    }

    /**
     * Asks the store with DataSource.Cache; null when nothing is stored or no entry has this
     * locationId. If two entries match, the first in list order wins.
     */
    suspend fun getFavoriteLocationById(locationId: String): FavoriteLocation? {
        val favoritesCache =
            favoriteLocationsCache.fetchWith(DataSource.Cache) as FavoriteLocationsResult?

        return favoritesCache?.locations?.firstOrNull { it.locationId == locationId }
    }

    /**
     * The comparison with true makes an empty or missing store count as not containing the
     * location.
     */
    suspend fun containsFavoriteLocation(locationId: String): Boolean {
        val favoritesCache =
            favoriteLocationsCache.fetchWith(DataSource.Cache) as FavoriteLocationsResult?

        return favoritesCache?.locations?.any { it.locationId == locationId } == true
    }

    /**
     * Same cached lookup as getFavoriteLocationById, but matched on identifier rather than
     * locationId.
     */
    suspend fun getFavoriteLocationByIdentifier(identifier: String): FavoriteLocation? {
        val favoritesCache =
            favoriteLocationsCache.fetchWith(DataSource.Cache) as FavoriteLocationsResult?

        return favoritesCache?.locations?.firstOrNull { it.identifier == identifier }
    }

}
