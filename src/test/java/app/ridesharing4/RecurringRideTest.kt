/*
 * Builds TripSettingsViewModel by hand on two ride-sharing repositories and a stub backend, then
 * drives it through its public calls. One test fills in a new recurring ride and saves it. The
 * other loads the seeded ride, changes its days and time, saves it and then deletes it. Save and
 * delete report completion through uiEvents, which awaitDone waits for, and results are read from
 * the stub's recurring-ride records.
 */
package app.ridesharing4

import android.app.Application
import api.msc.client.MscApiClient
import app.auth.providers.DatabaseModule
import app.auth3.AuthGateway
import app.auth7.AuthRepositoryImpl
import app.favorites.RideSharingRepository
import app.favorites.RideSharingRepository2
import app.geo.Endpoint
import app.geo.RouteSearchEndpoint
import app.msc.service.RideSharingApi
import app.net.pinning.PinnedClientFactory
import com.quavatra.biz.api.msc.model.DayOfWeek
import com.quavatra.biz.api.msc.model.TripClassification
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import testsupport.errorHandlerOn
import java.time.LocalTime
import testsupport.idleUntil

/** Create, edit and delete a recurring ride in its editor (view model 65 on DI cases 48 and 57). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecurringRideTest {
    private val application = RuntimeEnvironment.getApplication()
    private val schema = DatabaseModule.provideConfigurationSchema(application)
    /**
     * The stub listens on the port of the configured biz URL, so the hand-built client reaches it.
     */
    private val backend = BackendServer.start(java.net.URI(schema.webservice.bizURL).port)
    private val client = MscApiClient(schema.webservice.bizURL, PinnedClientFactory.buildClient(application.cacheDir, emptyList()))
    private val auth = AuthRepositoryImpl(schema.users, schema, DatabaseModule.provideGuestModePrefs(application))
    private val database = DatabaseModule.provideDatabase(application)
    private val api = client.createService(RideSharingApi::class.java) as RideSharingApi
    private val viewModel = TripSettingsViewModel(
        RideSharingRepository(api, errorHandlerOn(client), database, AuthGateway(auth)),
        RideSharingRepository2(api, errorHandlerOn(client), database, AuthGateway(auth))
    )

    @After
    fun stop() {
        // The database closes before the stub stops, after every test.
        database.close()
        backend.stop()
    }

    /** Runs [action] and waits until the editor reports it is done (saved or deleted). */
    private fun awaitDone(action: () -> Unit) {
        // The collector starts before the action so the done event is not missed; it takes only
        // the first event.
        val done = CoroutineScope(Dispatchers.IO).async { viewModel.uiEvents.first() }
        // A short pause lets the collector subscribe before the action runs, because an event
        // emitted earlier might never reach it.
        Thread.sleep(50)
        action()
        idleUntil { done.isCompleted }
        // Fails the test if the wait ended without an event.
        assertTrue(done.isCompleted)
    }

    @Test
    fun newRecurringRideIsOffered() {
        runBlocking { auth.signInWithEmail("alex@example.org", "moves-pass-1") }
        // null opens an empty editor for a new ride.
        viewModel.load(null)
        // Waits for the communities to arrive, because the community toggle below needs them.
        idleUntil { viewModel.stateFlow.value.communities.isNotEmpty() }
        viewModel.updateLocation(RouteSearchEndpoint(Endpoint.ORIGIN, "Garden Street 12", "addr-garden-12", null))
        // With only the origin set, Save stays disabled.
        assertFalse(viewModel.stateFlow.value.isSaveButtonEnabled)
        viewModel.updateLocation(RouteSearchEndpoint(Endpoint.DESTINATION, "Tech Park", "poi-techpark", null))
        // Day indexes start at Monday: 0 is Monday and 2 is Wednesday, as the weekdays check below
        // expects.
        viewModel.toggleDay(0)
        viewModel.toggleDay(2)
        // Stored as the departure; LocalTime 08:15 prints as "08:15".
        viewModel.setTime(LocalTime.of(8, 15))
        // The note ends up as the ride's title.
        viewModel.setNote("To work")
        // single() fails unless the loaded communities include exactly one with this id.
        viewModel.toggleCommunity(viewModel.stateFlow.value.communities.single { it.id == "com-riverside" })
        assertTrue(viewModel.stateFlow.value.isSaveButtonEnabled)

        awaitDone { viewModel.save() }
        // single() also checks that only one ride belongs to this driver after the save.
        val ride = backend.store.recurringRides.values.single { it.driverId == "u-alex" }
        assertEquals(listOf("addr-garden-12", "poi-techpark", "To work", "08:15"), listOf(ride.originId, ride.destinationId, ride.title, ride.departure.toString()))
        assertEquals(setOf(DayOfWeek.MONDAY, DayOfWeek.WEDNESDAY), ride.weekdays)
        assertEquals(listOf("com-riverside"), ride.communities)
    }

    @Test
    fun loadedRideIsEditedThenDeleted() {
        runBlocking { auth.signInWithEmail("maria@example.org", "moves-pass-2") }
        val stored = backend.store.recurringRides.values.single { it.driverId == "u-maria" }
        // Loads the seeded ride by its stub id.
        viewModel.load(stored.id)
        // An empty origin means the ride has not loaded yet.
        idleUntil { viewModel.stateFlow.value.origin.isNotEmpty() }
        val state = viewModel.stateFlow.value
        assertEquals(listOf("Hill Avenue 40", "Tech Park", "Morning commute"), listOf(state.origin, state.destination, state.title))
        // Seven flags starting on Monday: Monday to Friday are selected and the weekend is not.
        assertEquals(listOf(true, true, true, true, true, false, false), state.selectedDays)
        assertEquals(LocalTime.of(7, 45) to TripClassification.COMMUTE, state.time to state.category)
        // The ride's communities are read from selectedCommunityIds rather than from the state.
        assertEquals(setOf("com-techpark"), viewModel.selectedCommunityIds.value)

        // Index 4 is Friday, so this toggle turns Friday off.
        viewModel.toggleDay(4)
        viewModel.setTime(LocalTime.of(8, 0))
        awaitDone { viewModel.save() }
        // stored is the same record the stub updates, so the saved values are read from it
        // directly.
        assertEquals(LocalTime.of(8, 0), stored.departure)
        assertFalse(DayOfWeek.FRIDAY in stored.weekdays)
        // The save leaves the title and the communities untouched.
        assertEquals("Morning commute" to listOf("com-techpark"), stored.title to stored.communities)

        // Delete reports through the same event stream, so it is awaited the same way.
        awaitDone { viewModel.delete() }
        assertTrue(backend.store.recurringRides.values.none { it.driverId == "u-maria" })
    }
}
