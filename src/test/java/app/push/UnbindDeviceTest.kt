/*
 * Checks DeviceRegistrar.unregisterSafely against a stub backend, using auth, preferences and a
 * device service built by hand. Each test first stores a device token and the pending-unbind flag
 * through loggingOutWith, then calls unregisterSafely. It reads both the result and what the call
 * left in the preferences or the stub store. The three cases are a bound device, an unreachable
 * server and a token the backend does not know.
 */
package app.push

import android.app.Application
import api.msc.client.MscApiClient
import app.auth.providers.DatabaseModule
import app.auth3.AuthGateway
import app.auth7.AuthRepositoryImpl
import app.msc.service.DeviceService
import app.net.pinning.PinnedClientFactory
import com.quavatra.biz.api.msc.model.MscDeviceUpdate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.BackendServer

/**
 * On logout the device is unbound from the user (PUT device/unbind) once the pending-unbind flag is set, as
 * AccountSessionManager.unbindDevice does it (DeviceRegistrar, DI case 26; AccountSessionManager is case 25).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UnbindDeviceTest {
    private val application = RuntimeEnvironment.getApplication()
    private val schema = DatabaseModule.provideConfigurationSchema(application)
    /**
     * The stub listens on the port of the configured biz URL, so the client built on that URL
     * reaches it. JUnit makes a new instance for each test, so each test gets a fresh server.
     */
    private val backend = BackendServer.start(java.net.URI(schema.webservice.bizURL).port)
    private val client = MscApiClient(schema.webservice.bizURL, PinnedClientFactory.buildClient(application.cacheDir, emptyList()))
    private val prefs = DatabaseModule.provideGuestModePrefs(application)
    private val auth = AuthRepositoryImpl(schema.users, schema, prefs)
    private val deviceService = client.createService(DeviceService::class.java) as DeviceService
    private val registrar = DeviceRegistrar(AuthGateway(auth), deviceService, schema, prefs)

    @After
    fun stop() {
        backend.stop()
    }

    private fun loggingOutWith(deviceToken: String) {
        // commit() writes synchronously, so the registrar sees the token and the flag as soon as
        // it runs.
        prefs.preferences.edit().putString("pref_device_token", deviceToken).putBoolean("pref_pending_unbind", true).commit()
    }

    @Test
    fun boundDeviceIsReleased() = runBlocking {
        auth.signInWithEmail("alex@example.org", "moves-pass-1")
        // Registers a device for the signed-in user and keeps the token the backend returned, so
        // the unbind targets a device that really has a user.
        val token = deviceService.registerDevice(MscDeviceUpdate("push-1"), "en", auth.getAuthorizationHeader(false)).deviceToken
        loggingOutWith(token)
        assertTrue(registrar.unregisterSafely())
        // getValue throws if the record is gone, so this also checks that the device stays on the
        // backend with only its user cleared.
        assertNull(backend.store.devices.getValue(token).userId)
        // The default is true, so only an explicitly stored false passes.
        assertFalse(prefs.preferences.getBoolean("pref_pending_unbind", true))
    }

    @Test
    fun unreachableServerLeavesTheUnbindPending() = runBlocking {
        loggingOutWith("some-device")
        // Stopping the server before the call makes the request fail.
        backend.stop()
        assertFalse(registrar.unregisterSafely())
        // The default is false, so the flag must still be stored as true for this to pass.
        assertTrue(prefs.preferences.getBoolean("pref_pending_unbind", false))
    }

    @Test
    fun unknownDeviceTokenIsDropped() = runBlocking {
        loggingOutWith("no-such-device")
        assertTrue(registrar.unregisterSafely())
        // An unknown token counts as done: the result is true and the stored token is cleared.
        assertNull(prefs.preferences.getString("pref_device_token", null))
    }
}
