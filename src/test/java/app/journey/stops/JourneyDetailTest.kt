/*
 * Builds the journey detail view model by hand, on an API client aimed at a local backend started
 * on the configured web service URL's port. load() runs one journey request and drives the main
 * looper itself in a polling loop, so the view model's LiveData values are delivered before the
 * test reads them. One test takes a real visit from the backend's timetable and checks how the
 * item list is framed. The other test checks an id the backend has no journey for.
 */
package app.journey.stops

import android.app.Application
import android.os.Looper
import api.msc.client.MscApiClient
import app.auth.providers.DatabaseModule
import app.auth3.AuthGateway
import app.auth7.AuthRepositoryImpl
import app.journey.list.HeaderItem
import app.journey.list.JourneyListEnd
import app.journey.list.JourneyStopItem
import app.msc.service.JourneyService
import app.net.pinning.PinnedClientFactory
import app.model.AppHelpers
import app.route2.RouteSearchParams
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
import stubs.backend.Transit
import testsupport.errorHandlerOn

/** The stops of one departure (view model 57 on DI's journey repository). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JourneyDetailTest {
    private val application = RuntimeEnvironment.getApplication()
    private val schema = DatabaseModule.provideConfigurationSchema(application)
    /**
     * Listening on the base URL's own port lets the client below reach the server without any
     * change to the URL.
     */
    private val backend = BackendServer.start(java.net.URI(schema.webservice.bizURL).port)
    private val client = MscApiClient(schema.webservice.bizURL, PinnedClientFactory.buildClient(application.cacheDir, emptyList()))
    private val auth = AuthRepositoryImpl(schema.users, schema, DatabaseModule.provideGuestModePrefs(application))
    private val journeys = RouteSearchParams(AuthGateway(auth), client.createService(JourneyService::class.java) as JourneyService, errorHandlerOn(client))

    @After
    fun stop() {
        backend.stop()
    }

    private fun load(id: String?): JourneyDetailViewModel {
        // Sets the static context and resources before the view model is built, because the plain
        // Application used here sets nothing else.
        AppHelpers.context = application
        AppHelpers.resources = application.resources
        val viewModel = JourneyDetailViewModel(journeys)
        viewModel.loadJourney(id, false)
        // Polls for up to ten seconds. The check uses != false so a null, not-yet-posted value
        // keeps the loop waiting. Each pass idles the main looper, then sleeps 20 ms so that the
        // network threads can finish.
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.isLoading.value != false && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // One last idle delivers anything posted after isLoading turned false, or after the
        // deadline ran out.
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel
    }

    @Test
    fun departureShowsEveryStopOfItsRun() {
        val transit = Transit(backend.store)
        val now = backend.store.now()
        val line = backend.store.lines.values.first()
        // line.stops[1] needs a line with at least two stops; the test takes that stop's first
        // visit within the next day.
        val visit = transit.visits(line.stops[1], now, now.plusDays(1)).first()
        val items = load(transit.journeyId(visit)).stopItems.value!!
        assertTrue(items.first() is HeaderItem)
        assertEquals(JourneyListEnd, items.last())
        // There must be exactly one stop item per stop of the visit's run, between a leading
        // header and the end marker.
        assertEquals(visit.stops.size, items.count { it is JourneyStopItem })
    }

    @Test
    fun unknownJourneyIsReportedNotFound() {
        // An unknown id must set journeyNotFound to true, rather than leave it null or false.
        assertEquals(true, load("j~none").journeyNotFound.value)
    }
}
