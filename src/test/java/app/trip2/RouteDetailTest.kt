package app.trip2

import android.content.Intent
import api.msc.client.MscApiClient
import api.msc.client.ParamList
import app.auth.providers.DatabaseModule
import app.auth7.AuthRepositoryImpl
import app.di2.AppComponent
import app.msc.service.RoutePlanningApi
import app.net.pinning.PinnedClientFactory
import com.quavatra.android.fluidhub.ui.feature.product.details.ProductDetailsActivity
import com.quavatra.android.fluidhub.ui.feature.route.detail.RouteDetailActivity
import com.quavatra.biz.api.msc.model.Trip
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
import start.MapRenderer
import start.ShadowBitmapDescriptorFactory
import start.ShadowMapRenderer
import start.ShadowProviderInstaller
import start.StartDriver
import stubs.backend.BackendServer

/**
 * A route search's trips in the route detail. The walk's leg carries "Navigate", which lists the routing
 * apps configured for walking and opens the leg in the one tapped (its link: the leg's start and end); a leg's product
 * that has only its selection opens its selection step.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(
    qualifiers = "w411dp-h891dp-xhdpi",
    shadows = [ShadowProviderInstaller::class, ShadowMapRenderer::class, ShadowBitmapDescriptorFactory::class],
    instrumentedPackages = ["com.google.android.gms.security", "com.google.android.gms.maps"],
)
class RouteDetailTest {
    @Test
    fun aWalkOpensInARoutingApp() = withTrips { driver, trips, open ->
        open(trips.indexOfFirst { it.products.isNullOrEmpty() })
        listOf("wait:Navigate", "tap:Navigate", "idle").forEach { driver.perform(it) }
        driver.perform("tap:Google Maps")
        val walk = trips.first { it.products.isNullOrEmpty() }
        assertEquals(
            "https://www.google.com/maps/dir/?api=1&origin=${walk.origin.coordinate.latitude},${walk.origin.coordinate.longitude}" +
                "&destination=${walk.destination.coordinate.latitude},${walk.destination.coordinate.longitude}&travelmode=walking",
            driver.started.last().dataString
        )
    }

    /** The walk's page shows the trip map, where the walk is the walking path (GET footpath) between its ends. */
    @Test
    fun aWalksMapShowsItsWalkingPath() = withTrips { driver, trips, open ->
        val walk = trips.first { it.products.isNullOrEmpty() }
        open(trips.indexOf(walk))
        driver.perform("wait:Navigate")
        fun lines() = MapRenderer.maps.filter { it.view.isShown }.flatMap { it.lines }
        repeat(20) { if (lines().isEmpty()) driver.perform("idle:250") }
        // The trip map's route (drawRoute: black dots), from the walk's start to its end.
        val path = lines().single()
        assertEquals(android.graphics.Color.BLACK, path.color)
        listOf(walk.origin.coordinate to path.points.first(), walk.destination.coordinate to path.points.last()).forEach { (end, at) ->
            assertEquals(end.latitude, at.latitude, 1e-4)
            assertEquals(end.longitude, at.longitude, 1e-4)
        }
    }

    /** A walk too long for a footpath (Prater Star - Central Station, about 5 km) shows its leg's line between its ends. */
    @Test
    fun aLongWalksMapShowsItsLine() = withTrips("stop-prater", "stop-central") { driver, trips, open ->
        val walk = trips.first { it.products.isNullOrEmpty() }
        open(trips.indexOf(walk))
        driver.perform("wait:Navigate")
        fun lines() = MapRenderer.maps.filter { it.view.isShown }.flatMap { it.lines }
        repeat(20) { if (lines().isEmpty()) driver.perform("idle:250") }
        val path = lines().single()
        listOf(walk.origin.coordinate to path.points.first(), walk.destination.coordinate to path.points.last()).forEach { (end, at) ->
            assertEquals(end.latitude, at.latitude, 1e-4)
            assertEquals(end.longitude, at.longitude, 1e-4)
        }
    }

    /** A leg's ticket, offered with its selection and no reference yet, opens its selection step: the product details. */
    @Test
    fun aTicketWithOnlyASelectionOpensItsDetails() = withTrips { driver, trips, open ->
        open(trips.indexOfFirst { !it.products.isNullOrEmpty() })
        listOf("wait:Single ticket", "tap:Single ticket", "idle").forEach { driver.perform(it) }
        assertEquals(ProductDetailsActivity::class.java.name, driver.started.last().component?.className)
    }

    /** Plans the route West Station - Museum Quarter (or [from] - [to]) as alex and hands its trips and an opener of the route detail on. */
    private fun withTrips(from: String = "stop-west", to: String = "stop-museum", block: (StartDriver, List<Trip>, (Int) -> Unit) -> Unit) {
        val backend = BackendServer.start()
        // Routes are planned at the stand-in's now: the next 10:00 in the city, when the timetable runs.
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
                    null, null, from, to, null, null, null, null, null, null, null, null, "en",
                    ParamList(), null, null, auth.getAuthorizationHeader(false)
                ).trips!!
            }
            block(driver, trips) { index ->
                driver.launch(Intent(app, RouteDetailActivity::class.java)
                    .putParcelableArrayListExtra("trips_key", ArrayList(trips)).putExtra("trip_pos", index))
            }
        } finally {
            driver.close()
            backend.stop()
        }
    }
}
