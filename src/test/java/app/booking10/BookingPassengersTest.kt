/*
 * Drives the app from its launcher intent to a group ticket's passenger editor with the scripted
 * start driver, then checks the summary's texts and the booking that reaches the stub backend.
 * Both tests share openPassengers for sign-in and navigation. Each test starts its own backend and
 * driver and, in finally, closes them in the opposite order.
 */
package app.booking10

import app.auth7.AuthRepositoryImpl
import app.di2.AppComponent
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
import start.ShadowProviderInstaller
import start.StartDriver
import stubs.backend.BackendServer

/**
 * A booking's passengers, by taps: a group ticket's booking summary (Services > City Transit > Group day ticket, "Book
 * ticket") has its passengers row, which opens the passenger editor; a requirement and a second passenger come back
 * on the summary, and the booking carries both passengers.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class BookingPassengersTest {
    @Test
    fun aGroupTicketIsBookedWithItsPassengers() {
        val backend = BackendServer.start()
        val driver = StartDriver()
        try {
            openPassengers(driver)
            // One added passenger and the toggled requirement give the summary two passengers, one
            // of them with the requirement.
            listOf("tap:Add passenger", "toggle:Takes a dog along", "tap:Continue", "wait:Book now").forEach(driver::perform)
            val summary = driver.texts()
            // The full text list is the failure message, so a failing run shows everything the
            // summary held.
            assertTrue(summary.toString(), summary.containsAll(listOf("Passenger 1", "needs: Takes a dog along", "Passenger 2")))
            listOf("tap:Book now", "wait:Details").forEach(driver::perform)
            // single fails if the user has no booking of this ticket or more than one, so exactly
            // one booking must have been made.
            val booking = backend.store.bookings.values.single { it.userId == "u-alex" && it.catalogId == "ticket-group" }
            // Requirements are compared by key in passenger order: the first passenger carries DOG
            // and the second none, and a null requirements list counts as empty.
            assertEquals(listOf(listOf("DOG"), emptyList()), booking.passengers.map { p -> p.requirements.orEmpty().map { it.key } })
        } finally {
            driver.close()
            backend.stop()
        }
    }

    @Test
    fun aPassengerAddedAfterARemovalKeepsItsOwnLabelAndRemovesAlone() {
        val backend = BackendServer.start()
        val driver = StartDriver()
        try {
            openPassengers(driver)
            // Labels count up and are not reused: two additions give 2 and 3, the removal takes
            // Passenger 2, and the next addition is labelled 4, not 2.
            listOf("tap:Add passenger", "tap:Add passenger", "tap:Remove", "tap:Add passenger").forEach(driver::perform)
            // A lambda, so each call reads the screen afresh.
            val labels = { driver.texts().filter { it.matches(Regex("Passenger \\d+")) } }
            assertEquals(listOf("Passenger 1", "Passenger 3", "Passenger 4"), labels())
            // This removal takes only Passenger 3, and Passenger 4 keeps its own label.
            driver.perform("tap:Remove")
            assertEquals(listOf("Passenger 1", "Passenger 4"), labels())
            listOf("tap:Continue", "wait:Book now").forEach(driver::perform)
            // On the summary the passengers are numbered again from 1 by position.
            assertEquals(listOf("Passenger 1", "Passenger 2"), labels())
        } finally {
            driver.close()
            backend.stop()
        }
    }

    /** Signed in as alex, from the start's Services tab to the group day ticket's passenger editor. */
    private fun openPassengers(driver: StartDriver) {
        val app = RuntimeEnvironment.getApplication()
        val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        runBlocking { (component.authProvider.get() as AuthRepositoryImpl).signInWithEmail("alex@example.org", "moves-pass-1") }
        // The launcher intent opens the app at its first screen, and the steps below reach the
        // editor from there.
        driver.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        // The steps run in order and end once the editor's Add passenger button is shown; the idle
        // step pauses before Book ticket is tapped.
        listOf(
            "wait:Services", "tap:Services", "wait:City Transit", "tap:City Transit", "wait:Group day ticket",
            "tap:Group day ticket", "wait:Book ticket", "idle:1500", "tap:Book ticket", "wait:Continue", "tap:Continue",
            "wait:Passengers", "tap:Passengers", "wait:Add passenger",
        ).forEach(driver::perform)
    }
}
