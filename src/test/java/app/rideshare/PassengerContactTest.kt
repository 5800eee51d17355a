/*
 * Drives the driver's ride offers screen through StartDriver's text steps against a stub backend.
 * One seeded offer first gets an accepted request. The test then checks the intents that the SMS
 * and Call options start, read from the driver's record of started intents.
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
 * Send an SMS or dial: on the driver's ride, an accepted passenger's phone number (shared once accepted)
 * offers "Send SMS to" and "Call", which hand the number to the device's messaging app (SENDTO smsto:) and dialer
 * (DIAL tel:).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [ShadowProviderInstaller::class, ShadowBitmapDescriptorFactory::class], instrumentedPackages = ["com.google.android.gms.security"])
class PassengerContactTest {
    @Test
    fun anAcceptedPassengerIsTextedAndCalled() {
        val backend = BackendServer.start()
        val driver = StartDriver()
        try {
            val app = RuntimeEnvironment.getApplication()
            // Signs in on the auth provider taken from the app's generated component rather than
            // on a hand-built one.
            val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
            runBlocking { (component.authProvider.get() as AuthRepositoryImpl).signInWithEmail("maria@example.org", "moves-pass-2") }
            // single() throws unless exactly one of the driver's offers carries this message, so
            // the seed data must keep it unique.
            val offer = backend.store.rideOffers.values.single { it.driverId == "u-maria" && it.message == "Leaving from the main entrance." }
            // The accepted request goes straight into the stub store before the screen launches,
            // so the screen's first load already includes it.
            offer.requests += RideRequestRec(backend.store.nextId("rq"), "u-alex", RideSharingRequestState.ACCEPTED, null, null)
            // Builds the row text as origin name, a dash, then destination name from the store,
            // rather than hard-coding place names.
            val row = backend.store.location(offer.originId).name + " - " + backend.store.location(offer.destinationId).name

            driver.launch(Intent(app, RideSharingOffersActivity::class.java))
            // The number is tapped to bring up its options; the SMS option's label carries the
            // passenger's display name.
            listOf("wait:$row", "tap:$row", "wait:+436601234567", "tap:+436601234567", "tap:Send SMS to Alex B.").forEach { driver.perform(it) }
            // Action and data are compared as one pair, so a wrong scheme or number fails as
            // clearly as a wrong action.
            assertEquals(Intent.ACTION_SENDTO to "smsto:+436601234567", driver.started.last().let { it.action to it.dataString })

            // Call is tapped without tapping the number again, so its option must still be on
            // screen after the SMS intent.
            driver.perform("tap:Call Alex B.")
            assertEquals(Intent.ACTION_DIAL to "tel:+436601234567", driver.started.last().let { it.action to it.dataString })
        } finally {
            // The driver closes before the stub stops, even when an assertion failed.
            driver.close()
            backend.stop()
        }
    }
}
