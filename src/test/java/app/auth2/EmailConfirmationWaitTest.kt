/*
 * Signs an unconfirmed user in against the stub backend, runs the auth view model's periodic
 * refresh as a job in the view model's own scope, and watches only that job's isActive. The job
 * must still be running after a short wait while the address is unconfirmed. Once the stub's user
 * record is flagged confirmed, the job must end within a longer wait.
 */
package app.auth2

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.account.session.AccountSessionManager
import app.account.session.SessionStateManager
import app.auth7.AuthRepositoryImpl
import app.di2.AppComponent
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.Duration
import testsupport.AppUnderTest
import testsupport.idleUntil

/** The e-mail sent screen's wait (view model 37) re-checks the account until its address is confirmed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EmailConfirmationWaitTest {
    /**
     * AppUnderTest supplies both the DI component and the stub backend, so the repository and the
     * view model below talk to the same backend that the test edits.
     */
    private val app = AppUnderTest()
    private val component = app.component
    private val auth = component.authProvider.get() as AuthRepositoryImpl
    private val backend = app.backend

    @After
    fun stop() = app.stop()

    @Test
    fun unconfirmedUserWaitsUntilTheAddressIsConfirmed() {
        // The sign-in happens before the view model is built, so the refresh starts with a session
        // for this user.
        runBlocking { auth.signInWithEmail("sam@example.org", "moves-pass-3") }
        val viewModel = AuthViewModel(
            AppComponent.accountSessionManagerProviderOf(component).get() as AccountSessionManager,
            component.sessionStateManagerProvider.get() as SessionStateManager,
            component.accountProvider.get() as account.AccountProvider
        )
        // The job ends only when initPeriodicRefresh returns, so its isActive shows whether the
        // refresh loop is still going.
        val waiting = viewModel.viewModelScope.launch { viewModel.initPeriodicRefresh() }
        viewModel.navigator = waiting
        idleUntil(3, Duration.ofMillis(100)) { !waiting.isActive }
        // The first wait only gives the job a chance to end too early; it must survive it.
        assertTrue("the wait stopped for an unconfirmed address", waiting.isActive)

        // The flag is changed directly in the stub's store and nothing notifies the app, so only a
        // later re-check by the refresh can see it.
        backend.store.users.getValue("u-sam").emailConfirmed = true
        idleUntil(15, Duration.ofMillis(100)) { !waiting.isActive }
        assertFalse("the wait goes on after the address was confirmed", waiting.isActive)
    }
}
