/*
 * Runs the app from its launch intent under a driver wired to a stub backend and walks the
 * phone-number change by scripted steps. SMS codes are never known in advance: code() reads the
 * backend's outbox and takes the last message to the new number. The test derives a wrong code
 * from the real one, checks its error, asks for a new code, and lets the driver type that code
 * from the SMS. The assertions then check the stored number, that exactly two messages went out,
 * and that the edit screen is no longer in front.
 */
package app.dispatch3

import app.auth7.AuthRepositoryImpl
import app.di2.AppComponent
import com.quavatra.android.fluidhub.ui.feature.account.edit.EditAccountActivity
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * The phone number's verification from the start: a new phone number saved in Edit profile asks for its SMS code; a wrong code shows the code's
 * error, "Try again" sends a new code, and that code, typed from the phone's SMS (`sms:`), confirms the number
 * (PUT user/phoneNumber/verify), then the screen closes.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class PhoneVerificationTest {
    @Test
    fun aNewNumberIsConfirmedWithTheResentCode() {
        val backend = BackendServer.start()
        val driver = StartDriver(backend = backend)
        // The code is the text after the message's last space. last() picks the newest message, so
        // after "Try again" it returns the resent code. It throws NoSuchElementException if no
        // message to that number exists.
        fun code() = backend.store.outbox.last { it.startsWith("sms to +436609876543") }.substringAfterLast(" ")
        try {
            val app = RuntimeEnvironment.getApplication()
            val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
            runBlocking { (component.authProvider.get() as AuthRepositoryImpl).signInWithEmail("alex@example.org", "moves-pass-1") }
            // The driver is launched only after sign-in, so the app starts with a session.
            driver.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            listOf("idle:1500", "tap:Profile", "idle", "wait:Edit profile", "tap:Edit profile", "idle:1500", "scroll",
                "type:Phone number=+436609876543", "tap:Save", "idle:1500", "wait:Verification code").forEach { driver.perform(it) }
            // Each digit is shifted by one, modulo 10, so "4179" becomes "5280". Every position
            // differs from the real code, which is therefore surely refused. This assumes the code
            // is all digits.
            val wrong = code().map { '0' + (it - '0' + 1) % 10 }.joinToString("")
            listOf("type:Verification code=$wrong", "tap:Continue", "idle:1500", "wait:Invalid code", "tap:OK", "idle",
                "tap:Try again", "idle:1500").forEach { driver.perform(it) }
            listOf("sms:Verification code", "tap:Continue", "idle:1500", "wait:Your phone number has been verified.",
                "tap:Continue", "idle:1500").forEach { driver.perform(it) }
            assertEquals("+436609876543", backend.store.userByEmail("alex@example.org")!!.data.phoneNumber)
            // Two messages: the first send after saving and the one from "Try again". The refused
            // code does not add one.
            assertEquals(2, backend.store.outbox.count { it.startsWith("sms to +436609876543") })
            // The verified number closes the edit screen, so the driver's current activity must be
            // another one.
            assertFalse(driver.current is EditAccountActivity)
        } finally {
            driver.close()
            backend.stop()
        }
    }
}
