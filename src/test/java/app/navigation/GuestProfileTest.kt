/*
 * Runs the whole app from its launcher intent through a driver that takes string commands of the
 * form action:argument. asGuest enters as a guest and opens the Profile tab before running the
 * test's own steps, then hands the driver and backend to a check. The finally block closes the
 * driver and stops the backend, even when a step or assertion fails.
 */
package app.navigation

import com.quavatra.android.fluidhub.ui.feature.auth.unauthenticated.UnauthenticatedActivity
import com.quavatra.android.fluidhub.ui.main.MainActivity
import org.junit.Assert.assertNotNull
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
 * Sign-in and registration from a guest's Profile menu: its sign-in ends guest mode and opens the sign-in screen, where the
 * user signs in to the main screen; its Register opens the registration form, which creates the account.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class GuestProfileTest {
    private fun asGuest(steps: List<String>, check: (StartDriver, BackendServer) -> Unit) {
        val backend = BackendServer.start()
        val driver = StartDriver()
        try {
            val app = RuntimeEnvironment.getApplication()
            // Uses the package's own launcher intent, so startup runs the way it does from the
            // home screen.
            driver.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            (listOf("tap:Continue as guest", "idle:1500", "tap:Profile", "idle") + steps).forEach { driver.perform(it) }
            check(driver, backend)
        } finally {
            driver.close()
            backend.stop()
        }
    }

    @Test
    fun aGuestSignsInFromTheProfile() = asGuest(listOf("tap:Sign in", "idle:1500", "wait:Mobility for everyone")) { driver, _ ->
        assertTrue(driver.current is UnauthenticatedActivity)
        // The sign-in form takes the e-mail and the password in separate steps. Sign in is tapped
        // three times: to open the form, to submit the e-mail, and, after the password prompt
        // appears, to submit the password.
        listOf("tap:Sign in", "idle:1500", "type:E-mail=alex@example.org", "tap:Sign in", "idle:1500", "wait:Enter your password",
            "type:Password=moves-pass-1", "tap:Sign in", "wait:Riverside Neighbours").forEach { driver.perform(it) }
        assertTrue(driver.current is MainActivity)
    }

    @Test
    fun aGuestRegistersFromTheProfile() = asGuest(listOf("tap:Register", "idle", "type:E-mail=guest.new@example.org",
        "type:Password=Fresh-pass-77", "toggle:I accept the terms of service.", "toggle:I have read the privacy policy.",
        "tap:Register", "idle:2000")) { _, backend ->
        assertNotNull(backend.store.userByEmail("guest.new@example.org"))
    }
}
