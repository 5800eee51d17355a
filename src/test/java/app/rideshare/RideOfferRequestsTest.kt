/*
 * Drives the driver's ride offers screen by text steps against a stub backend. One seeded offer
 * gets a pending request that carries a message. The driver opens the offer and declines the
 * request through a confirmation. The test then checks both the stub's record and the reopened
 * details.
 */
package app.rideshare

import android.content.Intent
import app.auth7.AuthRepositoryImpl
import app.di2.AppComponent
import com.quavatra.android.fluidhub.ui.feature.ridesharing.ride_sharing_offers.ui.RideSharingOffersActivity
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
import stubs.backend.RideRequestRec

/**
 * In the driver's ride offers, an offer's details show a passenger's pending request, which the driver
 * declines (PUT driver/requests/{id}/decline) after confirming it; the details then show it declined. (The ride's map
 * markers need the map renderer's image factory, which the host lacks: ShadowBitmapDescriptorFactory stands in.)
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [ShadowProviderInstaller::class, ShadowBitmapDescriptorFactory::class], instrumentedPackages = ["com.google.android.gms.security"])
class RideOfferRequestsTest {
    @Test
    fun aPendingRequestIsDeclined() {
        val backend = BackendServer.start()
        val driver = StartDriver()
        try {
            val app = RuntimeEnvironment.getApplication()
            val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
            runBlocking { (component.authProvider.get() as AuthRepositoryImpl).signInWithEmail("maria@example.org", "moves-pass-2") }
            val offer = backend.store.rideOffers.values.single { it.driverId == "u-maria" && it.message == "Leaving from the main entrance." }
            // Kept as a reference, because the check after the decline reads the state of this
            // same record in the store.
            val request = RideRequestRec(backend.store.nextId("rq"), "u-alex", RideSharingRequestState.PENDING, "May I join at the gate?", null)
            offer.requests += request
            // The row text is built from the store's location names, so it matches whatever the
            // seed holds.
            val row = backend.store.location(offer.originId).name + " - " + backend.store.location(offer.destinationId).name

            driver.launch(Intent(app, RideSharingOffersActivity::class.java))
            // Once the passenger's name appears, the details, including the request, have loaded.
            listOf("wait:$row", "tap:$row", "wait:Alex B.").forEach { driver.perform(it) }
            // Passing the texts as the failure message lists everything on screen when the check
            // fails.
            assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("Request pending", "May I join at the gate?", "Accept")))

            // Decline is tapped twice: the first tap opens the confirmation, and the second is the
            // confirmation's own button with the same label. The wait for the question makes sure
            // the dialog is up before that second tap.
            listOf("tap:Decline", "wait:Decline the request of Alex B.?", "tap:Decline", "wait:Request declined").forEach { driver.perform(it) }
            // The stub's record must now hold DECLINED.
            assertEquals(RideSharingRequestState.DECLINED, request.state)
            // Closing and waiting for the name again shows the details after the decline, which
            // must still list the request as declined.
            listOf("tap:Close", "wait:Alex B.").forEach { driver.perform(it) }
            assertTrue(driver.texts().toString(), driver.texts().contains("Request declined"))
        } finally {
            // The driver closes before the stub stops, even when an assertion failed.
            driver.close()
            backend.stop()
        }
    }
}
