package app.ridesharing.search

import android.content.Intent
import app.auth7.AuthRepositoryImpl
import app.di2.AppComponent
import com.quavatra.android.fluidhub.ui.feature.ridesharing.ride_sharing_product_list.RideSharingProductListActivity
import com.quavatra.biz.api.msc.model.RideSharingRequestState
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
import start.ShadowProviderInstaller
import start.StartDriver
import stubs.backend.BackendServer

/**
 * The passenger's ride search (Home's "Search": no agent, no product) lists the rides of the passenger's
 * communities; the filter takes a start and a destination from the address search; a ride's details ask for a seat,
 * whose booking (POST products/rideSharing, POST bookings) leaves a pending request on the driver's offer. (The ride's
 * map markers need the map renderer's image factory, which the host lacks: ShadowBitmapDescriptorFactory stands in.)
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [ShadowProviderInstaller::class, ShadowBitmapDescriptorFactory::class], instrumentedPackages = ["com.google.android.gms.security"])
class SeatRequestTest {
    @Test
    fun aFoundRideIsAskedForASeat() {
        val backend = BackendServer.start()
        val driver = StartDriver()
        try {
            val app = RuntimeEnvironment.getApplication()
            val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
            runBlocking { (component.authProvider.get() as AuthRepositoryImpl).signInWithEmail("alex@example.org", "moves-pass-1") }
            val offer = backend.store.rideOffers.values.single { it.driverId == "u-maria" && it.message == "Leaving from the main entrance." }

            driver.launch(Intent(app, RideSharingProductListActivity::class.java))
            listOf("wait:University - Tech Park", "tap:Filter", "tap:Start", "type:Search=Univ", "idle:1500", "tap:University",
                "tap:Destination", "type:Search=Tech", "idle:1500", "tap:Tech Park", "tap:Apply", "wait:University → Tech Park", "idle:1500")
                .forEach { driver.perform(it) }
            // The filter narrows the list to the rides between the two places.
            assertTrue(driver.texts().toString(), "Prater Star - Central Station" !in driver.texts())
            listOf("tap:University - Tech Park", "wait:Book shared ride").forEach { driver.perform(it) }
            assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("Ride with Maria", "Leaving from the main entrance.")))

            listOf("tap:Book shared ride", "wait:Book now", "tap:Book now", "wait:You will be told when the driver confirms.").forEach { driver.perform(it) }
            val request = offer.requests.single()
            assertEquals("u-alex" to RideSharingRequestState.PENDING, request.passengerId to request.state)
        } finally {
            driver.close()
            backend.stop()
        }
    }
}
