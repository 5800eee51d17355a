/*
 * Builds the nearby-list dependency graph by hand against a stub backend and checks one provider's
 * list. The graph runs from the API client through the TSP, icon and location repositories into
 * NearbyListViewModel. The test signs in, loads the visible providers, then runs the
 * location-update coroutine for one provider. It then checks the loaded state's title, its
 * locations and the permission flag. JUnit builds a new instance for each test, so each test gets
 * a fresh backend and database, and @After releases them.
 */
package app.nearbylist

import android.app.Application
import android.content.Context
import api.msc.client.MscApiClient
import app.auth.providers.DatabaseModule
import app.auth3.AuthGateway
import app.auth7.AuthRepositoryImpl
import app.cache.IconCache
import app.favorites.LocationProvider
import app.favorites.RequestChannelHolder
import app.favorites.TspAreaRepository
import app.favorites.TspRepository
import app.msc.service.LocationApi
import app.msc.service.TspService
import app.nearby.LocationRepository
import app.nearby.NearbyTspRepository
import app.net.pinning.PinnedClientFactory
import app.prefs.SharedPrefs
import app.store3.DataSource
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import testsupport.errorHandlerOn

/** One provider's nearby list, as the screen starts it without a device location (view model 69, DI case 65). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NearbyListTest {
    private val application = RuntimeEnvironment.getApplication()
    private val schema = DatabaseModule.provideConfigurationSchema(application)
    /**
     * The backend listens on the port taken from the configured bizURL, so the client built from
     * the same URL on the next line reaches it.
     */
    private val backend = BackendServer.start(java.net.URI(schema.webservice.bizURL).port)
    private val client = MscApiClient(schema.webservice.bizURL, PinnedClientFactory.buildClient(application.cacheDir, emptyList()))
    private val auth = AuthRepositoryImpl(schema.users, schema, DatabaseModule.provideGuestModePrefs(application))
    private val database = DatabaseModule.provideDatabase(application)
    /**
     * This one TspRepository is shared by the icon cache, NearbyTspRepository and
     * TspAreaRepository. The providers fetched in the test are therefore the ones those components
     * use.
     */
    private val tsps = TspRepository(client.createService(TspService::class.java) as TspService, AuthGateway(auth), errorHandlerOn(client), database)
    private val prefs = SharedPrefs(application.getSharedPreferences(application.packageName + "_preferences", Context.MODE_PRIVATE))
    private val icons = IconCache(tsps)
    /**
     * Fields initialise in declaration order, so every collaborator passed here already exists.
     */
    private val locations = LocationRepository(
        client.createService(LocationApi::class.java) as LocationApi,
        errorHandlerOn(client),
        AuthGateway(auth),
        NearbyTspRepository(prefs, tsps, icons, TspAreaRepository(prefs, tsps, icons)),
        database
    )

    @After
    fun stop() {
        database.close()
        backend.stop()
    }

    @Test
    fun providerLocationsAreListedAroundTheMapCentreWithoutDistances() = runBlocking {
        auth.signInWithEmail("alex@example.org", "moves-pass-1")
        // Visible providers are fetched from the backend before the view model is built.
        tsps.getVisibleTsps(DataSource.Remote)
        val viewModel = NearbyListViewModel(locations, LocationProvider(application), RequestChannelHolder(), icons)
        // The coroutine is invoked directly with the test's runBlocking scope instead of through a
        // screen.
        UpdateLocationStateCoroutine(viewModel, "city-bikes", "City Bikes", false, null).invoke(this)

        val state = viewModel.state.value as LoadedState
        assertEquals("City Bikes", state.title)
        // The expected identifiers are every stub location belonging to the provider "city-bikes".
        val bikes = backend.store.locations.values.filter { it.tspId == "city-bikes" }.map { it.id }
        val listed = state.locations!!
        // The isNotEmpty check stops the all() from passing vacuously on an empty list.
        assertTrue(listed.isNotEmpty() && listed.all { it.identifier in bikes })
        // With no device location there is no distance to compute, so every row's distance must be
        // null while its icon is still set.
        assertTrue(listed.all { it.linearDistanceInMeters == null && it.icon != null })
        assertEquals(false, state.hasLocationPermission)
    }
}
