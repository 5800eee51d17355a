package com.quavatra.android.fluidhub.ui.feature.account.driverlicense

import app.auth7.AuthRepositoryImpl
import app.di2.AppComponent
import com.quavatra.android.fluidhub.ui.feature.account.driverlicense.status.DriverLicenseVerificationStatusActivity
import com.quavatra.biz.api.msc.model.UserDrivingLicenseValidation
import dagger.hilt.internal.GeneratedComponentManager
import java.time.Clock
import java.time.Duration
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
 * The licence's verification from a booking, by taps: City Cars books only to a verified licence, which maria's is not. Her car's "Book now"
 * checks her data first and opens the missing-profile steps at the licence step, whose "Verify driving licence" leads
 * through the conditions and the capture to the check; its end drops the licence hint, so the steps close under the
 * check's status, which follows the backend until the check is decided. Back on the booking, it is taken up again.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class DriverLicenseFromBookingTest {
    @Test
    fun aCarBookingGoesOnOnceTheLicenceIsVerified() {
        val backend = BackendServer.start()
        val driver = StartDriver()
        try {
            val app = RuntimeEnvironment.getApplication()
            val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
            runBlocking { (component.authProvider.get() as AuthRepositoryImpl).signInWithEmail("maria@example.org", "moves-pass-2") }
            driver.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            listOf("wait:Services", "tap:Services", "wait:City Cars", "tap:City Cars", "wait:Compact car", "tap:Compact car",
                "wait:Select a time slot", "tap:Select a time slot", "tap:Continue booking", "wait:Continue", "tap:Continue",
                "wait:Book now", "tap:Book now", "wait:Verify driving licence", "tap:Verify driving licence",
                "tap:Verify driving licence", "tapid:driverLicenseVerificationConditionsSwitchCompat", "tap:Save", "wait:Start",
                "tap:Start", "tap:Continue", "tap:Continue", "tap:Finish", "idle:2000", "wait:Verification in progress",
            ).forEach(driver::perform)
            assertTrue(driver.texts().toString(), driver.current is DriverLicenseVerificationStatusActivity &&
                driver.texts().any { it.contains("Verification in progress") })
            val maria = backend.store.userByEmail("maria@example.org")!!
            assertEquals(UserDrivingLicenseValidation.State.PENDING, maria.data.drivingLicense?.validation?.state)

            // The stand-in decides the check once its time has passed; the status follows, and back leads to the booking.
            backend.store.clock = Clock.offset(Clock.systemUTC(), Duration.ofSeconds(11))
            listOf("wait:Driving licence verified", "back", "wait:Your vehicle from City Cars is booked.").forEach(driver::perform)
            assertTrue(driver.texts().toString(), driver.texts().any { it.contains("Your vehicle from City Cars is booked.") })
            assertEquals(1, backend.store.bookings.values.count { it.userId == maria.id && it.catalogId == "car-compact-1" &&
                it.start.isAfter(backend.store.now().minusHours(1)) })
        } finally {
            driver.close()
            backend.stop()
        }
    }
}
