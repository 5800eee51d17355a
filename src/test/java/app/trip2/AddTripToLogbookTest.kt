package app.trip2

import android.content.Intent
import api.msc.client.MscApiClient
import api.msc.client.ParamList
import app.auth.providers.DatabaseModule
import app.auth7.AuthRepositoryImpl
import app.di2.AppComponent
import app.msc.service.RoutePlanningApi
import app.net.pinning.PinnedClientFactory
import com.quavatra.android.fluidhub.ui.feature.route.detail.RouteDetailActivity
import com.quavatra.biz.api.msc.model.TripClassification
import dagger.hilt.internal.GeneratedComponentManager
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import start.ShadowProviderInstaller
import start.StartDriver
import stubs.backend.BackendServer

/**
 * Job 4.14: a route search's trip in the route detail is added to the logbook: "Add to logbook" asks for the trip's
 * type, and the type picked records it (POST logBook); the trip then shows as in the logbook.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class AddTripToLogbookTest {
    @Test
    fun aTripIsAddedAsABusinessTrip() {
        val backend = BackendServer.start()
        val now = java.time.ZonedDateTime.now(backend.store.msp.zone)
        val morning = now.toLocalDate().atTime(10, 0).atZone(now.zone).let { if (it.isAfter(now)) it else it.plusDays(1) }
        backend.store.clock = java.time.Clock.offset(java.time.Clock.systemUTC(), Duration.between(now, morning))
        val driver = StartDriver()
        try {
            val app = RuntimeEnvironment.getApplication()
            val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
            val auth = component.authProvider.get() as AuthRepositoryImpl
            val schema = DatabaseModule.provideConfigurationSchema(app)
            val client = MscApiClient(schema.webservice.bizURL, PinnedClientFactory.buildClient(app.cacheDir, emptyList()))
            val trips = runBlocking {
                auth.signInWithEmail("alex@example.org", "moves-pass-1")
                (client.createService(RoutePlanningApi::class.java) as RoutePlanningApi).getRoute(
                    null, null, "stop-west", "stop-museum", null, null, null, null, null, null, null, null, "en",
                    ParamList(), null, null, auth.getAuthorizationHeader(false)
                ).trips!!
            }
            val before = backend.store.userByEmail("alex@example.org")!!.logBook.size
            driver.launch(Intent(app, RouteDetailActivity::class.java).putParcelableArrayListExtra("trips_key", ArrayList(trips)).putExtra("trip_pos", 0))
            listOf("wait:Add to logbook", "tap:Add to logbook", "wait:Business", "tap:Business", "idle:1500", "wait:This trip is in your logbook.")
                .forEach { driver.perform(it) }
            val logBook = backend.store.userByEmail("alex@example.org")!!.logBook
            assertEquals(before + 1, logBook.size)
            assertEquals(TripClassification.BUSINESS, logBook.last().classification)
        } finally {
            driver.close()
            backend.stop()
        }
    }
}
