/*
 * Builds the logbook repository by hand on the API client, which is pointed at a local backend,
 * then signs in and plans one route, feeding its first trip to the single-trip view model twice.
 * The first classification call must store one logbook entry and leave the result empty. The
 * second call, with the same trip, must keep the entry count at one and post true. Each view model
 * call returns a Job, which await drives to completion by repeatedly idling the main looper, so
 * results posted to the main thread are delivered before the assertions read them.
 */
package app.trip4

import android.app.Application
import android.os.Looper
import api.msc.client.MscApiClient
import api.msc.client.ParamList
import app.auth.providers.DatabaseModule
import app.auth3.AuthGateway
import app.auth7.AuthRepositoryImpl
import app.favorites.LogBookRepository
import app.msc.service.LogBookApi
import app.msc.service.RoutePlanningApi
import app.net.pinning.PinnedClientFactory
import com.quavatra.biz.api.msc.model.TripClassification
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer

/** A planned trip is added to the logbook with its classification (view model 98, DI case of LogBookRepository). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LogBookAddTest {
    private val application = RuntimeEnvironment.getApplication()
    private val schema = DatabaseModule.provideConfigurationSchema(application)
    /**
     * The backend listens on the port taken from the configured biz URL, so the client built from
     * that same URL reaches it.
     */
    private val backend = BackendServer.start(java.net.URI(schema.webservice.bizURL).port)
    private val client = MscApiClient(schema.webservice.bizURL, PinnedClientFactory.buildClient(application.cacheDir, emptyList()))
    /**
     * The same auth instance backs AuthGateway, so signing in on it authorises the logbook calls.
     */
    private val auth = AuthRepositoryImpl(schema.users, schema, DatabaseModule.provideGuestModePrefs(application))
    private val logBook = LogBookRepository(
        AuthGateway(auth), testsupport.errorHandlerOn(client), client.createService(LogBookApi::class.java) as LogBookApi
    )

    @After
    fun stop() {
        backend.stop()
    }

    /**
     * Polls for up to 10 s, idling the main looper each round and sleeping 20 ms so network
     * threads can progress. On timeout it simply returns, and the assertions that follow fail
     * instead.
     */
    private fun await(job: Job) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!job.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // This final idle delivers anything posted just as the job completed.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun plannedTripIsAddedAndAnOverlappingOneIsReported() {
        val trip = runBlocking {
            auth.signInWithEmail("alex@example.org", "moves-pass-1")
            (client.createService(RoutePlanningApi::class.java) as RoutePlanningApi).getRoute(
                null, null, "stop-techpark", "stop-central", null, null, null, null, null, null, null, null, "en",
                ParamList(), null, null, auth.getAuthorizationHeader(false)
            ).trips!!.first()
        }
        val viewModel = SingleTripViewModel(logBook)
        await(viewModel.loadClassification(trip.recordReference!!, trip, TripClassification.BUSINESS))
        // The entry is matched by the trip's departure time. single throws if no entry, or more
        // than one, has that time.
        val entry = backend.store.users.getValue("u-alex").logBook.single { it.departureTime == trip.origin.departure.time }
        assertEquals(TripClassification.BUSINESS, entry.classification)
        // A null result after the first add means no overlap was reported.
        assertNull(viewModel.resultLiveData.value)

        // The same trip again overlaps the stored entry, so the result turns true while the count
        // stays at one.
        await(viewModel.loadClassification(trip.recordReference!!, trip, TripClassification.PRIVATE))
        assertEquals(true, viewModel.resultLiveData.value)
        assertEquals(1, backend.store.users.getValue("u-alex").logBook.count { it.departureTime == trip.origin.departure.time })
    }
}
