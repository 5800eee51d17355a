/*
 * Moves the backend's clock to the next 10:00 in the city's zone, then plans a route between two
 * stops through the app's route planning API. It opens the route detail activity with those trips,
 * positioned on the first trip that has two products. Tapping Book cheapest ticket must lead to
 * the offers activity, which shows both ticket names and exactly two book buttons. The route call
 * runs in the same runBlocking block right after sign-in, so it carries the new session's
 * authorization header.
 */
package com.quavatra.android.fluidhub.ui.feature.product.offers

import android.content.Intent
import api.msc.client.ParamList
import app.auth7.AuthRepositoryImpl
import app.di2.AppComponent
import app.msc.service.RoutePlanningApi
import com.quavatra.android.fluidhub.ui.feature.route.detail.RouteDetailActivity
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
 * A planned trip with two tickets (airport line, then the subway) in the route detail: its booking button
 * offers a choice (TripProductReferences), and the offers screen lists the trip's tickets with their book buttons.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class OffersTest {
    @Test
    fun tripsTicketsAreOfferedForBooking() {
        val backend = BackendServer.start()
        // Routes are planned at the stand-in's now: the next 10:00 in the city, when the timetable runs.
        val now = java.time.ZonedDateTime.now(backend.store.msp.zone)
        // Today's 10:00 is used only if it is still ahead, otherwise tomorrow's. For example, at
        // 09:30 the target is 10:00 today, while at exactly 10:00 or at 14:00 it is 10:00 the next
        // day, since isAfter is false for an equal time.
        val morning = now.toLocalDate().atTime(10, 0).atZone(now.zone).let { if (it.isAfter(now)) it else it.plusDays(1) }
        // Offsetting the running system UTC clock by the gap keeps the store's time moving on from
        // that morning instead of freezing it. It is set before any route is planned.
        backend.store.clock = java.time.Clock.offset(java.time.Clock.systemUTC(), java.time.Duration.between(now, morning))
        val driver = StartDriver()
        try {
            val app = RuntimeEnvironment.getApplication()
            val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
            val auth = component.authProvider.get() as AuthRepositoryImpl
            val trips = runBlocking {
                auth.signInWithEmail("alex@example.org", "moves-pass-1")
                (component.routeApi.get() as RoutePlanningApi).getRoute(
                    null, null, "stop-airport", "stop-techpark", null, null, null, null, null, null, null, null, "en",
                    ParamList(), null, null, auth.getAuthorizationHeader(false)
                ).trips!!
            }
            // The trips travel as a parcelable list under trips_key. trip_pos is the index of the
            // first trip with exactly two products, and is -1 if no trip has two.
            driver.launch(Intent(app, RouteDetailActivity::class.java).putParcelableArrayListExtra("trips_key", ArrayList(trips))
                .putExtra("trip_pos", trips.indexOfFirst { it.products?.size == 2 }))
            listOf("wait:Book cheapest ticket", "tap:Book cheapest ticket", "wait:Airport ticket").forEach(driver::perform)

            // The booking button must open the offers screen rather than a single ticket's
            // booking.
            assertTrue(driver.current is OffersActivity)
            val texts = driver.texts()
            assertTrue(texts.toString(), texts.containsAll(listOf("Airport ticket", "Single ticket")))
            // The book label is taken from the app's own string resource, so a wording change
            // keeps the count valid; two buttons means one per ticket.
            assertEquals(2, texts.count { it == app.getString(com.quavatra.android.fluidhub.R.string.button_book) })
        } finally {
            driver.close()
            backend.stop()
        }
    }
}
