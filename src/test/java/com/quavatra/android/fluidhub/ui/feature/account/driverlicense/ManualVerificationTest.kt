package com.quavatra.android.fluidhub.ui.feature.account.driverlicense

import app.auth.providers.DatabaseModule
import app.auth7.AuthRepositoryImpl
import com.quavatra.android.fluidhub.R
import com.quavatra.android.fluidhub.ui.feature.account.driverlicense.manual.DriverLicenseVerificationManualActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.ShadowProviderInstaller
import stubs.backend.BackendServer
import testsupport.idleUntil
import ui.binding.ActionButtonBindingBase

/**
 * Job 5.2: the manual driving-licence verification screen's "Continue" sends the user back to start the verification
 * (the screen closes with result 2984, the code its callers take for "start the verification again").
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class ManualVerificationTest {
    private val app = RuntimeEnvironment.getApplication()
    private val schema = DatabaseModule.provideConfigurationSchema(app)
    private val backend = BackendServer.start(java.net.URI(schema.webservice.bizURL).port)

    @After
    fun stop() = backend.stop()

    @Test
    fun continueClosesTheScreenToStartTheVerificationAgain() {
        runBlocking { AuthRepositoryImpl(schema.users, schema, DatabaseModule.provideGuestModePrefs(app)).signInWithEmail("alex@example.org", "moves-pass-1") }
        val manual = Robolectric.buildActivity(DriverLicenseVerificationManualActivity::class.java).setup().get()
        val go = (manual.binding as ActionButtonBindingBase).goButton.findViewById<android.view.View>(R.id.button)!!
        go.performClick()

        idleUntil { manual.isFinishing }
        assertTrue(manual.isFinishing)
        assertEquals(2984, shadowOf(manual).resultCode)
    }
}
