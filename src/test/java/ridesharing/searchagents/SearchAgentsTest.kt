/*
 * Tests the search agents view model: loading the signed-in user's saved ride searches together
 * with the RIDE_MATCHES alert setting, keeping an expanded agent expanded across a refresh, and
 * deleting it. The view model gets two ride-sharing repositories and a push token registrar, all
 * built over the same API, error handler and auth repository. A loader coroutine runs on the IO
 * dispatcher for the whole test and is cancelled at the end, while awaitState polls the view state
 * on the test thread.
 */
package ridesharing.searchagents

import android.app.Application
import android.os.Looper
import api.msc.client.MscApiClient
import app.auth.providers.DatabaseModule
import app.auth3.AuthGateway
import app.auth7.AuthRepositoryImpl
import app.favorites.LocationMutationLambda
import app.favorites.RideSharingRepository
import app.favorites.RideSharingRepository2
import app.msc.service.DeviceService
import app.msc.service.RideSharingApi
import app.msc.service.UserApi
import app.net.pinning.PinnedClientFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import push.PushTokenRegistrar
import stubs.backend.BackendServer
import testsupport.errorHandlerOn

/** List the saved ride searches with their alert setting, and delete one (DI cases 57, 83 and view model 94). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchAgentsTest {
    private val application = RuntimeEnvironment.getApplication()
    private val schema = DatabaseModule.provideConfigurationSchema(application)
    private val backend = BackendServer.start(java.net.URI(schema.webservice.bizURL).port)
    private val client = MscApiClient(schema.webservice.bizURL, PinnedClientFactory.buildClient(application.cacheDir, emptyList()))
    private val prefs = DatabaseModule.provideGuestModePrefs(application)
    private val auth = AuthRepositoryImpl(schema.users, schema, prefs)
    private val database = DatabaseModule.provideDatabase(application)
    private val errorHandler = errorHandlerOn(client)
    private val api = client.createService(RideSharingApi::class.java) as RideSharingApi
    /**
     * The view model is given this instance first, and the test deletes and reloads through it
     * too, so both see the same agents.
     */
    private val agents = RideSharingRepository2(api, errorHandler, database, AuthGateway(auth))
    private val viewModel = SearchAgentsViewModel(
        agents,
        RideSharingRepository(api, errorHandler, database, AuthGateway(auth)),
        PushTokenRegistrar(
            client.createService(UserApi::class.java) as UserApi, client.createService(DeviceService::class.java) as DeviceService,
            AuthGateway(auth), errorHandler, prefs
        )
    )

    @After
    fun stop() {
        database.close()
        backend.stop()
    }

    /**
     * Returns the view state as soon as done accepts it, or whatever the state is after 10
     * seconds. Callers then cast it or assert on it, so a timeout shows up as a failed assertion
     * or a ClassCastException.
     */
    private fun awaitState(done: (ParkingUiState) -> Boolean): ParkingUiState {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done(viewModel.viewState.value) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return viewModel.viewState.value
    }

    @Test
    fun savedSearchIsListedThenDeleted() {
        runBlocking { auth.signInWithEmail("alex@example.org", "moves-pass-1") }
        // load() runs on an IO thread while the test thread polls; the finally block cancels it,
        // so it never outlives the test.
        val loader = CoroutineScope(Dispatchers.IO).launch { SearchAgentsLoader(viewModel).load() }
        try {
            // Waits for a loaded state whose agents list is set, not just for any LoadedViewState.
            val loaded = awaitState { it is LoadedViewState && it.agents != null }
            assertEquals(listOf("To the Tech Park"), loaded.agents?.map { it.title })
            // The notification is compared as its code and pushEnabled together, and gives null if
            // none was loaded.
            assertEquals("RIDE_MATCHES" to true, loaded.notification?.let { it.code to it.pushEnabled })

            // An agent expanded before a refresh stays expanded after it.
            val id = loaded.agents!!.single().identifier
            viewModel.toggleExpandedState(id)
            viewModel.refresh()
            // Waits until expandedIds is non-empty, then requires it to hold exactly the toggled
            // id.
            assertEquals(setOf(id), (awaitState { it is LoadedViewState && it.expandedIds.isNotEmpty() } as LoadedViewState).expandedIds)

            // Deletes the agent by its id; the test requires the call to return true.
            assertTrue(runBlocking { LocationMutationLambda(agents, id)() })
            // The agents are reloaded through the repository so that the view state can see the
            // deletion, which must then show an empty list.
            runBlocking { agents.getSearchAgents() }
            assertEquals(emptyList<Any>(), awaitState { it.agents?.isEmpty() == true }.agents)
        } finally {
            loader.cancel()
        }
    }
}
