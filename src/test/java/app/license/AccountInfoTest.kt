package app.license

import android.app.Application
import app.account.session.SessionStateManager
import app.auth7.AuthRepositoryImpl
import app.di2.ProviderBindings
import app.di2.ServiceFactory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AppUnderTest
import testsupport.idleUntil
import ui.singleton.SingletonBeta

/**
 * The account information (AccountActivity, the Profile tab's "Session" entry): its view model (view model 3),
 * as the screen's resume starts it, holds the signed-in user's data and driving licence; the screen's sign-out
 * (ActionRunner 0) ends the session on the device.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountInfoTest {
    private val app = AppUnderTest()
    private val component = app.component

    @After
    fun stop() = app.stop()

    @Test
    fun userSeesHerDataAndLicenceAndSignsOut() {
        val auth = component.authProvider.get() as AuthRepositoryImpl
        runBlocking { auth.signInWithEmail("alex@example.org", "moves-pass-1") }
        val viewModel = ServiceFactory(component, ProviderBindings(component, null), 3).get() as LicenseViewModel
        viewModel.collectUser()
        idleUntil { viewModel.userDataItems.value != null && viewModel.licenseState.value?.visible == true }
        assertEquals(listOf("Alex Berger", "alex@example.org"), viewModel.userDataItems.value!!.take(2).map { it.value })
        assertEquals("AT-12345678", viewModel.licenseState.value!!.number)

        ActionRunner(viewModel, 0).invoke()
        val sessions = component.sessionStateManagerProvider.get() as SessionStateManager
        idleUntil { sessions.state == SingletonBeta.INSTANCE }
        assertEquals(SingletonBeta.INSTANCE, sessions.state)
        assertNull(runBlocking { auth.getAuthorizationHeader(false) })
    }
}
