/*
 * Builds SessionStateManager over an AccountRepository, which shares one AuthRepositoryImpl with
 * the sign-in calls, against a BackendServer on the schema URL's port. Each check calls clearState
 * and then reads state, which reflects whether the auth repository holds a session at that moment.
 * The second test shows that a refused password leaves no authorization header.
 */
package app.account3

import android.app.Application
import api.msc.client.MscApiClient
import app.account.session.SessionStateManager
import app.auth.providers.DatabaseModule
import app.auth.result.AuthError
import app.auth7.AuthRepositoryImpl
import app.msc.service.UserApi
import app.net.pinning.PinnedClientFactory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import ui.singleton.SingletonAlpha
import ui.singleton.SingletonBeta

/**
 * Log in with e-mail and password (the configured MSC account with the OAuth password grant), and the
 * session state that follows, built as DI cases 3, 7, 12 and 11 join them, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PasswordLoginTest {
    private val application = RuntimeEnvironment.getApplication()
    private val schema = DatabaseModule.provideConfigurationSchema(application)
    private val backend = BackendServer.start(java.net.URI(schema.webservice.bizURL).port)
    private val prefs = DatabaseModule.provideGuestModePrefs(application)
    private val auth = AuthRepositoryImpl(schema.users, schema, prefs)
    private val userApi = MscApiClient(schema.webservice.bizURL, PinnedClientFactory.buildClient(application.cacheDir, emptyList()))
        .createService(UserApi::class.java) as UserApi
    private val session = SessionStateManager(AccountRepository(auth, userApi, prefs))

    @After
    fun stop() {
        backend.stop()
    }

    @Test
    fun signedInUserGoesOnAndSignedOutUserIsSentToTheLogin() = runBlocking {
        // Before any sign-in, a cleared state reads as SingletonBeta, the signed-out case.
        session.clearState()
        assertEquals(SingletonBeta.INSTANCE, session.state)

        assertNull(auth.signInWithEmail("alex@example.org", "moves-pass-1").value)
        // orEmpty turns a missing header into an empty string, so a null fails the assertion
        // instead of throwing.
        assertTrue(auth.getAuthorizationHeader(false).orEmpty().isNotEmpty())
        session.clearState()
        // With a session held, the cleared state reads as SingletonAlpha.
        assertEquals(SingletonAlpha.INSTANCE, session.state)

        // Signing out removes the session, and the next cleared state is SingletonBeta again.
        auth.signOut()
        session.clearState()
        assertEquals(SingletonBeta.INSTANCE, session.state)
    }

    @Test
    fun wrongPasswordIsRefused() = runBlocking {
        assertEquals(AuthError.UNSPECIFIED, auth.signInWithEmail("alex@example.org", "not-the-password").value)
        // A refused sign-in stores no session, so there is no header at all, not an empty one.
        assertNull(auth.getAuthorizationHeader(false))
    }
}
