package app.booking11

import app.auth7.AuthRepositoryImpl
import app.di2.AppComponent
import com.quavatra.android.fluidhub.ui.feature.booking.detail.BookingDetailComposeActivity
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import start.Device
import start.ShadowProviderInstaller
import start.StartDriver
import stubs.backend.BackendServer

/**
 * The booking detail for a ticket, by taps: Profile > Bookings > the ticket opens the new booking detail, which shows the
 * ticket (BookingTicketViewModel, DI 16): its authorization's state, name and validity, the price and the booking's
 * numbers, and no cancel action for a past ticket.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class BookingTicketDetailTest {
    @Test
    fun aTicketsDetailShowsTheTicket() {
        val backend = BackendServer.start()
        val driver = StartDriver()
        try {
            val app = RuntimeEnvironment.getApplication()
            Device.setUp(app)
            val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
            runBlocking { (component.authProvider.get() as AuthRepositoryImpl).signInWithEmail("alex@example.org", "moves-pass-1") }
            val ticket = backend.store.bookings.values.single { it.userId == "u-alex" && it.catalogId == "ticket-single" }

            driver.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            listOf("idle:1500", "tap:Profile", "tap:Bookings", "wait:Your ticket", "tap:Your ticket", "idle:1500").forEach { driver.perform(it) }
            if (driver.current !is BookingDetailComposeActivity) driver.perform("back")
            driver.perform("wait:Single ticket")
            val texts = driver.texts()
            assertTrue(texts.toString(), texts.containsAll(listOf("Single ticket", "Expired", "Total: €2.40", "City Transit", ticket.id)))
            // The past ticket can no longer be cancelled.
            assertFalse(texts.contains("Cancel booking"))
        } finally {
            driver.close()
            backend.stop()
        }
    }
}
