package app.auth

import android.app.Application
import android.os.Looper
import app.account.session.AccountSessionManager
import app.account.session.SessionStateManager
import app.auth3.AuthGateway
import app.auth7.AuthRepositoryImpl
import app.di2.AppComponent
import app.auth.di.AuthModule
import app.auth.providers.DatabaseModule
import app.model.AppHelpers
import app.net.di.NetworkModule
import com.quavatra.android.fluidhub.R
import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer

/**
 * Job 2.8: the confirm-email link's secret, as AuthDeeplinkHandlerActivity hands it to AuthViewModel.confirmEmail
 * (view model 7 on AccountSessionManager, DI case 25, from the app's own component): PUT user/confirmEmailAddress.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfirmEmailTest {
    private val application = RuntimeEnvironment.getApplication().also { AppHelpers.context = it; AppHelpers.resources = it.resources }
    private val component = AppComponent(AuthModule(), ApplicationContextModule(application), NetworkModule())
    private val auth = component.authProvider.get() as AuthRepositoryImpl
    private val backend = BackendServer.start(java.net.URI(DatabaseModule.provideConfigurationSchema(application).webservice.bizURL).port)
    private val viewModel = AuthViewModel(
        AppComponent.accountSessionManagerProviderOf(component).get() as AccountSessionManager,
        AppComponent.authGatewayProviderOf(component).get() as AuthGateway,
        component.sessionStateManagerProvider.get() as SessionStateManager
    )

    @After
    fun stop() {
        backend.stop()
    }

    private fun confirm(secret: String) {
        val before = viewModel.statusState.value
        viewModel.confirmEmail(secret)
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.statusState.value === before && !sam().emailConfirmed && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun sam() = backend.store.users.getValue("u-sam")

    @Test
    fun wrongSecretOffersAResendAndTheRightOneConfirms() {
        runBlocking { auth.signInWithEmail("sam@example.org", "moves-pass-3") }
        confirm("not-the-secret")
        assertEquals(GenericError(application.getString(R.string.email_sent), true, true), viewModel.statusState.value)
        assertFalse(sam().emailConfirmed)

        confirm("sam-confirm-7f3a")
        assertTrue(sam().emailConfirmed)
        assertEquals(com.quavatra.biz.api.msc.model.UserAccount.AccountState.ACTIVE, sam().accountState)
    }
}
