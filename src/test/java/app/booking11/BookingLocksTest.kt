package app.booking11

import app.auth7.AuthRepositoryImpl
import app.di2.AppComponent
import dagger.hilt.internal.GeneratedComponentManager
import java.time.Clock
import java.time.Duration
import java.time.OffsetDateTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import start.Device
import start.ShadowBitmapDescriptorFactory
import start.ShadowMapRenderer
import start.ShadowProviderInstaller
import start.StartDriver
import stubs.backend.BackendServer
import stubs.lockdevice.CommunityLock

/**
 * The booking detail's locks, by taps: an item booked with locks (Home's City Bikes, before the Services tab, whose own City Bikes
 * opens the provider's products: the cargo bike at Central Station, its next slot) shows its lock on the new booking
 * detail ("Details"), which, once nearby devices are allowed, finds the lock and
 * opens it (BookingMapViewModel's startSync and setLockState), a few minutes before the booked start.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(
    qualifiers = "w411dp-h891dp-xhdpi",
    shadows = [ShadowProviderInstaller::class, ShadowMapRenderer::class, ShadowBitmapDescriptorFactory::class],
    instrumentedPackages = ["com.google.android.gms.security", "com.google.android.gms.maps"],
)
class BookingLocksTest {
    @Test
    fun anItemBookingsLockOpensFromItsDetail() {
        val backend = BackendServer.start()
        val driver = StartDriver()
        try {
            val app = RuntimeEnvironment.getApplication()
            Device.setUp(app)
            val rec = backend.store.locks.getValue("lock-cargo-1")
            val device = CommunityLock(rec.serial, rec.secret)
            Device.placeLocks(app, listOf(device))
            val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
            runBlocking { (component.authProvider.get() as AuthRepositoryImpl).signInWithEmail("alex@example.org", "moves-pass-1") }
            driver.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            listOf(
                "wait:City Bikes", "tap:City Bikes", "wait:Bikes at Central Station", "deny",
                "tap:Bikes at Central Station", "wait:Item", "tap:Item", "wait:Select a time slot", "tap:Select a time slot",
                "tap:Continue booking", "wait:Continue", "tap:Continue", "wait:Book now", "tap:Book now", "wait:Details",
            ).forEach(driver::perform)
            // The lock opens from 15 minutes before the booked start: the stand-in's clock goes to 5 minutes before it.
            val booking = backend.store.bookings.values.single { it.userId == "u-alex" && it.catalogId == "cargo-bike-1" }
            backend.store.clock = Clock.offset(Clock.systemUTC(), Duration.between(OffsetDateTime.now(), booking.start.minusMinutes(5)))
            listOf("tap:Details", "wait:Cargo bike lock", "allow", "idle:2000", "tap:Unlock", "wait:The lock is open")
                .forEach(driver::perform)
            assertEquals(listOf("The lock is open. It locks again after 30 seconds."), driver.texts().filter { it.startsWith("The lock") })
            assertEquals(false, backend.store.locks.getValue("lock-cargo-1").locked)
        } finally {
            driver.close()
            backend.stop()
        }
    }
}
