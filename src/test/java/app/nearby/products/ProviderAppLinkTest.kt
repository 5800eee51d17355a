/*
 * Checks that the row for a product booked in its provider's own app opens that app. The test
 * starts the stub backend and the UI driver, signs in, then opens one location's product list. It
 * taps the provider-app row and inspects the last intent the driver recorded. Both the driver and
 * the backend are shut down in the finally block.
 */
package app.nearby.products

import android.content.Intent
import app.auth7.AuthRepositoryImpl
import app.di2.AppComponent
import com.quavatra.android.fluidhub.ui.feature.nearby.location.products.DefaultLocationProductsActivity
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import start.ShadowProviderInstaller
import start.StartDriver
import stubs.backend.BackendServer

/**
 * A provider's own app: a product that its provider books in its app (the e-scooter) carries the app's link,
 * and its row's action opens it (MobileDeepLinkAction).
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class ProviderAppLinkTest {
    @Test
    fun aProductBookedInItsProvidersAppOpensTheApp() {
        val backend = BackendServer.start()
        val driver = StartDriver()
        try {
            val app = RuntimeEnvironment.getApplication()
            // The Hilt application is its own component manager, so casting it reaches the app's
            // generated component and signs in through the app's own auth provider rather than a
            // separately built repository.
            val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
            runBlocking { (component.authProvider.get() as AuthRepositoryImpl).signInWithEmail("alex@example.org", "moves-pass-1") }
            driver.launch(Intent(app, DefaultLocationProductsActivity::class.java).putExtra("locationId", "scooter-7-spot"))
            // The row is awaited before it is tapped, because the product list fills only after
            // the backend answers.
            listOf("wait:Book in the app of City Bikes", "tap:Book in the app of City Bikes").forEach { driver.perform(it) }
            val opened = driver.started.last()
            // Pairing action and data in one assertion makes a failure show both values at once.
            assertEquals(Intent.ACTION_VIEW to "cityscooters://unlock/S007", opened.action to opened.dataString)
        } finally {
            // Runs whether or not an assertion failed, so a failing test still closes the driver
            // and frees the backend for the next test.
            driver.close()
            backend.stop()
        }
    }
}
