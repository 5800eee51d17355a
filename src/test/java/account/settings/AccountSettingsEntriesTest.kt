/*
 * Drives the launched app through its screens with StartDriver, against a BackendServer started
 * for each test. Before launching, it signs in through the auth provider of the application's own
 * component. Each test passes fromSettings only the steps that follow the common path to Account
 * settings, plus a check that reads both the backend's stored user and the driver's current
 * activity. The helper owns the backend and the driver and releases both in its finally block, so
 * a failing assertion still stops them.
 */
package account.settings

import app.auth7.AuthRepositoryImpl
import app.di2.AppComponent
import androidx.lifecycle.ViewModelProvider
import app.config4.ConfigurableRequest
import com.quavatra.android.fluidhub.ui.feature.account.consents.management.ConsentManagementActivity
import com.quavatra.android.fluidhub.ui.feature.auth.unauthenticated.password.change.ChangePasswordActivity
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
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
import start.ShadowProviderInstaller
import start.StartDriver
import stubs.backend.BackendServer

/**
 * The password change and the consents from the start: Profile > Account settings opens the password change, whose labelled fields change
 * the password (PUT user/password), and the user's consents, where a tap on a consent's row changes and saves it
 * (PUT user/consents): the screen opened again shows it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class AccountSettingsEntriesTest {
    /**
     * Runs a fixed prefix of driver commands that reaches Account settings, then the test's own
     * steps, all in list order through StartDriver.perform; check runs only after the last step.
     */
    private fun fromSettings(steps: List<String>, check: (StartDriver, BackendServer) -> Unit) {
        val backend = BackendServer.start()
        val driver = StartDriver()
        try {
            val app = RuntimeEnvironment.getApplication()
            // The application's generated Hilt component is used, so the sign-in goes through the
            // same auth provider instance the app's screens get, not a separate repository.
            val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
            // runBlocking waits until the sign-in has finished, so the app is launched only after
            // the session exists.
            runBlocking { (component.authProvider.get() as AuthRepositoryImpl).signInWithEmail("alex@example.org", "moves-pass-1") }
            // The !! fails the test at once if the package has no launch intent.
            driver.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            (listOf("idle:1500", "tap:Profile", "idle", "wait:Account settings", "tap:Account settings", "idle") + steps)
                .forEach { driver.perform(it) }
            // check runs inside the try, while the driver's current activity and the backend's
            // store are still live.
            check(driver, backend)
        } finally {
            driver.close()
            backend.stop()
        }
    }

    @Test
    fun thePasswordIsChanged() = fromSettings(listOf("tap:Change password", "idle", "type:Password=moves-pass-1",
        "type:New password=Brand-new-55", "tap:Save new password", "idle:2000")) { driver, backend ->
        assertEquals("Brand-new-55", backend.store.userByEmail("alex@example.org")!!.password)
        // After a successful save, the password-change screen is expected to be gone, so the
        // current activity must be another one.
        assertFalse(driver.current is ChangePasswordActivity)
    }

    /** A wrong old password leaves the user on the form (PasswordChangeAction's error), and the password stays. */
    @Test
    fun aWrongOldPasswordKeepsTheForm() = fromSettings(listOf("tap:Change password", "idle", "type:Password=not-my-pass",
        "type:New password=Brand-new-55", "tap:Save new password", "idle:2000")) { driver, backend ->
        assertTrue(driver.current is ChangePasswordActivity)
        // The backend still holds the password used at sign-in, so the refused form changed
        // nothing.
        assertEquals("moves-pass-1", backend.store.userByEmail("alex@example.org")!!.password)
    }

    /**
     * The terms row is accepted before the tap, so the tap turns it off; the screen is then left
     * and opened again before the check.
     */
    @Test
    fun aConsentChangedIsSavedAndShownAgain() = fromSettings(listOf("tap:Your consents", "idle:1500",
        "wait:I have read the privacy policy.", "tap:I accept the terms of service.", "idle:2000", "back", "idle",
        "tap:Your consents", "idle:1500", "wait:I accept the terms of service.")) { driver, backend ->
        assertEquals(false, backend.store.userByEmail("alex@example.org")!!.data.consents?.termsOfService)
        // The cast fails the test if the reopened consents screen is not the current activity.
        val screen = driver.current as ConsentManagementActivity
        // ViewModelProvider returns the instance already kept for the screen, so this reads the
        // consents the reopened screen loaded.
        assertEquals(false, ViewModelProvider(screen)[ConfigurableRequest::class.java].userConsents.termsOfService)
    }
}
