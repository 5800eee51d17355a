package app.consents

import com.quavatra.android.fluidhub.ui.main.MainActivity
import org.junit.Assert.assertEquals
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
 * The consents step from the start: robin, whose consents are missing, signs in to the consents step, which names the
 * privacy policy and the terms of service (the pinned texts of AccountSettingsUi) and their acceptance switches;
 * accepting both and "Get started" stores the consents and opens the main screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class ConsentsStepTest {
    @Test
    fun theConsentsStepAcceptsPrivacyAndTerms() {
        val backend = BackendServer.start()
        val driver = StartDriver()
        try {
            val app = RuntimeEnvironment.getApplication()
            driver.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            listOf("tap:Sign in", "idle:1500", "type:E-mail=robin@example.org", "tap:Sign in", "idle:1500", "wait:Enter your password",
                "type:Password=moves-pass-4", "tap:Sign in", "wait:I accept the privacy policy.").forEach { driver.perform(it) }
            val texts = driver.texts()
            assertTrue(texts.toString(), "Before you start" in texts && "I accept the terms of service." in texts)
            listOf("toggle:I accept the privacy policy.", "toggle:I accept the terms of service.", "tap:Get started", "idle:2000")
                .forEach { driver.perform(it) }
            assertTrue(driver.current is MainActivity)
            val consents = backend.store.userByEmail("robin@example.org")!!.data.consents!!
            assertEquals(true, consents.privacyPolicy)
            assertEquals(true, consents.termsOfService)
        } finally {
            driver.close()
            backend.stop()
        }
    }
}
