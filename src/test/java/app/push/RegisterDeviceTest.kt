/*
 * Checks DeviceRegistrar's three registration paths against the stub device store. The guest-mode
 * prefs hold the device token and are shared by auth, the registrar and the deviceToken helper.
 * One test calls register three times in a row: with no stored token, with one, and after the
 * server forgot it. Each call's effect is read from the stored token and the backend's device map.
 */
package app.push

import android.app.Application
import api.msc.client.MscApiClient
import app.auth.providers.DatabaseModule
import app.auth3.AuthGateway
import app.auth7.AuthRepositoryImpl
import app.msc.service.DeviceService
import app.net.pinning.PinnedClientFactory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import testsupport.fcmHoldsToken

/**
 * The start registers the device for push messages (MainViewModel -> LoadPushTokenCoroutine ->
 * RegisterPushDevice on DeviceRegistrar, DI case 26): POST device without a stored device token, PUT device with one,
 * and again POST when the server no longer knows it (DEVICE_NOT_FOUND).
 * The Firebase Cloud Messaging token is an outside host's (testsupport.fcmHoldsToken).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RegisterDeviceTest {
    private val application = RuntimeEnvironment.getApplication()
    private val schema = DatabaseModule.provideConfigurationSchema(application)
    private val backend = BackendServer.start(java.net.URI(schema.webservice.bizURL).port)
    private val client = MscApiClient(schema.webservice.bizURL, PinnedClientFactory.buildClient(application.cacheDir, emptyList()))
    /**
     * Shared so the test reads the same preferences the registrar writes the device token into.
     */
    private val prefs = DatabaseModule.provideGuestModePrefs(application)
    private val auth = AuthRepositoryImpl(schema.users, schema, prefs)
    private val registrar = DeviceRegistrar(AuthGateway(auth), client.createService(DeviceService::class.java) as DeviceService, schema, prefs)

    @After
    fun stop() {
        backend.stop()
    }

    /**
     * Returns null until the first registration stores a token.
     */
    private fun deviceToken() = prefs.preferences.getString("pref_device_token", null)

    @Test
    fun deviceIsRegisteredRefreshedAndRegisteredAgainWhenUnknown() = runBlocking {
        auth.signInWithEmail("alex@example.org", "moves-pass-1")
        // The FCM token must be in place before any registration reads it.
        fcmHoldsToken(application, "fcm-token-1")

        // No token is stored yet, so this registers a new device. The token stored locally is the
        // key of the backend's new device record.
        RegisterPushDevice(registrar).register()
        val first = deviceToken()!!
        assertEquals("fcm-token-1" to "u-alex", backend.store.devices.getValue(first).let { it.pushToken to it.userId })

        // Changing the push token on the server lets the next call prove that an existing device
        // is updated under the same key.
        backend.store.devices.getValue(first).pushToken = "older-token"
        RegisterPushDevice(registrar).register()
        assertEquals("fcm-token-1", backend.store.devices.getValue(first).pushToken)

        // Emptying the store makes the stored token unknown to the server, so registration must
        // create a device again and store its new key.
        backend.store.devices.clear()
        RegisterPushDevice(registrar).register()
        assertNotEquals(first, deviceToken())
        assertEquals("fcm-token-1", backend.store.devices.getValue(deviceToken()!!).pushToken)
    }
}
