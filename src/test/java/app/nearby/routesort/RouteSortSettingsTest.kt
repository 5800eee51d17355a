/*
 * Drives the route screen's settings sheet by taps and then reads the saved values back through
 * RoutePreferences. The test signs in through the app's Hilt component and opens the route screen.
 * It sets the sort order, the walking speed and the maximum changes, then checks that the sheet is
 * gone after Save. The stored values are read from the same default shared-preferences file the
 * app writes.
 */
package app.nearby.routesort

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.auth7.AuthRepositoryImpl
import app.di2.AppComponent
import app.msc.service.WalkSpeed
import app.prefs.SharedPrefs
import app.route2.RoutePreferences
import com.quavatra.android.fluidhub.common.config.RouteSortMode
import com.quavatra.android.fluidhub.ui.feature.nearby.route.search.RouteActivity
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
 * The route settings by taps: the route screen's Settings sheet (RouteSortSettingsFragment) sets the sort order, the walking
 * speed and the maximum changes; Save stores them where the route search reads them (RoutePreferences), and the
 * route screen (RouteSettingsChangedCallback) closes the sheet.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class RouteSortSettingsTest {
    @Test
    fun savedSettingsAreReadByTheSearchAndTheSheetCloses() {
        val backend = BackendServer.start()
        val driver = StartDriver()
        try {
            val app = RuntimeEnvironment.getApplication()
            val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
            runBlocking { (component.authProvider.get() as AuthRepositoryImpl).signInWithEmail("alex@example.org", "moves-pass-1") }
            driver.launch(Intent(app, RouteActivity::class.java))
            // Departure time is tapped before Duration, so the saved order must be the later
            // choice. "−" lowers the maximum changes once: from 3 it gives the 2 asserted below.
            listOf("tap:Settings", "idle:1000", "tap:Departure time", "idle", "tap:Duration", "tap:Slow", "tap:−").forEach(driver::perform)
            // A lambda rather than a value, so each call looks the fragment up again. It finds the
            // sheet before Save and nothing after it.
            val sheet = { (driver.current as FragmentActivity).supportFragmentManager.findFragmentByTag("settings_fragment") }
            // Confirms the sheet is still open before Save, so the null below can only come from
            // Save closing it.
            assertTrue(sheet() != null && driver.texts().contains("Duration"))
            driver.perform("tap:Save")

            assertNull(sheet())
            // Opens the app's default preferences file (package name plus "_preferences") so these
            // values are read from where the route search reads them.
            val prefs = RoutePreferences(SharedPrefs(app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE)))
            assertEquals(RouteSortMode.Duration, prefs.routeSortMode)
            assertEquals(WalkSpeed.SLOW, prefs.walkingSpeed)
            // Reads the raw int. The fallback 3 would show only if Save had stored nothing, so 2
            // proves the decrement was saved.
            assertEquals(2, prefs.sharedPrefs.prefs.getInt("max_changes", 3))
        } finally {
            driver.close()
            backend.stop()
        }
    }
}
