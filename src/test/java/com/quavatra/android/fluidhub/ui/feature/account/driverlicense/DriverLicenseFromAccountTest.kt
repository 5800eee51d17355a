package com.quavatra.android.fluidhub.ui.feature.account.driverlicense

import android.content.Intent
import app.auth7.AuthRepositoryImpl
import app.billing.result.UserProvider
import app.di2.AppComponent
import app.store3.DataSource
import com.quavatra.android.fluidhub.ui.feature.account.driverlicense.conditions.DriverLicenseVerificationConditionsActivity
import com.quavatra.android.fluidhub.ui.feature.account.driverlicense.status.DriverLicenseVerificationStatusActivity
import com.quavatra.android.fluidhub.ui.feature.account.info.AccountActivity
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
 * The licence's verification by taps: the account screen's licence opens the verification root, whose "Verify driving licence" opens the
 * conditions, whose Save waits for their acceptance; accepted, they start the capture (the SDK stand-in's steps), whose completion starts the check
 * (PUT ixsafen/initiateCheck) and shows its status from the backend, not the stored user's verified licence: in
 * progress, then, once the stand-in has decided the check, verified.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class DriverLicenseFromAccountTest {
    @Test
    fun theAccountsLicenceLeadsThroughTheCaptureToTheCheck() {
        val backend = BackendServer.start()
        val driver = StartDriver()
        try {
            val app = RuntimeEnvironment.getApplication()
            val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
            runBlocking { (component.authProvider.get() as AuthRepositoryImpl).signInWithEmail("alex@example.org", "moves-pass-1") }
            // The device holds alex's verified licence, as after any screen that loads the user.
            val stored = runBlocking { (component.userProvider.get() as UserProvider).queryUserAccount(DataSource.Remote) }
            assertEquals(UserDrivingLicenseValidation.State.SUCCESSFUL, stored?.userData?.drivingLicense?.validation?.state)
            driver.launch(Intent(app, AccountActivity::class.java))
            listOf("wait:Verify driving licence", "tap:Verify driving licence", "tap:Verify driving licence", "tap:Save")
                .forEach { driver.perform(it) }
            // Save waits for the accepted conditions.
            assertTrue(driver.current is DriverLicenseVerificationConditionsActivity)
            listOf("tapid:driverLicenseVerificationConditionsSwitchCompat", "tap:Save", "wait:Start", "tap:Start", "tap:Continue",
                "tap:Continue", "tap:Finish", "idle:2000", "wait:Verification in progress").forEach { driver.perform(it) }

            assertTrue(driver.texts().toString(), driver.current is DriverLicenseVerificationStatusActivity &&
                driver.texts().any { it.contains("Verification in progress") })
            val user = backend.store.userByEmail("alex@example.org")!!
            assertEquals(1, user.verificationRequests.size)
            assertEquals(UserDrivingLicenseValidation.State.PENDING, user.data.drivingLicense?.validation?.state)
            // The stand-in decides the check once its time has passed; the screen follows.
            backend.store.clock = Clock.offset(Clock.systemUTC(), Duration.ofSeconds(11))
            driver.perform("wait:Driving licence verified")
            assertTrue(driver.texts().toString(), driver.current is DriverLicenseVerificationStatusActivity &&
                driver.texts().any { it.contains("Driving licence verified") })
        } finally {
            driver.close()
            backend.stop()
        }
    }
}
