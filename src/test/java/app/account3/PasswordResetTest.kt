/*
 * Calls sendPasswordReset on an AccountRepository wired to a BackendServer on the schema URL's
 * port, first with the server up, then after stopping it. Success shows as a null result value,
 * plus a mail recorded in the backend store's outbox. A failed request comes back as
 * PasswordResetError.UNSPECIFIED rather than as an exception.
 */
package app.account3

import android.app.Application
import api.msc.client.MscApiClient
import app.account.AccountProvider
import app.account.PasswordResetError
import app.auth.providers.DatabaseModule
import app.auth7.AuthRepositoryImpl
import app.msc.service.UserApi
import app.net.pinning.PinnedClientFactory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.BackendServer

/**
 * Ask for the password-reset e-mail, as ForgotPasswordViewModel does through accountProvider.sendPasswordReset
 * (the MSC account provider of DI case 12).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PasswordResetTest {
    private val application = RuntimeEnvironment.getApplication()
    private val schema = DatabaseModule.provideConfigurationSchema(application)
    private val backend = BackendServer.start(java.net.URI(schema.webservice.bizURL).port)
    private val prefs = DatabaseModule.provideGuestModePrefs(application)
    private val userApi = MscApiClient(schema.webservice.bizURL, PinnedClientFactory.buildClient(application.cacheDir, emptyList()))
        .createService(UserApi::class.java) as UserApi
    /**
     * The auth repository is made inline and never signed in, since asking for a reset needs no
     * session.
     */
    private val accounts: AccountProvider = AccountRepository(AuthRepositoryImpl(schema.users, schema, prefs), userApi, prefs)

    @Test
    fun resetMailIsSentAndAFailedRequestIsReported() = runBlocking {
        assertNull(accounts.sendPasswordReset("alex@example.org").value)
        // The outbox holds each mail as text, so a prefix match finds the reset mail for this
        // address.
        assertTrue(backend.store.outbox.any { it.startsWith("mail to alex@example.org: reset your password") })

        // Stopping the server before the second call makes that request fail.
        backend.stop()
        assertEquals(PasswordResetError.UNSPECIFIED, accounts.sendPasswordReset("alex@example.org").value)
    }
}
