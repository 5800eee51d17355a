/*
 * Runs the whole app from its launcher intent against a local backend and signs in through the
 * app's own DI component before launch. It then opens the Services tab and checks the names and
 * order of the listed providers. Finally it taps one provider and checks which activity is
 * current. StartDriver performs the text-addressed steps. The driver and the backend are closed in
 * finally, so they are released even when an assertion throws.
 */
package app.tsp.viewmodel

import app.auth7.AuthRepositoryImpl
import app.di2.AppComponent
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import start.Device
import start.ShadowProviderInstaller
import start.StartDriver
import stubs.backend.BackendServer

/**
 * The Services tab lists the bookable mobility services as the view model's services collector posts them
 * (the visible service providers; a hidden one is left out), and a tap opens the provider's products.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class ServicesListTest {
    @Test
    fun theServicesTabListsTheVisibleServiceProviders() {
        val backend = BackendServer.start()
        val driver = StartDriver()
        try {
            val app = RuntimeEnvironment.getApplication()
            Device.setUp(app)
            val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
            // Signing in before launch means the launched app finds a signed-in user.
            runBlocking { (component.authProvider.get() as AuthRepositoryImpl).signInWithEmail("alex@example.org", "moves-pass-1") }

            driver.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            listOf("idle:1500", "tap:Services", "wait:Airport Taxi").forEach { driver.perform(it) }
            val texts = driver.texts()
            // Slices from the last "City Transit" to the last "Airport Taxi", skipping earlier
            // occurrences of those names. The +1 makes the end inclusive: with indices 7 and 11,
            // subList(7, 12) yields five names.
            val services = texts.subList(texts.lastIndexOf("City Transit"), texts.lastIndexOf("Airport Taxi") + 1)
            assertEquals(listOf("City Transit", "City Bikes", "City Cars", "City Parking", "Airport Taxi"), services)
            // The hidden provider must be absent from every text on screen, not just from the
            // slice.
            assertFalse(texts.contains("Neighbour Rides"))

            listOf("tap:City Cars", "idle:1500").forEach { driver.perform(it) }
            // Checked by simple class name only.
            assertEquals("ProductListActivity", driver.current.javaClass.simpleName)
        } finally {
            driver.close()
            backend.stop()
        }
    }
}
