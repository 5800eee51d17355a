/*
 * Drives the ride offers screen by text steps on a stub backend. The driver opens a seeded offer,
 * moves to its editor, changes the message, drops one community and saves. The test then checks
 * that the editor closed and that the stub's offer changed while its departure did not.
 */
package app.ridesharing.edit

import android.content.Intent
import app.auth7.AuthRepositoryImpl
import app.di2.AppComponent
import com.quavatra.android.fluidhub.ui.feature.ridesharing.edit_ride.EditRideActivity
import com.quavatra.android.fluidhub.ui.feature.ridesharing.ride_sharing_offers.ui.RideSharingOffersActivity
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
 * In the driver's ride offers, an open offer's details open its editor (EditRide, not recurring), which loads the
 * offer (GET driver/offers/{id}) with the driver's communities; a new message and one community fewer are saved
 * (PUT driver/offers/{id}) and the editor closes.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [ShadowProviderInstaller::class, ShadowBitmapDescriptorFactory::class], instrumentedPackages = ["com.google.android.gms.security"])
class EditRideTest {
    @Test
    fun anOpenOfferIsEditedAndSaved() {
        val backend = BackendServer.start()
        val driver = StartDriver()
        try {
            val app = RuntimeEnvironment.getApplication()
            val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
            runBlocking { (component.authProvider.get() as AuthRepositoryImpl).signInWithEmail("maria@example.org", "moves-pass-2") }
            val offer = backend.store.rideOffers.values.single { it.driverId == "u-maria" && it.message == "Leaving from the main entrance." }
            // Kept before editing to prove that the save leaves the departure time unchanged.
            val departure = offer.departure
            val row = backend.store.location(offer.originId).name + " - " + backend.store.location(offer.destinationId).name

            driver.launch(Intent(app, RideSharingOffersActivity::class.java))
            // Once the current message appears, the editor has loaded the offer.
            listOf("wait:$row", "tap:$row", "wait:Edit", "tap:Edit", "wait:Leaving from the main entrance.").forEach { driver.perform(it) }
            // The cast fails unless the editor is the current screen.
            val editor = driver.current as EditRideActivity
            // The editor gets the offer's id in its intent, the same id the stub holds.
            assertEquals(offer.id, editor.intent.getStringExtra("extra_ride_id"))
            // Both communities are listed before one is toggled.
            assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("Edit ride", "Riverside Neighbours", "Tech Park Commuters")))

            // The toggle removes Tech Park Commuters, so only the riverside community should
            // remain.
            listOf("type:Message=Meet at the side gate.", "toggle:Tech Park Commuters", "tap:Save", "idle:1000").forEach { driver.perform(it) }
            // The editor is finishing after the save.
            assertTrue(editor.isFinishing)
            // The message and the community list are checked as one pair.
            assertEquals("Meet at the side gate." to listOf("com-riverside"), offer.message to offer.communities)
            // Instants are compared, so a change only in how the time is expressed still passes,
            // while a moved departure fails.
            assertEquals(departure.toInstant(), offer.departure.toInstant())
        } finally {
            // The driver closes before the stub stops, even when an assertion failed.
            driver.close()
            backend.stop()
        }
    }
}
