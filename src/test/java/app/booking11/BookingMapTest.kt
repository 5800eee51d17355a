/*
 * Drives the installed app end to end through StartDriver against a BackendServer started for each
 * test. Each test signs in through the auth provider of the Hilt-generated AppComponent before it
 * launches the app's launcher intent. It then replays an ordered list of text commands (wait, tap,
 * type, idle) that walk the screens to a booking detail. Afterwards it reads the backend's store
 * to find what the taps created, so the screen texts are checked against stored data. The driver
 * is closed and then the backend stopped in a finally block, so a failed step still frees both.
 */
package app.booking11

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
 * The booking detail's map, by taps through the map stand-in: a ride booked (Services > Airport Taxi, its flight, "Book now")
 * opens its new booking detail by "Details", whose map (BookingMapViewModel, DI 12) pins the ride's start and finish.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(
    qualifiers = "w411dp-h891dp-xhdpi",
    shadows = [ShadowProviderInstaller::class, ShadowMapRenderer::class, ShadowBitmapDescriptorFactory::class],
    instrumentedPackages = ["com.google.android.gms.security", "com.google.android.gms.maps"],
)
class BookingMapTest {
    @Test
    fun aBookedRidesDetailPinsItsStartAndFinish() {
        // Started before the driver and stopped after it, so the backend outlives every screen the
        // driver opens.
        val backend = BackendServer.start()
        val driver = StartDriver()
        try {
            val app = RuntimeEnvironment.getApplication()
            // The test application is its own generated component manager, and the cast reaches
            // the auth provider bound in the app's component, so the launched app finds a session
            // without any typed credentials.
            val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
            // runBlocking holds the test until the sign-in has finished, so the app is launched
            // already signed in.
            runBlocking { (component.authProvider.get() as AuthRepositoryImpl).signInWithEmail("alex@example.org", "moves-pass-1") }
            // The !! fails the test here with a NullPointerException if the package declares no
            // launcher activity.
            driver.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            // Commands run strictly in order. The two Continue taps move through two steps of the
            // booking flow, and the final Details tap opens the booking that Book now just made.
            listOf(
                "wait:Services", "tap:Services", "wait:Airport Taxi", "tap:Airport Taxi", "wait:Airport to city centre",
                "tap:Airport to city centre", "wait:Flight number", "type:Flight number=OS123", "tap:Continue", "idle:1500",
                "tap:Continue", "wait:Book now", "tap:Book now", "wait:Details", "tap:Details", "idle:1500",
            ).forEach(driver::perform)
            // The last tap must have landed on the booking detail; otherwise the pins below would
            // be read from some other screen.
            assertTrue(driver.current is BookingDetailComposeActivity)
            // single throws on zero or several matches, so this also checks that the flow left
            // exactly one airport-taxi booking for the user.
            val ride = backend.store.bookings.values.single { it.userId == "u-alex" && it.catalogId == "taxi-airport-city" }
            // Waits until the map shows this pin's label before the pins are collected, so the
            // list is not read half drawn.
            driver.perform("wait:pin:Cathedral Square")
            val pins = driver.texts().filter { it.startsWith("pin:") }
            // Order counts: the origin comes first and the destination second, so an origin named
            // A and a destination named B must read ["pin:A", "pin:B"]. The !! fails the test if
            // the stored product lacks either end.
            assertEquals(listOf(ride.product.origin!!.name, ride.product.destination!!.name).map { "pin:$it" }, pins)
        } finally {
            driver.close()
            backend.stop()
        }
    }

    /** The booking detail's rewards: a seat booked on a shared ride (Home's ride-sharing Search) shows the points the ride earns. */
    @Test
    fun aBookedSeatsDetailShowsItsRewards() {
        val backend = BackendServer.start()
        val driver = StartDriver()
        try {
            val app = RuntimeEnvironment.getApplication()
            val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
            runBlocking { (component.authProvider.get() as AuthRepositoryImpl).signInWithEmail("alex@example.org", "moves-pass-1") }
            driver.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            // The rewards line is checked only through this last wait, which must find the
            // community's name together with its points.
            listOf(
                "wait:Search", "tap:Search", "wait:University - Tech Park", "tap:University - Tech Park", "wait:Book shared ride",
                "tap:Book shared ride", "wait:Book now", "tap:Book now", "wait:Details", "tap:Details", "wait:Riverside Neighbours: 10 Green points",
            ).forEach(driver::perform)
            // Confirms that the rewards text came from the booking detail activity and not from an
            // earlier screen.
            assertTrue(driver.current is BookingDetailComposeActivity)
        } finally {
            driver.close()
            backend.stop()
        }
    }
}
