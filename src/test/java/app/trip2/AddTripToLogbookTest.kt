package app.trip2

import app.auth7.AuthRepositoryImpl
import app.di2.AppComponent
import com.quavatra.biz.api.msc.model.TripClassification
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
import start.ShadowProviderInstaller
import start.StartDriver
import stubs.backend.BackendServer

/**
 * A trip added to the logbook from the start: Home's "Where to?" route search's trip, in the route detail, is added to the logbook: "Add to logbook" asks for the trip's
 * type, and the type picked records it (POST logBook); the trip then shows as in the logbook.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class AddTripToLogbookTest {
    @Test
    fun aTripIsAddedAsABusinessTrip() {
        val backend = BackendServer.start()
        // Routes are planned at the stand-in's now: the next 10:00 in the city, when the timetable runs (the transit trip's €2.40).
        val now = java.time.ZonedDateTime.now(backend.store.msp.zone)
        val morning = now.toLocalDate().atTime(10, 0).atZone(now.zone).let { if (it.isAfter(now)) it else it.plusDays(1) }
        backend.store.clock = java.time.Clock.offset(java.time.Clock.systemUTC(), java.time.Duration.between(now, morning))
        val driver = StartDriver()
        try {
            val app = RuntimeEnvironment.getApplication()
            val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
            runBlocking { (component.authProvider.get() as AuthRepositoryImpl).signInWithEmail("alex@example.org", "moves-pass-1") }
            val before = backend.store.userByEmail("alex@example.org")!!.logBook.size
            driver.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            listOf("idle:1500", "wait:Where to?", "tap:Where to?", "type:Search=Tech", "idle:1500", "tap:Tech Park North", "idle:1000",
                "tap:Start:", "type:Search=Central", "idle:1500", "tap:Central Station", "idle:1000", "tap:Search routes",
                "wait:€2.40", "tap:€2.40").forEach { driver.perform(it) }
            listOf("wait:Add to logbook", "tap:Add to logbook", "wait:Business", "tap:Business", "idle:1500", "wait:This trip is in your logbook.")
                .forEach { driver.perform(it) }
            val logBook = backend.store.userByEmail("alex@example.org")!!.logBook
            assertEquals(before + 1, logBook.size)
            assertEquals(TripClassification.BUSINESS, logBook.last().classification)
        } finally {
            driver.close()
            backend.stop()
        }
    }
}
