/*
 * Builds the payment method repository from a hand-made API client, auth repository and error
 * handler, all aimed at a local backend on the configured URL's port. It checks that two refused
 * calls come back as false instead of throwing. The test signs in first so that both calls carry a
 * user's session.
 */
package app.language

import android.app.Application
import api.msc.client.MscApiClient
import app.auth.providers.DatabaseModule
import app.auth3.AuthGateway
import app.auth7.AuthRepositoryImpl
import app.msc.service.PaymentMethodApi
import app.net.pinning.PinnedClientFactory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import testsupport.errorHandlerOn

/** Refused: the signed-in user can neither delete a payment method not theirs nor prefer none (DI cases 84, 2, 10). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentMethodsTest {
    private val application = RuntimeEnvironment.getApplication()
    private val schema = DatabaseModule.provideConfigurationSchema(application)
    private val backend = BackendServer.start(java.net.URI(schema.webservice.bizURL).port)
    private val client = MscApiClient(schema.webservice.bizURL, PinnedClientFactory.buildClient(application.cacheDir, emptyList()))
    private val auth = AuthRepositoryImpl(schema.users, schema, DatabaseModule.provideGuestModePrefs(application))
    /**
     * The error handler is built on the same client the repository's API is created from.
     */
    private val errorHandler = errorHandlerOn(client)
    private val repository = LanguageRepository(
        AuthGateway(auth), client.createService(PaymentMethodApi::class.java) as PaymentMethodApi, errorHandler
    )

    @After
    fun stop() {
        backend.stop()
    }

    @Test
    fun refusedOrMissingReferenceIsFalse() = runBlocking {
        auth.signInWithEmail("alex@example.org", "moves-pass-1")
        // The backend refuses to delete another user's method, and the repository reports the
        // refusal as false.
        assertFalse(repository.deletePaymentMethod("pm-maria-paypal"))
        // A null reference gives false as well.
        assertFalse(repository.setDefaultPaymentMethod(null))
    }
}
