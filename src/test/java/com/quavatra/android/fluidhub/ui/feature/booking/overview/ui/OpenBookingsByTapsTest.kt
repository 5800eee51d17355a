/*
 * One test that books an airport ride through Services and then opens Profile, Bookings. It
 * filters the screen's texts down to three booking titles and checks that they appear in the
 * expected order. It then taps the new ride and checks that the compose booking detail is in
 * front. The seeded bookings "Opera Garage" and "Van" come from the backend's data.
 */
package com.quavatra.android.fluidhub.ui.feature.booking.overview.ui

import app.auth7.AuthRepositoryImpl
import app.di2.AppComponent
import com.quavatra.android.fluidhub.ui.feature.booking.detail.BookingDetailComposeActivity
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
import start.ShadowBitmapDescriptorFactory
import start.ShadowMapRenderer
import start.ShadowProviderInstaller
import start.StartDriver
import stubs.backend.BackendServer

/**
 * My bookings by taps: a ride just booked (Services > Airport Taxi) is open, and Profile > Bookings lists it above the
 * finished bookings (the seed's, newest first); its card opens the booking's detail.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(
    qualifiers = "w411dp-h891dp-xhdpi",
    shadows = [ShadowProviderInstaller::class, ShadowMapRenderer::class, ShadowBitmapDescriptorFactory::class],
    instrumentedPackages = ["com.google.android.gms.security", "com.google.android.gms.maps"],
)
class OpenBookingsByTapsTest {
    @Test
    fun aRideJustBookedShowsAboveTheHistoryAndOpens() {
        val backend = BackendServer.start()
        val driver = StartDriver()
        try {
            val app = RuntimeEnvironment.getApplication()
            val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
            runBlocking { (component.authProvider.get() as AuthRepositoryImpl).signInWithEmail("alex@example.org", "moves-pass-1") }
            driver.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            // The three "back" steps leave the booking flow's screens until Profile is visible
            // again. Waiting for "Opera Garage" then confirms that the bookings list has loaded.
            listOf(
                "wait:Services", "tap:Services", "wait:Airport Taxi", "tap:Airport Taxi", "wait:Airport to city centre",
                "tap:Airport to city centre", "wait:Flight number", "type:Flight number=OS123", "tap:Continue", "idle:1500",
                "tap:Continue", "wait:Book now", "tap:Book now", "wait:is booked.", "back", "back", "back", "wait:Profile",
                "tap:Profile", "idle:2000", "tap:Bookings", "wait:Opera Garage", "idle:1500",
            ).forEach(driver::perform)
            val texts = driver.texts()
            // Filtering keeps the texts in the order the screen reports them. The expected list
            // puts the new ride first, then the seeded bookings newest first. A title shown twice
            // would appear twice in the filtered list and fail the check.
            assertEquals(texts.toString(), listOf("Airport to city centre", "Opera Garage", "Van"), texts.filter { it in setOf("Airport to city centre", "Opera Garage", "Van") })
            // Waiting for "Cancel booking" confirms that the detail has loaded before the current
            // activity is checked.
            listOf("tap:Airport to city centre", "wait:Cancel booking").forEach(driver::perform)
            assertTrue(driver.current.toString(), driver.current is BookingDetailComposeActivity)
        } finally {
            driver.close()
            backend.stop()
        }
    }
}
