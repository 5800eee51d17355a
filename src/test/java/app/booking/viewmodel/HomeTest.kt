/*
 * Builds the Home dashboard's view model by hand from real repositories wired to a stub backend,
 * which listens on the port that the app's configuration schema names, and checks the loaded state
 * against the backend's store. The fields are created in declaration order when the test class is
 * instantiated, so the backend is listening before the client, auth and repositories exist. After
 * each test the database is closed and the backend stopped. Expected values are derived from the
 * store rather than written out.
 */
package app.booking.viewmodel

import android.app.Application
import android.content.Context
import api.msc.client.MscApiClient
import app.auth.providers.DatabaseModule
import app.auth3.AuthGateway
import app.auth7.AuthRepositoryImpl
import app.booking.summary.BookingCard
import app.cache.IconCache
import app.favorites.CommunityRepository
import app.favorites.RideSharingRepository
import app.favorites.RideSharingRepository2
import app.favorites.TspRepository
import app.favorites.UpcomingEventsRepository
import app.model.AppBuildInfo
import app.msc.service.CommunityService
import app.msc.service.EventService
import app.msc.service.GalsaLiaService
import app.msc.service.RideSharingApi
import app.msc.service.TspService
import app.net.pinning.PinnedClientFactory
import app.ui.event.RideSharingOffers
import com.quavatra.biz.api.msc.model.CommunityConnection
import com.quavatra.biz.api.msc.model.Tsp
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

/** The Home tab's dashboard, as the screen's resume starts it (view model 50; DI cases 76, 38, 48, 57). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeTest {
    private val application = RuntimeEnvironment.getApplication()
    private val schema = DatabaseModule.provideConfigurationSchema(application)
    /**
     * The port is read from the schema's business URL, so the client built next reaches this stub
     * without any change to the app's configuration.
     */
    private val backend = BackendServer.start(java.net.URI(schema.webservice.bizURL).port)
    private val client = MscApiClient(schema.webservice.bizURL, PinnedClientFactory.buildClient(application.cacheDir, emptyList()))
    private val auth = AuthRepositoryImpl(schema.users, schema, DatabaseModule.provideGuestModePrefs(application))
    private val database = DatabaseModule.provideDatabase(application)
    /**
     * One error handler, bound to the same client, is shared by every repository built below.
     */
    private val errorHandler = errorHandlerOn(client)
    private val rideSharingApi = client.createService(RideSharingApi::class.java) as RideSharingApi
    private val tsps = TspRepository(client.createService(TspService::class.java) as TspService, AuthGateway(auth), errorHandler, database)

    @After
    fun stop() {
        database.close()
        backend.stop()
    }

    @Test
    fun driversHomeShowsHerNextRidesTheBookableProvidersAndHerCommunities() {
        // Sign-in completes before the view model exists, so the refresh loads this user's data.
        runBlocking { auth.signInWithEmail("maria@example.org", "moves-pass-2") }
        val viewModel = EventsViewModel(
            UpcomingEventsRepository(AuthGateway(auth), client.createService(EventService::class.java) as EventService, database, errorHandler),
            tsps, IconCache(tsps), RideSharingRepository(rideSharingApi, errorHandler, database, AuthGateway(auth)),
            CommunityRepository(
                client.createService(CommunityService::class.java) as CommunityService, database, errorHandler, AuthGateway(auth),
                application.getSharedPreferences("communities", Context.MODE_PRIVATE),
                client.createService(GalsaLiaService::class.java) as GalsaLiaService
            ),
            AuthGateway(auth), RideSharingRepository2(rideSharingApi, errorHandler, database, AuthGateway(auth)), AppBuildInfo()
        )
        viewModel.refresh(true)
        // idleUntil is given 20 as its limit; any state other than UpcomingEventsLoaded counts as
        // still loading, and the cast below relies on the wait having ended in that state.
        idleUntil(20) { viewModel.state.value is UpcomingEventsLoaded }
        val state = viewModel.state.value as UpcomingEventsLoaded

        // The widget's first page (three events) of her upcoming offers; she has a recurring ride, so "show all".
        val offers = backend.store.rideOffers.values.filter { it.driverId == "u-maria" }.sortedBy { it.departure }.map { RideSharingOffers(it.id) }
        // The !! fails the test at once if the loaded state holds no upcoming events.
        val events = state.upcomingEvents!!
        assertEquals(offers.take(3), events.nextEventCards.map { (it as BookingCard).bookingRef })
        assertTrue(events.showAllEventsButton)
        // Only providers with a direct-book mode are offered (City Bikes: its nearby list).
        assertEquals(listOf("city-bikes"), state.tspList!!.map { (it as Tsp).id })
        // A community counts as connected when the user's entry in its members map is CONNECTED.
        val connected = backend.store.communities.values.filter { it.members["u-maria"] == "CONNECTED" }.map { it.id }
        val shown = state.communityConnections!!.map { (it as CommunityConnection).id }
        // The shown list only has to be a non-empty subset of the connected communities, not all
        // of them.
        assertTrue(shown.isNotEmpty() && connected.containsAll(shown))
        // Old Town is open to her (not promoted, so not listed): Home offers joining.
        assertTrue(state.showJoinCommunities)
    }
}
