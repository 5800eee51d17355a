/*
 * Builds the location search view model by hand from a local backend, the database, the TSP
 * repository, and separate location fetcher and favourite repositories, then signs in. One test
 * walks a single search session: favourites for a blank query, a query typed and cleared at once,
 * a real query, and then a picked candidate. Each step polls with idleUntil, which advances the
 * clock in 50 ms steps so the view model's delayed work runs. The pick is checked through the
 * StartActivity navigation event, whose intent carries the parcelled result.
 */
package app.ui8

import android.app.Application
import api.msc.client.MscApiClient
import app.auth.providers.DatabaseModule
import app.auth3.AuthGateway
import app.auth7.AuthRepositoryImpl
import app.cache.IconCache
import app.favorites.FavoriteLocationRepository
import app.favorites.LocationFetcher
import app.favorites.LocationProvider
import app.favorites.TspRepository
import app.geo.AutoCompleteSearchResult
import app.geo.Endpoint
import app.msc.service.FavoriteService
import app.msc.service.LocationApi
import app.msc.service.TspService
import app.net.pinning.PinnedClientFactory
import app.ui.event.StartActivity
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
import testsupport.idleUntil

/**
 * The address search as its activity drives it (view model 9 on DI cases 51, 53): favourites shown while the
 * query is blank, autocomplete candidates for a query, and the picked candidate handed back as the screen's result.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddressSearchTest {
    private val application = RuntimeEnvironment.getApplication()
    private val schema = DatabaseModule.provideConfigurationSchema(application)
    private val backend = BackendServer.start(java.net.URI(schema.webservice.bizURL).port)
    private val client = MscApiClient(schema.webservice.bizURL, PinnedClientFactory.buildClient(application.cacheDir, emptyList()))
    private val auth = AuthRepositoryImpl(schema.users, schema, DatabaseModule.provideGuestModePrefs(application))
    private val database = DatabaseModule.provideDatabase(application)
    private val tsps = TspRepository(client.createService(TspService::class.java) as TspService, AuthGateway(auth), errorHandlerOn(client), database)

    @After
    fun stop() {
        database.close()
        backend.stop()
    }

    @Test
    fun favouritesThenCandidatesThenThePickedOne() {
        runBlocking { auth.signInWithEmail("alex@example.org", "moves-pass-1") }
        val viewModel = LocationSearchViewModel(
            IconCache(tsps), database, LocationProvider(application),
            LocationFetcher(client.createService(LocationApi::class.java) as LocationApi, errorHandlerOn(client), AuthGateway(auth)),
            schema,
            FavoriteLocationRepository(client.createService(FavoriteService::class.java) as FavoriteService, errorHandlerOn(client), AuthGateway(auth), database),
            AuthGateway(auth)
        )
        // Set before any loading, so the picked result later carries DESTINATION as its type.
        viewModel.pendingRequest = Endpoint.DESTINATION
        runBlocking { viewModel.updateLoading(true) }
        // Favourites are awaited only after updateLoading(true), so the test relies on that call
        // to start their load.
        idleUntil(clockStep = java.time.Duration.ofMillis(50)) { viewModel.uiState.value.favoriteLocations.isNotEmpty() }
        // Exactly one favourite, named Home, is expected for the signed-in user.
        assertEquals(listOf("Home"), viewModel.uiState.value.favoriteLocations.map { it.name })

        // A query cleared at once fetches nothing, so the screen keeps the recent list (results ?: recent).
        viewModel.onQueryChanged("Opera")
        viewModel.onQueryChanged("")
        // The condition is expected to stay false, so this only lets up to 2 s of clock pass
        // before the null check.
        idleUntil(seconds = 2, clockStep = java.time.Duration.ofMillis(50)) { viewModel.searchResults.value != null }
        assertEquals(null, viewModel.searchResults.value)

        viewModel.onQueryChanged("Opera")
        // Waits both for results and for loading to end, so the list checked is the final one for
        // "Opera".
        idleUntil(clockStep = java.time.Duration.ofMillis(50)) { viewModel.searchResults.value != null && !viewModel.loading.value }
        val found = viewModel.searchResults.value!!
        // containsAll allows other candidates and any order.
        assertTrue(found.map { it.locationId }.containsAll(listOf("stop-opera", "garage-opera")))
        // With a non-blank query the favourites list is emptied.
        assertEquals(emptyList<Any>(), viewModel.uiState.value.favoriteLocations)

        viewModel.selectItem(found.first { it.locationId == "stop-opera" }, false)
        idleUntil(clockStep = java.time.Duration.ofMillis(50)) { viewModel.navigationEvents.value != null }
        // navigationEvents holds a wrapper whose value is expected to be a StartActivity event.
        val intent = (viewModel.navigationEvents.value!!.value as StartActivity).intent
        @Suppress("DEPRECATION")
        val result = intent.getParcelableExtra<AutoCompleteSearchResult>("extra_auto_complete_search_result")!!
        assertEquals(listOf("stop-opera", "Opera"), listOf(result.locationIdentifier, result.name))
        assertEquals(Endpoint.DESTINATION, result.type)
        // The result's session id must equal this view model's searchSession, tying the pick to
        // the session.
        assertEquals(viewModel.searchSession, result.searchSessionId)
    }
}
