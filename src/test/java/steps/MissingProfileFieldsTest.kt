package steps

import com.quavatra.android.fluidhub.ui.feature.account.incomplete.ProfileDataIncompleteActivity
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * The missing profile data from the start (with the phone's verification inside it): robin signs in and accepts the consents; his one-off ride offer lacks his
 * last name, phone number and licence plate, so the missing-profile steps name them and open at their inputs. A Save
 * with the last name empty saves nothing; with it filled, the phone step asks for the SMS code, which confirms the
 * number, and the steps close.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class MissingProfileFieldsTest {
    @Test
    fun anOfferAsksForTheMissingFields() {
        val backend = BackendServer.start()
        val driver = StartDriver()
        try {
            val robin = backend.store.userByEmail("robin@example.org")!!
            val app = RuntimeEnvironment.getApplication()
            driver.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            listOf("tap:Sign in", "idle:1500", "type:E-mail=robin@example.org", "tap:Sign in", "idle:1500", "wait:Enter your password",
                "type:Password=moves-pass-4", "tap:Sign in", "wait:I accept the privacy policy.", "toggle:I accept the privacy policy.",
                "toggle:I accept the terms of service.", "tap:Get started", "idle:2000",
                "wait:Offer ride", "tap:Offer ride", "idle:1500", "tapat:24,80", "wait:Unknown starting point",
                "tap:Unknown starting point", "type:Search=Univ", "idle:1500", "tap:University", "tap:Unknown destination",
                "type:Search=Tech", "idle:1500", "tap:Tech Park", "tap:Date", "date:${LocalDate.now().plusDays(1)}", "tap:OK",
                "tap:Departure time", "time:08:30", "tap:OK", "idle", "scroll", "tap:Offer ride", "idle:1500", "wait:Licence plate",
                "type:Phone number=+436601112223", "type:Licence plate=W-12345X", "tap:Save", "idle:1500").forEach { driver.perform(it) }
            assertTrue(driver.texts().toString(), "Missing: Last name, Phone number, Licence plate" in driver.texts())
            assertNull(robin.data.phoneNumber)
            listOf("type:Last name=Novak", "tap:Save", "idle:1500", "wait:Verification code").forEach { driver.perform(it) }
            assertTrue(driver.current is ProfileDataIncompleteActivity)
            val code = backend.store.outbox.last { it.startsWith("sms to +436601112223") }.substringAfterLast(" ")
            listOf("type:Verification code=$code", "tap:Continue", "idle:1500", "wait:Your phone number has been verified.",
                "tap:Continue", "idle:1500").forEach { driver.perform(it) }
            assertFalse(driver.current is ProfileDataIncompleteActivity)
            assertEquals(listOf("Novak", "+436601112223", "W-12345X"), robin.data.let { listOf(it.lastName, it.phoneNumber, it.vehicle?.licensePlate) })
        } finally {
            driver.close()
            backend.stop()
        }
    }
}
