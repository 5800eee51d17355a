/*
 * Creates Firebase users and sends them action mails through FirebaseAuth, then takes each link
 * from the last FirebaseAuth log line. It feeds the link to VerifyViewModel inside an intent that
 * carries DynamicLinkData, read by an EmailActionHandler. await() runs a suspend block in the view
 * model's scope and pumps the main looper until it completes. Each test opens the same link twice,
 * each time with a fresh view model: the first use takes effect, and the second ends in
 * VERIFY_FAIL.
 */
package app.auth.verify

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.account.session.SessionStateManager
import app.auth.di.AuthModule
import app.auth.providers.DatabaseModule
import app.auth5.EmailActionHandler
import app.auth6.FirebaseAuthService
import app.delegate.VerifyStatus
import app.di2.AppComponent
import app.model.AppHelpers
import app.net.di.NetworkModule
import app.password.PasswordValidator
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.ActionCodeSettings
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.dynamiclinks.internal.DynamicLinkData
import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/**
 * A Firebase e-mail action link opened in FirebaseDeeplinkHandlerActivity, run as its
 * DeeplinkStateObserver and the reset form run it (EmailActionHandler, view model 47; the auth provider is the one DI
 * case 3 gives for Firebase authentication, the links' own). The link reaches the app as Play services hands it on.
 */
@RunWith(RobolectricTestRunner::class)
// A sandbox of its own (any instrumented package gives one): Firebase's statics, such as the messaging token store
// that FirebaseApp's eager start binds to this application, stay apart from other tests' (RegisterDeviceTest).
@Config(application = Application::class, instrumentedPackages = ["com.google.firebase.dynamiclinks"])
class EmailActionLinkTest {
    /**
     * AppHelpers and FirebaseApp are set up as the application is first read, since field
     * initializers run in order and the component and FirebaseAuth.getInstance below depend on
     * them.
     */
    private val application = RuntimeEnvironment.getApplication().also {
        AppHelpers.context = it
        AppHelpers.resources = it.resources
        FirebaseApp.initializeApp(it)
    }
    /**
     * The component is built directly from its modules and the application, not through Hilt.
     */
    private val component = AppComponent(AuthModule(), ApplicationContextModule(application), NetworkModule())
    private val firebase = FirebaseAuth.getInstance()
    /**
     * Both tests' mails are sent with these settings, which carry the continue URL.
     */
    private val settings = ActionCodeSettings.newBuilder().setUrl("https://moves.example/auth").build()

    /**
     * A new view model on each call, so reopening a link starts with no state left from the first
     * open.
     */
    private fun viewModel() = VerifyViewModel(
        component.sessionStateManagerProvider.get() as SessionStateManager,
        component.passwordValidatorProvider.get() as PasswordValidator,
        FirebaseAuthService(DatabaseModule.provideGuestModePrefs(application))
    )

    /**
     * The link is the last word of the most recent FirebaseAuth log message, so it must be read
     * right after the mail is sent, before any other log under that tag.
     */
    private fun mailedLink(): String = ShadowLog.getLogsForTag("FirebaseAuth").last().msg.substringAfterLast(" ")

    /** Opens [link] as the activity does: a handler on the activity's intent, the verification in the view model. */
    private fun open(link: String, viewModel: VerifyViewModel) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        // The link is also serialized into the intent extra under the dynamic links key, the way
        // Play services hands it on; the constructor's other arguments are left null or zero.
        SafeParcelableSerializer.serializeToIntentExtra(
            DynamicLinkData(null, link, 0, 0L, null, null), intent, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA")
        // The activity is only built, never created or started, and serves as the handler's holder
        // of the intent.
        val handler = EmailActionHandler(Robolectric.buildActivity(FragmentActivity::class.java, intent).get())
        viewModel.deeplinkHandler = handler
        // The state is set to VERIFYING first, so the assertions afterward see whatever the
        // verification set.
        viewModel.updateState(VerifyStatus.VERIFYING)
        await(viewModel) { verifyDeeplinkCoroutine(handler, viewModel) }
    }

    private fun await(viewModel: VerifyViewModel, block: suspend () -> Unit) {
        // Launched in viewModelScope, so work dispatched to the main thread runs as the looper is
        // idled below.
        val job = viewModel.viewModelScope.launch { block() }
        val deadline = System.currentTimeMillis() + 10_000
        // isCompleted is also true after a failure or cancellation; after ten seconds the loop
        // gives up without cancelling the job.
        while (!job.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun resetLinkSetsTheNewPasswordOnce() {
        runBlocking {
            firebase.createUserWithEmailAndPassword("kim@example.org", "old-pass-1").await()
            // Signing out before asking for the reset means the reset link is opened without a
            // session.
            firebase.signOut()
            firebase.sendPasswordResetEmail("kim@example.org", settings).await()
        }
        val link = mailedLink()
        val viewModel = viewModel()
        open(link, viewModel)
        // A reset link leads to PW_RESET, and the view model's passwordToken then holds the
        // account's address.
        assertEquals(VerifyStatus.PW_RESET to "kim@example.org", viewModel.state.value to viewModel.passwordToken)

        // The view model's password check accepts the new password for this token before the reset
        // runs.
        assertTrue(viewModel.passwordChecker.isValid("New-pass-22", viewModel.passwordToken))
        await(viewModel) { deeplinkTokenCoroutine(viewModel, "New-pass-22") }
        // After the reset, the current Firebase user is this account.
        assertEquals("kim@example.org", firebase.currentUser?.email)
        // runCatching captures the failure thrown by await, so a refused sign-in shows as a failed
        // result instead of ending the test.
        val oldRefused = runCatching { runBlocking { firebase.signInWithEmailAndPassword("kim@example.org", "old-pass-1").await() } }
        assertTrue(oldRefused.isFailure)

        val again = viewModel()
        open(link, again)
        // The link was used up by the first reset, so opening it again fails.
        assertEquals(VerifyStatus.VERIFY_FAIL, again.state.value)
    }

    @Test
    fun verifyLinkConfirmsTheAddressOnce() {
        runBlocking {
            firebase.createUserWithEmailAndPassword("lee@example.org", "lee-pass-1").await()
            // The verification mail needs the signed-in user that createUserWithEmailAndPassword
            // leaves behind.
            firebase.currentUser!!.sendEmailVerification(settings).await()
        }
        val link = mailedLink()
        val viewModel = viewModel()
        open(link, viewModel)
        assertEquals(VerifyStatus.VERIFY_SUCCESS, viewModel.state.value)
        // reload fetches the user's profile again; without it, isEmailVerified would still hold
        // the value from before the link was opened.
        runBlocking { firebase.currentUser!!.reload().await() }
        assertTrue(firebase.currentUser!!.isEmailVerified)

        val again = viewModel()
        open(link, again)
        // A verification link also works only once; the second open ends in VERIFY_FAIL.
        assertEquals(VerifyStatus.VERIFY_FAIL, again.state.value)
    }
}
