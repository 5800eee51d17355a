/*
 * Checks the driver's next-events screen state against the stub backend's seeded data. The test
 * builds NextEventsViewModel from hand-made repositories and signs in as the driver. It then polls
 * until the view model reaches the Loaded state. The recurring ride and the upcoming ride-sharing
 * offers in that state must match the store.
 */
package app.nextevents

import android.app.Application
import android.os.Looper
import api.msc.client.MscApiClient
import app.auth.providers.DatabaseModule
import app.auth3.AuthGateway
import app.auth7.AuthRepositoryImpl
import app.cache.IconCache
import app.favorites.RideSharingRepository
import app.favorites.RideSharingRepository2
import app.favorites.TspRepository
import app.favorites.UpcomingEventsRepository
import app.model.AppBuildInfo
import app.msc.service.EventService
import app.msc.service.RideSharingApi
import app.msc.service.TspService
import app.net.pinning.PinnedClientFactory
import app.nextevents.model.NextEventsViewState
import app.ui.event.RideSharingOffers
import format.DayOfWeekFormatter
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
import stubs.backend.BackendServer
import testsupport.errorHandlerOn

/** The upcoming events and recurring rides of a driver (view model 74, DI cases 76, 48, 57). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NextEventsTest {
    private val application = RuntimeEnvironment.getApplication()
    private val schema = DatabaseModule.provideConfigurationSchema(application)
    private val backend = BackendServer.start(java.net.URI(schema.webservice.bizURL).port)
    private val client = MscApiClient(schema.webservice.bizURL, PinnedClientFactory.buildClient(application.cacheDir, emptyList()))
    private val auth = AuthRepositoryImpl(schema.users, schema, DatabaseModule.provideGuestModePrefs(application))
    private val database = DatabaseModule.provideDatabase(application)
    private val errorHandler = errorHandlerOn(client)
    private val rideSharingApi = client.createService(RideSharingApi::class.java) as RideSharingApi
    /**
     * This RideSharingRepository is passed both to the view model and to DayOfWeekFormatter, so
     * both work from the same repository.
     */
    private val communities = RideSharingRepository(rideSharingApi, errorHandler, database, AuthGateway(auth))
    private val tsps = TspRepository(client.createService(TspService::class.java) as TspService, AuthGateway(auth), errorHandler, database)

    @After
    fun stop() {
        database.close()
        backend.stop()
    }

    @Test
    fun driversRecurringRideAndItsUpcomingOffersAreShown() {
        runBlocking { auth.signInWithEmail("maria@example.org", "moves-pass-2") }
        // Nothing is called on the view model after construction, yet the loop below waits for
        // Loaded. Loading therefore starts when the view model is created.
        val viewModel = NextEventsViewModel(
            UpcomingEventsRepository(AuthGateway(auth), client.createService(EventService::class.java) as EventService, database, errorHandler),
            IconCache(tsps), communities, RideSharingRepository2(rideSharingApi, errorHandler, database, AuthGateway(auth)),
            AppBuildInfo(), DayOfWeekFormatter(communities)
        )
        // Polls for up to 10 000 ms. Each pass drains the paused main looper so posted work runs,
        // then sleeps 20 ms so background calls can finish. If the deadline passes first, the cast
        // below throws and the test fails.
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.uiStateFlow.value !is NextEventsViewState.Loaded && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val state = viewModel.uiStateFlow.value as NextEventsViewState.Loaded
        // single() requires exactly one seeded recurring ride; zero or several throw.
        val seeded = backend.store.recurringRides.values.single()
        val ride = state.recurringRides.single()
        // Comparing lists checks the id and both location names in one assertion. The names are
        // resolved through the store from the ride's origin and destination ids.
        assertEquals(listOf(seeded.id, backend.store.location(seeded.originId).name, backend.store.location(seeded.destinationId).name),
            listOf(ride.id, ride.originLabel, ride.destinationLabel))
        // The ride must be active and its formatted start time and weekdays must not be empty.
        assertTrue(ride.timeStart.isNotEmpty() && ride.weekdays.isNotEmpty() && !ride.isSuspended)

        // The expected events are Maria's offers sorted by departure and wrapped as
        // RideSharingOffers references. The comparison is ordered, so the screen must list the
        // events in departure order.
        val offers = backend.store.rideOffers.values.filter { it.driverId == "u-maria" }.sortedBy { it.departure }.map { RideSharingOffers(it.id) }
        assertTrue(offers.isNotEmpty())
        assertEquals(offers, state.events.map { it.bookingRef })
        // There are events, so the empty-state placeholder must be off.
        assertEquals(false, state.showPlaceholder)
    }
}
