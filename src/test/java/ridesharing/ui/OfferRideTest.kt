package ridesharing.ui

import android.content.Intent
import app.auth7.AuthRepositoryImpl
import app.di2.AppComponent
import com.quavatra.android.fluidhub.ui.feature.ridesharing.create_ride.ui.CreateRideActivity
import com.quavatra.android.fluidhub.ui.feature.ridesharing.create_ride.ui.RideRequestSuccessActivity
import dagger.hilt.internal.GeneratedComponentManager
import java.time.LocalDate
import java.time.LocalDateTime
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
 * The one-off ride form, opened with nothing prefilled (the ride-type choice's one-off button): an empty
 * "Offer ride" marks the route, the date and the time as required and sends nothing; with both ends from the address
 * search, tomorrow and 8:30 (the platform pickers, answered here as the start can't see them), the ride is offered
 * (POST driver/offers: 8:30 in the city's zone) and the success screen follows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class OfferRideTest {
    @Test
    fun anEmptyOfferSaysWhatIsMissingAndAFullOneIsOffered() {
        val backend = BackendServer.start()
        val driver = StartDriver()
        try {
            val app = RuntimeEnvironment.getApplication()
            val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
            runBlocking { (component.authProvider.get() as AuthRepositoryImpl).signInWithEmail("maria@example.org", "moves-pass-2") }
            val before = backend.store.rideOffers.keys.toSet()

            driver.launch(Intent(app, CreateRideActivity::class.java))
            listOf("wait:Unknown starting point", "scroll", "tap:Offer ride").forEach { driver.perform(it) }
            assertEquals(3, driver.texts().count { it == "This field is required." })
            assertEquals(before, backend.store.rideOffers.keys)

            listOf("tap:Unknown starting point", "type:Search=Univ", "idle:1500", "tap:University",
                "tap:Unknown destination", "type:Search=Tech", "idle:1500", "tap:Tech Park").forEach { driver.perform(it) }
            val tomorrow = LocalDate.now().plusDays(1)
            listOf("tap:Date", "date:$tomorrow", "tap:OK", "tap:Departure time", "time:08:30", "tap:OK",
                "idle", "scroll", "tap:Offer ride", "idle:3000").forEach { driver.perform(it) }

            assertTrue(driver.current is RideRequestSuccessActivity)
            val offer = backend.store.rideOffers.values.single { it.id !in before }
            assertEquals(listOf("u-maria", "stop-university", "poi-techpark"), listOf(offer.driverId, offer.originId, offer.destinationId))
            assertEquals(LocalDateTime.of(tomorrow, java.time.LocalTime.of(8, 30)), offer.departure.atZoneSameInstant(backend.store.msp.zone).toLocalDateTime())
        } finally {
            driver.close()
            backend.stop()
        }
    }
}
