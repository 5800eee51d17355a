/*
 * Wires a PaymentMethodLauncher by hand without the DI graph. The parts are DatabaseModule's
 * configuration schema, an API client aimed at a stub backend on the configured port, an auth
 * repository and a UserRepository. A user whose account has no Mollie account is signed in and
 * execute runs with a recording navigator and a launcher that ignores launches. The launcher must
 * return Failed, navigate nowhere, create no checkout session on the stub and show exactly one
 * snackbar.
 */
package app.billing

import android.app.Application
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import api.msc.client.MscApiClient
import app.account2.UserRepository
import app.auth.providers.DatabaseModule
import app.auth3.AuthGateway
import app.auth7.AuthRepositoryImpl
import app.model.AppBuildInfo
import app.msc.service.PaymentMethodApi
import app.msc.service.UserApi
import app.net.pinning.PinnedClientFactory
import app.ui.event.EventTag
import app.ui.event.UiEvent
import kotlinx.coroutines.runBlocking
import metamodel.MetamodelRepository
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import testsupport.errorHandlerOn

/** Refused: adding a payment method without a Mollie account opens no checkout (PaymentMethodLauncher, DI case 45, on cases 2, 33, 46). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MollieAddPaymentMethodTest {
    private val application = RuntimeEnvironment.getApplication()
    private val schema = DatabaseModule.provideConfigurationSchema(application)
    /**
     * The stub listens on the port taken from the configured biz URL, so the client below, built
     * from the same URL, reaches it.
     */
    private val backend = BackendServer.start(java.net.URI(schema.webservice.bizURL).port)
    private val client = MscApiClient(schema.webservice.bizURL, PinnedClientFactory.buildClient(application.cacheDir, emptyList()))
    private val prefs = DatabaseModule.provideGuestModePrefs(application)
    /**
     * The same guest-mode prefs instance goes to both the auth repository and the user repository,
     * so both see one prefs state.
     */
    private val auth = AuthRepositoryImpl(schema.users, schema, prefs)
    private val database = DatabaseModule.provideDatabase(application)
    private val userApi = client.createService(UserApi::class.java) as UserApi
    /**
     * Each AuthGateway wraps the same auth instance, so the metamodel, user and launcher code all
     * see the sign-in done in the test.
     */
    private val users = UserRepository(
        userApi, AuthGateway(auth), MetamodelRepository(userApi, errorHandlerOn(client), AuthGateway(auth), database),
        errorHandlerOn(client), database, OkHttpClient.Builder(), schema, prefs
    )
    private val launcher = PaymentMethodLauncher(users, client.createService(PaymentMethodApi::class.java) as PaymentMethodApi, AppBuildInfo(), AuthGateway(auth))

    /** The screen's navigator: records what the launcher asks of it. */
    private class Screen : EventTag {
        val events = ArrayList<UiEvent>()
        var snackbars = 0
        override fun navigate(event: UiEvent) { events += event }
        override fun showSnackbar(messageRes: Int?, delayed: Boolean, action: Function0<*>?) { snackbars++ }
    }

    /**
     * launch does nothing, so a checkout page could never open here. A refused checkout is
     * detected through the recorded events and the stub's sessions instead.
     */
    private val pageLauncher = object : ActivityResultLauncher<Intent>() {
        override val contract = ActivityResultContracts.StartActivityForResult()
        override fun launch(input: Intent, options: ActivityOptionsCompat?) {}
        override fun unregister() {}
    }

    @After
    fun stop() {
        // The database is closed before the backend stops; each test instance built its own pair.
        database.close()
        backend.stop()
    }

    @Test
    fun accountWithoutMollieGetsAMessageAndNoPage() = runBlocking {
        auth.signInWithEmail("alex@example.org", "moves-pass-1")
        val screen = Screen()
        assertEquals(PaymentResult.Failed, launcher.execute(screen, pageLauncher))
        // No navigation and no session on the stub show that no checkout was started.
        assertTrue(screen.events.isEmpty() && backend.store.mollieSessions.isEmpty())
        // Exactly one message is shown to the user.
        assertEquals(1, screen.snackbars)
    }
}
