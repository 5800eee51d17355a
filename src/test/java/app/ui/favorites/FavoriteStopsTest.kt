/*
 * Wires the favourite-stop repository, its location-details and TSP dependencies, and the
 * favourites view model by hand over one database and one API client against a local backend.
 * Tests call repository methods directly, then use assertListed, which idles the main looper until
 * the view model's listed location ids match. The signed-in test checks that a mark and a removal
 * reach the user's stops stored on the backend. The guest test never signs in and checks that its
 * changes leave the backend set untouched.
 */
package app.ui.favorites

import android.app.Application
import android.os.Looper
import api.msc.client.MscApiClient
import app.auth.providers.DatabaseModule
import app.auth3.AuthGateway
import app.auth7.AuthRepositoryImpl
import app.cache.IconCache
import app.favorites.FavoriteStopsRepository
import app.favorites.LocationDetailsRepository
import app.favorites.LocationProvider
import app.favorites.TspRepository
import app.msc.service.FavoriteService
import app.msc.service.LocationApi
import app.msc.service.TspService
import app.net.pinning.PinnedClientFactory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import testsupport.errorHandlerOn

/** Mark and unmark favourite stops (FavoriteStopsRepository, DI case 67) and see them listed (view model 44). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FavoriteStopsTest {
    private val application = RuntimeEnvironment.getApplication()
    private val schema = DatabaseModule.provideConfigurationSchema(application)
    private val backend = BackendServer.start(java.net.URI(schema.webservice.bizURL).port)
    private val client = MscApiClient(schema.webservice.bizURL, PinnedClientFactory.buildClient(application.cacheDir, emptyList()))
    private val auth = AuthRepositoryImpl(schema.users, schema, DatabaseModule.provideGuestModePrefs(application))
    private val database = DatabaseModule.provideDatabase(application)
    /**
     * One TspRepository is shared by the location-details repository, the view model and the icon
     * cache.
     */
    private val tsps = TspRepository(client.createService(TspService::class.java) as TspService, AuthGateway(auth), errorHandlerOn(client), database)
    private val stops = FavoriteStopsRepository(
        client.createService(FavoriteService::class.java) as FavoriteService, errorHandlerOn(client), AuthGateway(auth), database,
        LocationProvider(application),
        LocationDetailsRepository(client.createService(LocationApi::class.java) as LocationApi, database, tsps, errorHandlerOn(client), AuthGateway(auth))
    )
    /**
     * Built with the other fields, so each test idles the main looper first to run any work posted
     * during construction.
     */
    private val viewModel = FavoritesViewModel(LocationProvider(application), stops, tsps, IconCache(tsps))

    @After
    fun stop() {
        database.close()
        backend.stop()
    }

    /** The list view model 44 shows, once it shows [expected] (or after 10 s). */
    private fun assertListed(expected: List<String>) {
        val deadline = System.currentTimeMillis() + 10_000
        // Yields null while the state is not a FavoritesState, so any other state never equals
        // expected and the polling continues.
        fun listed() = (viewModel.state.value as? FavoritesState)?.favorites?.map { it.locationId }
        while (listed() != expected && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Asserted again after the loop, so a timeout reports the last listed ids.
        assertEquals(expected, listed())
    }

    @Test
    fun signedInStopIsMarkedListedAndUnmarked() = runBlocking {
        shadowOf(Looper.getMainLooper()).idle()
        auth.signInWithEmail("alex@example.org", "moves-pass-1")
        stops.saveFavorite("stop-opera", null)
        // The signed-in user already has stop-museum, so it is expected ahead of the new stop.
        assertListed(listOf("stop-museum", "stop-opera"))
        assertTrue(stops.hasFavorite("stop-opera"))

        // Removal returns true here and false on the repeat below, once the stop is gone.
        assertTrue(stops.removeFavoriteStop("stop-museum"))
        assertListed(listOf("stop-opera"))
        assertEquals(setOf("stop-opera"), backend.store.users.getValue("u-alex").favoriteStops.keys)
        // The same stop removed a second time returns false.
        assertFalse(stops.removeFavoriteStop("stop-museum"))
    }

    @Test
    fun guestFavoritesStayOnTheDevice() = runBlocking {
        shadowOf(Looper.getMainLooper()).idle()
        // The lines come joined as the stop screen joins them, and are read back one by one.
        stops.saveFavorite("stop-opera", "line-1,line-2")
        // A guest's list holds only the stop saved here.
        assertListed(listOf("stop-opera"))
        assertEquals(listOf("line-1", "line-2"), stops.findFavoriteByLocationId("stop-opera")?.transitServices)
        assertTrue(stops.removeFavoriteStop("stop-opera"))
        assertListed(emptyList())
        // The backend set still holds only stop-museum, so neither the guest's save nor its
        // removal reached it.
        assertEquals(setOf("stop-museum"), backend.store.users.getValue("u-alex").favoriteStops.keys)
    }
}
