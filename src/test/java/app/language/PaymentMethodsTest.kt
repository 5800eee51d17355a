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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import testsupport.errorHandlerOn

/** Job 11.6: the signed-in user's payment methods: list, make one the preferred, delete one (DI cases 84, 2, 10). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentMethodsTest {
    private val application = RuntimeEnvironment.getApplication()
    private val schema = DatabaseModule.provideConfigurationSchema(application)
    private val backend = BackendServer.start(java.net.URI(schema.webservice.bizURL).port)
    private val client = MscApiClient(schema.webservice.bizURL, PinnedClientFactory.buildClient(application.cacheDir, emptyList()))
    private val auth = AuthRepositoryImpl(schema.users, schema, DatabaseModule.provideGuestModePrefs(application))
    private val errorHandler = errorHandlerOn(client)
    private val repository = LanguageRepository(
        AuthGateway(auth), client.createService(PaymentMethodApi::class.java) as PaymentMethodApi, errorHandler
    )

    @After
    fun stop() {
        backend.stop()
    }

    @Test
    fun listPreferAndDelete() = runBlocking {
        auth.signInWithEmail("alex@example.org", "moves-pass-1")
        val methods = repository.getPaymentMethods()
        assertEquals(listOf("pm-alex-visa", "pm-alex-sepa"), methods.paymentMethods.map { it.reference })

        assertTrue(repository.setDefaultPaymentMethod("pm-alex-sepa"))
        assertEquals("pm-alex-sepa", repository.getPaymentMethods().preferredPaymentMethodReference)

        assertTrue(repository.deletePaymentMethod("pm-alex-visa"))
        assertEquals(listOf("pm-alex-sepa"), repository.getPaymentMethods().paymentMethods.map { it.reference })
    }

    @Test
    fun refusedOrMissingReferenceIsFalse() = runBlocking {
        auth.signInWithEmail("alex@example.org", "moves-pass-1")
        assertFalse(repository.deletePaymentMethod("pm-maria-paypal"))
        assertFalse(repository.setDefaultPaymentMethod(null))
    }
}
