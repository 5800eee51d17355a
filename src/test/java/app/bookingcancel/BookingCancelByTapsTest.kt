/*
 * Drives the app by taps through StartDriver against a BackendServer. The test signs in through
 * the auth provider of the app's Hilt component, books an airport taxi through the Services
 * screens, opens its detail and cancels it, then reads the backend's store to check the result.
 * The config installs shadows for the map classes the booking detail uses. The driver and the
 * backend are released in finally, even when a step fails.
 */
package app.bookingcancel

import app.auth7.AuthRepositoryImpl
import app.di2.AppComponent
import com.quavatra.biz.api.msc.model.BookingCompletionState
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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
 * A booking cancelled by taps: a ride just booked (Services > Airport Taxi) is cancelled from its detail's "Cancel booking",
 * confirmed in the cancel sheet, which then says "Cancelled"; the backend has the booking cancelled.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(
    qualifiers = "w411dp-h891dp-xhdpi",
    shadows = [ShadowProviderInstaller::class, ShadowMapRenderer::class, ShadowBitmapDescriptorFactory::class],
    instrumentedPackages = ["com.google.android.gms.security", "com.google.android.gms.maps"],
)
class BookingCancelByTapsTest {
    @Test
    fun aBookedRideIsCancelledFromItsDetail() {
        // The backend starts before the app is launched, so the sign-in and every tap reach a
        // running server.
        val backend = BackendServer.start()
        val driver = StartDriver()
        try {
            val app = RuntimeEnvironment.getApplication()
            val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
            runBlocking { (component.authProvider.get() as AuthRepositoryImpl).signInWithEmail("alex@example.org", "moves-pass-1") }
            driver.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            // Cancel booking is tapped twice, first on the detail and then in the sheet. The wait
            // for Please confirm between the two taps makes the second tap hit the sheet's button
            // and not the detail's button again.
            listOf(
                "wait:Services", "tap:Services", "wait:Airport Taxi", "tap:Airport Taxi", "wait:Airport to city centre",
                "tap:Airport to city centre", "wait:Flight number", "type:Flight number=OS123", "tap:Continue", "idle:1500",
                "tap:Continue", "wait:Book now", "tap:Book now", "wait:Details", "tap:Details", "wait:Cancel booking",
                "tap:Cancel booking", "wait:Please confirm", "tap:Cancel booking", "wait:Cancelled",
            ).forEach(driver::perform)
            // single throws unless the flow left exactly one airport-taxi booking for the user, so
            // the reason below belongs to the ride just booked.
            val ride = backend.store.bookings.values.single { it.userId == "u-alex" && it.catalogId == "taxi-airport-city" }
            // The cancel is checked on the stored completion reason, not only on the Cancelled
            // text that the sheet showed.
            assertEquals(BookingCompletionState.CANCELLED, ride.completionReason)
        } finally {
            driver.close()
            backend.stop()
        }
    }
}
