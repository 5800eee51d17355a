package app.authorization.images

import android.content.Context
import android.os.SystemClock
import android.view.View
import android.view.WindowManager
import app.auth7.AuthRepositoryImpl
import app.di2.AppComponent
import com.quavatra.android.fluidhub.ui.feature.booking.all.detail.unified.authorizations.images.AuthorizationImagesActivity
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
import org.robolectric.shadows.ShadowSystem
import start.ShadowBitmapDescriptorFactory
import start.ShadowMapRenderer
import start.ShadowProviderInstaller
import start.StartDriver
import stubs.backend.BackendServer

/**
 * An authorization's images by taps: the van's rental in My bookings (Profile > Bookings > Van) carries an authorization, which the
 * legacy booking detail lists; its button opens the image screen: secured (FLAG_SECURE), paging through the
 * authorization's images for its state on the trusted clock, at full brightness while shown, handed back on leaving.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(
    qualifiers = "w411dp-h891dp-xhdpi",
    shadows = [ShadowProviderInstaller::class, ShadowMapRenderer::class, ShadowBitmapDescriptorFactory::class],
    instrumentedPackages = ["com.google.android.gms.security", "com.google.android.gms.maps", "com.lyft.kronos"],
)
class TicketImagesTest {
    @Test
    fun theAuthorizationButtonOpensTheSecuredImageScreenAtFullBrightness() {
        val backend = BackendServer.start()
        val driver = StartDriver()
        try {
            val app = RuntimeEnvironment.getApplication()
            val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
            runBlocking { (component.authProvider.get() as AuthRepositoryImpl).signInWithEmail("alex@example.org", "moves-pass-1") }
            // The trusted clock as after a sync with its time servers (Kronos's cache: this boot, no offset).
            app.getSharedPreferences("com.lyft.kronos.shared_preferences", Context.MODE_PRIVATE).edit()
                .putLong("com.lyft.kronos.cached_current_time", ShadowSystem.currentTimeMillis())
                .putLong("com.lyft.kronos.cached_elapsed_time", SystemClock.elapsedRealtime())
                .putLong("com.lyft.kronos.cached_offset", 0).commit()
            val van = backend.store.bookings.values.first { it.userId == "u-alex" && it.catalogId == "car-van-1" }
            driver.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            listOf("idle:1500", "tap:Profile", "idle:2000", "tap:Bookings", "wait:Van", "tap:Van", "wait:Show receipt",
                "tapid:bookingAuthorizationFloatingActionButton", "idle:1000").forEach { driver.perform(it) }

            val screen = driver.current as AuthorizationImagesActivity
            // The rental has ended: the screen pages through the authorization's images for that state.
            assertEquals(listOf("${backend.url}/files/ticket-${van.id}-expired"), screen.booking?.imageUrlsForCurrentState)
            assertEquals(View.VISIBLE, screen.screen.viewPager.visibility)
            val window = screen.window
            assertEquals(WindowManager.LayoutParams.FLAG_SECURE, window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE)
            assertEquals(1f, window.attributes.screenBrightness)
            driver.perform("back")
            assertTrue(driver.current !is AuthorizationImagesActivity)
            assertEquals(-1f, window.attributes.screenBrightness)
        } finally {
            driver.close()
            backend.stop()
        }
    }
}
