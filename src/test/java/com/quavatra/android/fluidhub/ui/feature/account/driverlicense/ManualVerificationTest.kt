package com.quavatra.android.fluidhub.ui.feature.account.driverlicense

import android.content.Intent
import app.auth7.AuthRepositoryImpl
import app.di2.AppComponent
import com.quavatra.android.fluidhub.ui.feature.account.driverlicense.manual.DriverLicenseVerificationManualActivity
import com.quavatra.android.fluidhub.ui.feature.account.info.AccountActivity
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
import start.ShadowProviderInstaller
import start.StartDriver
import stubs.backend.BackendServer

/**
 * The manual verification by taps: the verification root's fallback, "Verify manually", opens the manual verification: it says what
 * to do, its action button calls the mobility service's hotline, and its "Continue" ends the verification (result
 * 2984): the root hands it on and closes, back to the account screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class ManualVerificationTest {
    @Test
    fun continueEndsTheVerificationFromTheRoot() {
        val backend = BackendServer.start()
        val driver = StartDriver()
        try {
            val app = RuntimeEnvironment.getApplication()
            val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
            runBlocking { (component.authProvider.get() as AuthRepositoryImpl).signInWithEmail("alex@example.org", "moves-pass-1") }
            driver.launch(Intent(app, AccountActivity::class.java))
            listOf("wait:Verify driving licence", "tap:Verify driving licence", "tap:Verify manually").forEach(driver::perform)
            assertTrue(driver.current is DriverLicenseVerificationManualActivity)
            assertTrue(driver.texts().toString(), driver.texts().any { it.startsWith("To have your driving licence verified") })
            // The action button's round icon (its label takes no tap), as a finger finds it.
            listOf("wait:Call Moves", "tapat:28,168").forEach(driver::perform)
            assertEquals("tel:+43 1 2345678", driver.started.last { it.action == Intent.ACTION_DIAL }.dataString)

            listOf("tap:Continue", "idle:1000").forEach(driver::perform)
            assertTrue(driver.current.toString(), driver.current is AccountActivity)
        } finally {
            driver.close()
            backend.stop()
        }
    }
}
