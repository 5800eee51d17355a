/*
 * Three scripted UI tests on a stub backend, each signed in as the driver. One creates a recurring
 * ride from Home. One suspends and reactivates the seeded recurring ride from the offers screen.
 * One edits and deletes that ride from the upcoming events. Each test gets its own instance, so
 * the stub, the StartDriver and the sign-in are fresh every time, and results are checked on the
 * stub's recurring-ride records.
 */
package app.ridesharing4

import android.content.Intent
import app.auth7.AuthRepositoryImpl
import app.di2.AppComponent
import com.quavatra.android.fluidhub.ui.feature.ridesharing.ride_sharing_offers.ui.RideSharingOffersActivity
import com.quavatra.android.fluidhub.ui.home.nextevents.NextEventsActivity
import com.quavatra.android.fluidhub.ui.main.MainActivity
import com.quavatra.biz.api.msc.model.DayOfWeek
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * A recurring ride by taps: Home's "Offer ride" leads through the ride-type choice (its recurring button, an icon)
 * to the recurring-ride editor, whose save offers the ride; the driver's offers suspend and reactivate a recurring
 * ride in its details; the upcoming events open it in the editor, show a saved change and lose it once deleted.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [ShadowProviderInstaller::class, ShadowBitmapDescriptorFactory::class], instrumentedPackages = ["com.google.android.gms.security"])
class RecurringRideByTapsTest {
    /**
     * Declared before the init block, so the stub is already running when the sign-in there calls
     * it.
     */
    private val backend = BackendServer.start()
    private val driver = StartDriver()
    private val app = RuntimeEnvironment.getApplication()

    init {
        val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        // Signs in through the app's generated component before any screen launches.
        runBlocking { (component.authProvider.get() as AuthRepositoryImpl).signInWithEmail("maria@example.org", "moves-pass-2") }
    }

    @After
    fun stop() {
        // The driver closes before the stub stops, after every test.
        driver.close()
        backend.stop()
    }

    /**
     * Runs the given StartDriver steps in order.
     */
    private fun steps(vararg steps: String) = steps.forEach { driver.perform(it) }

    @Test
    fun homesOfferRideCreatesARecurringRide() {
        driver.launch(Intent(app, MainActivity::class.java))
        // The recurring button is reached by a position tap. Save is tapped before any endpoint is
        // set, and the next steps still find the endpoint fields, so the editor must stay open
        // after that tap.
        steps("wait:Offer ride", "tap:Offer ride", "idle:1500", "tapat:24,128", "wait:Unknown starting point", "tap:Save")
        // Picks both endpoints through the address search, sets the title and selects only the M
        // day before saving.
        steps("tap:Unknown starting point", "type:Search=Tech", "idle:1500", "tap:Tech Park North",
            "tap:Unknown destination", "type:Search=Central", "idle:1500", "tap:Central Station",
            "type:Title=Late shift home", "tap:M", "tap:Save", "idle:2000")
        // single() requires exactly one stored ride with the new title.
        val ride = backend.store.recurringRides.values.single { it.title == "Late shift home" }
        assertEquals(listOf("u-maria", "stop-techpark", "stop-central"), listOf(ride.driverId, ride.originId, ride.destinationId))
        // Tapping M alone gives exactly Monday.
        assertEquals(setOf(DayOfWeek.MONDAY), ride.weekdays)
    }

    @Test
    fun offersSuspendAndReactivateARecurringRide() {
        // The seeded ride is read first so its active flag can be checked after each step.
        val ride = backend.store.recurringRides.values.single { it.driverId == "u-maria" }
        driver.launch(Intent(app, RideSharingOffersActivity::class.java))
        // Suspend asks for confirmation and the second Suspend tap confirms it; the Reactivate
        // label then marks the ride as suspended.
        steps("wait:Hill Avenue 40 → Tech Park", "tap:Hill Avenue 40 → Tech Park", "wait:Morning commute (Commute)", "tap:Suspend",
            "wait:Suspend this recurring ride? Its upcoming rides are taken back.", "idle", "tap:Suspend", "wait:Reactivate")
        // This is the stub's own record, so the suspend shows on it directly.
        assertFalse(ride.active)
        // The Suspend label coming back marks the ride as active again.
        steps("tap:Reactivate", "wait:Suspend")
        assertTrue(ride.active)
    }

    @Test
    fun upcomingEventsEditAndDeleteARecurringRide() {
        driver.launch(Intent(app, NextEventsActivity::class.java))
        // The row lists five weekdays; tapping F in the editor and saving drops Friday, after
        // which the row lists four.
        steps("wait:Mon, Tue, Wed, Thu, Fri", "tap:Hill Avenue 40 → Tech Park", "wait:Delete", "tap:F", "tap:Save", "wait:Mon, Tue, Wed, Thu")
        assertFalse(DayOfWeek.FRIDAY in backend.store.recurringRides.values.single { it.driverId == "u-maria" }.weekdays)
        // Delete is tapped twice in a row; the idle step then lets the deletion reach the stub
        // before the checks.
        steps("tap:Hill Avenue 40 → Tech Park", "wait:Delete", "tap:Delete", "tap:Delete", "idle:2000")
        assertTrue(backend.store.recurringRides.values.none { it.driverId == "u-maria" })
        // The deleted ride's row must also be gone from the events screen.
        assertFalse(driver.texts().contains("Hill Avenue 40 → Tech Park"))
    }
}
