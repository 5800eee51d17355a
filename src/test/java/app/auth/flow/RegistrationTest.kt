package app.auth.flow

import android.app.Application
import app.account.session.SessionStateManager
import app.di2.ProviderBindings
import app.di2.ServiceFactory
import com.quavatra.biz.api.msc.model.UserConsents
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ui.singleton.EmailUnconfirmed
import testsupport.AppUnderTest

/**
 * Registering in RegistrationActivity's form (view model 85 from the app's own component): Register publishes
 * the entered fields and runs the registration; a new address gets its account, which then waits for its e-mail
 * confirmation; an address already in use keeps the form with the error. An invite link's secret, handed to
 * the form, confirms the invited address as it registers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RegistrationTest {
    private val app = AppUnderTest()
    private val backend = app.backend
    private val component = app.component
    private val viewModel = ServiceFactory(component, ProviderBindings(component, null), 85).get() as AuthViewModel

    @After
    fun stop() = app.stop()

    private fun submit(email: String, inviteSecret: String? = null) = runBlocking {
        val consents = UserConsents(privacyPolicy = true, termsOfService = true, marketing = false)
        RegisterStateUpdater(viewModel, ActiveSignIn(email, "moves-pass-9", "", true, consents, null, null, null, null, emptyList()), inviteSecret).run()
    }

    @Test
    fun newAddressIsRegisteredAndAwaitsConfirmation() {
        submit("new@example.org")
        assertFalse(backend.store.userByEmail("new@example.org")!!.emailConfirmed)
        assertEquals(EmailUnconfirmed("new@example.org"), (component.sessionStateManagerProvider.get() as SessionStateManager).state)
        assertTrue(viewModel.uiState.value is SignUpInProgress)
    }

    @Test
    fun addressInUseKeepsTheFormWithTheError() {
        submit("alex@example.org")
        val state = viewModel.uiState.value
        assertTrue(state is SignUpError)
        assertEquals("alex@example.org", state.email)
    }

    @Test
    fun invitedAddressIsConfirmedByItsInviteSecret() {
        submit("invited@example.org", "invite-7d2e")
        assertTrue(backend.store.userByEmail("invited@example.org")!!.emailConfirmed)
    }
}
