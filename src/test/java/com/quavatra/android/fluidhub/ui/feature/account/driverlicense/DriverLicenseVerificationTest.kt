package com.quavatra.android.fluidhub.ui.feature.account.driverlicense

import android.app.AlertDialog
import android.content.DialogInterface
import app.auth.providers.DatabaseModule
import app.auth7.AuthRepositoryImpl
import com.ixsafen.android.sdk.capture.internal.flow.FlowActivity
import com.quavatra.android.fluidhub.R
import com.quavatra.android.fluidhub.ui.feature.account.driverlicense.conditions.DriverLicenseVerificationConditionsActivity
import com.quavatra.android.fluidhub.ui.feature.account.driverlicense.status.DriverLicenseVerificationStatusActivity
import com.quavatra.biz.api.msc.model.UserDrivingLicenseValidation
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowAlertDialog
import start.ShadowProviderInstaller
import stubs.backend.BackendServer
import testsupport.idleUntil
import ui.binding.AbstractToolbarBinding
import ui.binding.MaterialButtonBindingBase

/**
 * Job 5.1: a signed-in user on the driving-licence conditions screen accepts the conditions and goes on: the app asks
 * the backend for an SDK token (POST ixsafen/sdkToken/{applicationId}) and starts the capture flow with it (welcome,
 * licence, selfie, final; the capture SDK's stand-in shows them as dialogs in its own screen, whose result the
 * system hands back); once she completes it the app starts the
 * check (PUT ixsafen/initiateCheck), and the status screen then shows it in progress.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class DriverLicenseVerificationTest {
    private val app = RuntimeEnvironment.getApplication()
    private val schema = DatabaseModule.provideConfigurationSchema(app)
    private val backend = BackendServer.start(java.net.URI(schema.webservice.bizURL).port)

    @After
    fun stop() = backend.stop()

    @Test
    fun theCompletedCaptureStartsTheCheckThatTheStatusScreenShows() {
        runBlocking { AuthRepositoryImpl(schema.users, schema, DatabaseModule.provideGuestModePrefs(app)).signInWithEmail("alex@example.org", "moves-pass-1") }
        val user = backend.store.userByEmail("alex@example.org")!!
        val conditions = Robolectric.buildActivity(DriverLicenseVerificationConditionsActivity::class.java).setup().get()
        val binding = conditions.binding as AbstractToolbarBinding
        val go = binding.goButton.findViewById<android.view.View>(R.id.button)!!
        assertFalse(go.isEnabled)

        binding.switchView.isChecked = true
        idleUntil { go.isEnabled }
        go.performClick()
        var started: ShadowActivity.IntentForResult? = null
        idleUntil { started = shadowOf(conditions).nextStartedActivityForResult; started != null }
        val flow = Robolectric.buildActivity(FlowActivity::class.java, started!!.intent).setup().get()
        var shown: AlertDialog? = null
        repeat(4) {
            idleUntil { ShadowAlertDialog.getLatestAlertDialog().let { it != shown && it?.isShowing == true } }
            shown = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
            shown!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        idleUntil { flow.isFinishing }
        assertTrue(flow.isFinishing)
        shadowOf(conditions).receiveResult(started!!.intent, shadowOf(flow).resultCode, shadowOf(flow).resultIntent)

        idleUntil { user.verificationRequests.isNotEmpty() }
        assertEquals(1, user.verificationRequests.size)
        assertNull(user.ixsafenToken)
        assertEquals(UserDrivingLicenseValidation.State.PENDING, user.data.drivingLicense?.validation?.state)

        val status = Robolectric.buildActivity(DriverLicenseVerificationStatusActivity::class.java).setup().get()
        val statusBinding = status.binding as MaterialButtonBindingBase
        idleUntil { statusBinding.subtitleView.text.isNotEmpty() }
        assertEquals(app.getString(R.string.dl_banner_title_pending), statusBinding.subtitleView.text.toString())
        assertEquals(app.getString(R.string.dl_banner_pending_message), statusBinding.titleView.text.toString())
    }
}
