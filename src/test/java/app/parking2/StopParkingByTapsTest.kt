package app.parking2

import android.content.Intent
import app.auth7.AuthRepositoryImpl
import app.di2.AppComponent
import com.quavatra.android.fluidhub.ui.feature.booking.all.detail.unified.activity.BookingDetailActivity
import com.quavatra.biz.api.msc.model.BookingState
import com.quavatra.biz.api.msc.model.ProductType
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
 * A parking door and the parking's stop by taps: a running garage booking's detail (the legacy detail, as a booking's Details opens it) opens the
 * entry door from its parking card (PUT bookings/{id}/openDoor), which starts the parking; the card then offers End
 * parking, whose stop-parking sheet stops it at the exit (PUT bookings/{id}/stopParking): the detail, loaded again, has
 * no doors left and shows the parking's charge.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(
    qualifiers = "w411dp-h891dp-xhdpi",
    shadows = [ShadowProviderInstaller::class, ShadowMapRenderer::class, ShadowBitmapDescriptorFactory::class],
    instrumentedPackages = ["com.google.android.gms.security", "com.google.android.gms.maps"],
)
class StopParkingByTapsTest {
    @Test
    fun theEntryOpensAndEndParkingStopsIt() {
        val backend = BackendServer.start()
        val driver = StartDriver()
        try {
            val app = RuntimeEnvironment.getApplication()
            val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
            runBlocking { (component.authProvider.get() as AuthRepositoryImpl).signInWithEmail("alex@example.org", "moves-pass-1") }
            // Alex's garage booking, running and not yet entered.
            val parking = backend.store.bookings.values.first { it.userId == "u-alex" && it.type == ProductType.PARKING }.apply {
                state = BookingState.OPEN; completionReason = null; end = backend.store.now().plusHours(2)
                parkingStarted = null; parkingEnded = null; charged = false; effectiveCosts = null
            }

            driver.launch(Intent(app, BookingDetailActivity::class.java).putExtra("bookingId", parking.id))
            listOf("wait:Entry Opera Lane", "tap:Entry Opera Lane", "wait:End parking").forEach { driver.perform(it) }
            assertNotNull(parking.parkingStarted)
            listOf("tap:End parking", "wait:City Parking", "idle:2000").forEach { driver.perform(it) }

            assertNotNull(parking.parkingEnded)
            assertEquals(BookingState.COMPLETED, parking.state)
            // Loaded again: the doors are gone and the payment card shows the hour charged.
            assertFalse(driver.texts().toString(), "Exit Ring Road" in driver.texts())
            assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("Total", "€4.00")))
        } finally {
            driver.close()
            backend.stop()
        }
    }
}
