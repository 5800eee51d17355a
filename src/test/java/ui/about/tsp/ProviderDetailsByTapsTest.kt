package ui.about.tsp

import app.auth7.AuthRepositoryImpl
import app.di2.AppComponent
import com.quavatra.android.fluidhub.ui.feature.account.about.tsp.CalroRenActivity
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import start.ShadowBitmapDescriptorFactory
import start.ShadowMapRenderer
import start.ShadowProviderInstaller
import start.StartDriver
import stubs.backend.BackendServer

/**
 * A provider's details by taps: a booking's legacy detail (Profile > Bookings > Van) has its "Provider" action (CalroRen), which
 * opens the provider's about page with its description.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(
    qualifiers = "w411dp-h891dp-xhdpi",
    shadows = [ShadowProviderInstaller::class, ShadowMapRenderer::class, ShadowBitmapDescriptorFactory::class],
    instrumentedPackages = ["com.google.android.gms.security", "com.google.android.gms.maps"],
)
class ProviderDetailsByTapsTest {
    @Test
    fun aBookingsProviderOpensItsAboutPage() {
        val backend = BackendServer.start()
        val driver = StartDriver()
        try {
            val app = RuntimeEnvironment.getApplication()
            val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
            runBlocking { (component.authProvider.get() as AuthRepositoryImpl).signInWithEmail("alex@example.org", "moves-pass-1") }
            driver.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            listOf("idle:1500", "tap:Profile", "idle:2000", "tap:Bookings", "wait:Van", "tap:Van", "wait:Provider", "tap:Provider",
                "wait:About City Cars").forEach { driver.perform(it) }

            assertTrue(driver.current is CalroRenActivity)
            assertTrue(driver.texts().toString(), driver.texts().contains(backend.store.tsps.getValue("city-cars").description))
        } finally {
            driver.close()
            backend.stop()
        }
    }
}
