package forgotpassword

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
 * The password reset from the start: the password step's "Forgot your password?" opens the dialog with the step's address; its
 * request (PUT user/resetPassword) has the backend mail the reset link, and the dialog says the mail was sent.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class ForgotPasswordTest {
    @Test
    fun thePasswordStepSendsTheResetMail() {
        val backend = BackendServer.start()
        val driver = StartDriver()
        try {
            val app = RuntimeEnvironment.getApplication()
            driver.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            listOf("tap:Sign in", "idle:1500", "type:E-mail=alex@example.org", "tap:Sign in", "idle:1500", "wait:Enter your password",
                "tap:Forgot your password?", "idle", "wait:Enter your e-mail address and we will send you a link to reset your password.")
                .forEach { driver.perform(it) }
            assertTrue(driver.texts().toString(), "alex@example.org" in driver.texts())
            driver.perform("tap:Forgot your password?")
            driver.perform("wait:Check your inbox for the reset link.")
            assertTrue(backend.store.outbox.toString(), backend.store.outbox.any { it.startsWith("mail to alex@example.org: reset your password") })
        } finally {
            driver.close()
            backend.stop()
        }
    }
}
