/*
 * Builds AuthViewModel from providers of the component that AppUnderTest sets up, along with its
 * application and backend. confirm() calls confirmEmail and pumps the main looper until the status
 * changes, the backend marks the user as confirmed, or ten seconds pass. The test sends a wrong
 * secret and then the right one, reading the backend store's user after each.
 */
package app.auth

import android.app.Application
import android.os.Looper
import app.account.session.AccountSessionManager
import app.account.session.SessionStateManager
import app.auth3.AuthGateway
import app.auth7.AuthRepositoryImpl
import app.di2.AppComponent
import com.quavatra.android.fluidhub.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.AppUnderTest

/**
 * The confirm-email link's secret, as AuthDeeplinkHandlerActivity hands it to AuthViewModel.confirmEmail
 * (view model 7 on AccountSessionManager, DI case 25, from the app's own component): PUT user/confirmEmailAddress.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfirmEmailTest {
    private val app = AppUnderTest()
    private val application = app.application
    private val component = app.component
    /**
     * The cast gives access to signInWithEmail on the component's own auth provider, so the view
     * model acts for the user signed in here.
     */
    private val auth = component.authProvider.get() as AuthRepositoryImpl
    private val backend = app.backend
    private val viewModel = AuthViewModel(
        AppComponent.accountSessionManagerProviderOf(component).get() as AccountSessionManager,
        AppComponent.authGatewayProviderOf(component).get() as AuthGateway,
        component.sessionStateManagerProvider.get() as SessionStateManager
    )

    @After
    fun stop() = app.stop()

    private fun confirm(secret: String) {
        // The status before the call is kept so the loop can notice, by identity, when a new one
        // is published.
        val before = viewModel.statusState.value
        viewModel.confirmEmail(secret)
        val deadline = System.currentTimeMillis() + 10_000
        // Either exit suffices: a wrong secret publishes a new status without confirming, and a
        // right one confirms in the store even if the status object stays the same.
        while (viewModel.statusState.value === before && !sam().emailConfirmed && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * getValue throws if the store has no user under this key.
     */
    private fun sam() = backend.store.users.getValue("u-sam")

    @Test
    fun wrongSecretOffersAResendAndTheRightOneConfirms() {
        // Signing this user in first makes the confirmation request act for that account.
        runBlocking { auth.signInWithEmail("sam@example.org", "moves-pass-3") }
        confirm("not-the-secret")
        // A wrong secret yields a GenericError with the email_sent text and both flags true, and
        // the account stays unconfirmed.
        assertEquals(GenericError(application.getString(R.string.email_sent), true, true), viewModel.statusState.value)
        assertFalse(sam().emailConfirmed)

        confirm("sam-confirm-7f3a")
        assertTrue(sam().emailConfirmed)
        // Confirming also moves the account to the ACTIVE state.
        assertEquals(com.quavatra.biz.api.msc.model.UserAccount.AccountState.ACTIVE, sam().accountState)
    }
}
