/*
 * One test that begins signed out and uses the app's own sign-in screens through StartDriver. It
 * then checks which activity is in front and which intents the driver recorded as started. The
 * backend is started first, and the driver and backend are closed in finally.
 */
package com.quavatra.android.fluidhub.ui.feature.account.userinvalid

import android.content.Intent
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
 * A closed account's screen from the start: a closed account (casey) signs in to the screen that says why it can't be used, with the
 * mobility service's support hotline, which "Call support" dials.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class ClosedAccountTest {
    @Test
    fun aClosedAccountCallsTheSupport() {
        val backend = BackendServer.start()
        val driver = StartDriver()
        try {
            val app = RuntimeEnvironment.getApplication()
            driver.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            // The e-mail is entered and Sign in tapped before the password field appears, so the
            // password step waits for "Enter your password" and the steps must stay in this order.
            listOf("tap:Sign in", "idle:1500", "type:E-mail=casey@example.org", "tap:Sign in", "idle:1500", "wait:Enter your password",
                "type:Password=moves-pass-5", "tap:Sign in", "wait:Call support").forEach { driver.perform(it) }
            // Checks the activity StartDriver reports as current once "Call support" is visible.
            assertTrue(driver.current is InvalidUserActivity)
            driver.perform("tap:Call support")
            // Both the dial action and the exact tel: string, spaces included, must match. The
            // message lists every started intent so a mismatch can be seen.
            assertTrue(driver.started.toString(), driver.started.any { it.action == Intent.ACTION_DIAL && it.data.toString() == "tel:+43 1 2345678" })
        } finally {
            driver.close()
            backend.stop()
        }
    }
}
