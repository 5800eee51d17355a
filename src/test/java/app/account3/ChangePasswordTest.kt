/*
 * Builds AccountRepository over an AuthRepositoryImpl and a UserApi from a client on the schema's
 * business URL, with a BackendServer listening on that URL's port. The single test signs in,
 * changes the password, and proves the change by signing in again with each password. The results
 * read here have a value that is null on success and an error otherwise.
 */
package app.account3

import android.app.Application
import api.msc.client.MscApiClient
import app.account.AccountProvider
import app.auth.providers.DatabaseModule
import app.auth7.AuthRepositoryImpl
import app.msc.service.UserApi
import app.net.pinning.PinnedClientFactory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.BackendServer

/** Change the password of the signed-in MSC account (the account provider of DI case 12). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChangePasswordTest {
    private val application = RuntimeEnvironment.getApplication()
    private val schema = DatabaseModule.provideConfigurationSchema(application)
    private val backend = BackendServer.start(java.net.URI(schema.webservice.bizURL).port)
    private val prefs = DatabaseModule.provideGuestModePrefs(application)
    private val auth = AuthRepositoryImpl(schema.users, schema, prefs)
    private val userApi = MscApiClient(schema.webservice.bizURL, PinnedClientFactory.buildClient(application.cacheDir, emptyList()))
        .createService(UserApi::class.java) as UserApi
    /**
     * Typed as AccountProvider, so the test calls the repository only through that interface.
     */
    private val accounts: AccountProvider = AccountRepository(auth, userApi, prefs)

    @After
    fun stop() {
        backend.stop()
    }

    @Test
    fun newPasswordReplacesTheOldOne() = runBlocking {
        // Signing in first gives changePassword a signed-in account to act on; the old password
        // passed there must match this one.
        auth.signInWithEmail("alex@example.org", "moves-pass-1")
        assertNull(accounts.changePassword("moves-pass-1", "moves-pass-new").value)
        assertNull(auth.signInWithEmail("alex@example.org", "moves-pass-new").value)
        // The replaced password is now refused, with the general UNSPECIFIED error.
        assertEquals(app.auth.result.AuthError.UNSPECIFIED, auth.signInWithEmail("alex@example.org", "moves-pass-1").value)
    }
}
