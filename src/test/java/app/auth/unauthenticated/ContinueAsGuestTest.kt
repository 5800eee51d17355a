package app.auth.unauthenticated

import android.app.Application
import app.account.session.SessionStateManager
import app.di2.ProviderBindings
import app.di2.ServiceFactory
import app.navigation.MainViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AppUnderTest
import testsupport.fcmHoldsToken
import testsupport.idleUntil
import ui.singleton.SingletonAlpha

/**
 * Using the app as a guest. The sign-in root's "Continue as guest" (view model 106) switches guest mode on and
 * the session goes on; the main screen's start (view model 63) then runs, and its push registration sends no token:
 * the backend stand-in binds the device to no user.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContinueAsGuestTest {
    private val app = AppUnderTest()
    private val component = app.component

    @After
    fun stop() = app.stop()

    @Test
    fun guestGoesOnToTheMainScreenAndSendsNoToken() {
        fcmHoldsToken(app.application, "fcm-token-1")
        val bindings = ProviderBindings(component, null)
        (ServiceFactory(component, bindings, 106).get() as AuthViewModel).onContinueAsGuestClick()
        val sessions = component.sessionStateManagerProvider.get() as SessionStateManager
        idleUntil { sessions.state == SingletonAlpha.INSTANCE }
        assertEquals(SingletonAlpha.INSTANCE, sessions.state)

        val main = ServiceFactory(component, bindings, 63).get() as MainViewModel
        runBlocking { main.launchApp() }
        assertEquals(true, main.uiState.value)
        idleUntil { app.backend.store.devices.isNotEmpty() }
        assertEquals(listOf("fcm-token-1" to null), app.backend.store.devices.values.map { it.pushToken to it.userId })
    }
}
