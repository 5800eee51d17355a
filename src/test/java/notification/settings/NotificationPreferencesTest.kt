/*
 * Tests the notification settings view model over the push token registrar against the stub
 * backend, once for a signed-in user and once for a guest. The registrar shares the guest-mode
 * prefs with the auth repository, so a device token stored there is what the guest path reads.
 * Each check builds a new view model and polls until it leaves LoadingState, so a reload after a
 * save shows what the backend kept. Saves go through SavePreferencesAction after NEWS has been
 * turned on in the loaded state.
 */
package notification.settings

import android.app.Application
import android.os.Looper
import api.msc.client.MscApiClient
import app.auth.providers.DatabaseModule
import app.auth3.AuthGateway
import app.auth7.AuthRepositoryImpl
import app.msc.service.DeviceService
import app.msc.service.UserApi
import app.net.pinning.PinnedClientFactory
import app.ui.event.Confirm
import com.quavatra.biz.api.msc.model.MscDeviceUpdate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import push.PushTokenRegistrar
import stubs.backend.BackendServer
import testsupport.errorHandlerOn

/**
 * The notification settings screen loads and saves the push preferences, the signed-in user's through
 * user/notificationPreferences and a guest's through device/notificationPreferences (DI case 83 and view model 75).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationPreferencesTest {
    private val application = RuntimeEnvironment.getApplication()
    private val schema = DatabaseModule.provideConfigurationSchema(application)
    private val backend = BackendServer.start(java.net.URI(schema.webservice.bizURL).port)
    private val client = MscApiClient(schema.webservice.bizURL, PinnedClientFactory.buildClient(application.cacheDir, emptyList()))
    /**
     * Shared by the auth repository and the registrar; the guest test writes the device token into
     * it.
     */
    private val prefs = DatabaseModule.provideGuestModePrefs(application)
    private val auth = AuthRepositoryImpl(schema.users, schema, prefs)
    /**
     * Kept as a field because the guest test also registers a device through it directly.
     */
    private val deviceService = client.createService(DeviceService::class.java) as DeviceService
    private val registrar = PushTokenRegistrar(
        client.createService(UserApi::class.java) as UserApi,
        deviceService,
        AuthGateway(auth),
        errorHandlerOn(client),
        prefs
    )

    @After
    fun stop() {
        backend.stop()
    }

    /**
     * Waits up to 10 seconds for the state to leave LoadingState, running the main looper's tasks
     * each round. On a timeout it returns the view model still loading, so the assertions that
     * follow fail.
     */
    private fun loadedViewModel() = NotificationSettingsViewModel(registrar).also { viewModel ->
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.uiState.value == LoadingState && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Turns NEWS on in the loaded state and saves it as the screen's save button does. */
    private fun saveWithNewsOn(viewModel: NotificationSettingsViewModel) = runBlocking {
        // The !! requires a loaded list; only the NEWS entry is changed.
        val changed = viewModel.uiState.value.preferences!!.map { if (it.code == "NEWS") it.copy(pushEnabled = true) else it }
        // The state is set directly, with canSave true, before the action reads it and saves.
        viewModel.uiState.value = Loaded(changed, canSave = true)
        // run() is called inside runBlocking, so it may suspend; the save is over once it returns.
        SavePreferencesAction(viewModel).run()
    }

    /**
     * Gives the codes of the enabled preferences in list order, or null when no list is loaded.
     */
    private fun NotificationSettingsViewModel.enabled() = uiState.value.preferences?.filter { it.pushEnabled }?.map { it.code }

    @Test
    fun signedInUserLoadsAndSavesPreferences() {
        runBlocking { auth.signInWithEmail("alex@example.org", "moves-pass-1") }
        val viewModel = loadedViewModel()
        // Before the save NEWS is off, and the list keeps the backend's order.
        assertEquals(listOf("BOOKING", "RIDE_MATCHES", "RIDE_SHARING_OFFER", "COMMUNITY"), viewModel.enabled())

        saveWithNewsOn(viewModel)
        // navigationEvents holds a wrapper, and its value must be the Confirm event.
        assertEquals(Confirm.INSTANCE, viewModel.navigationEvents.value?.value)
        assertFalse("Save stays enabled after the save", viewModel.uiState.value.canSave)
        // A fresh view model reloads from the backend, so NEWS now appears between BOOKING and
        // RIDE_MATCHES.
        assertEquals(listOf("BOOKING", "NEWS", "RIDE_MATCHES", "RIDE_SHARING_OFFER", "COMMUNITY"), loadedViewModel().enabled())
    }

    @Test
    fun guestUsesTheStoredDeviceTokenAndWithoutOneGetsNothing() {
        // A guest with no stored device token gets no preferences at all, so the list is null.
        assertNull(loadedViewModel().uiState.value.preferences)

        // The token comes from a device registered while signed in. Signing out afterwards leaves
        // a guest who holds only that token.
        val token = runBlocking {
            auth.signInWithEmail("alex@example.org", "moves-pass-1")
            val device = deviceService.registerDevice(MscDeviceUpdate("push-1"), "en", auth.getAuthorizationHeader(false))
            auth.signOut()
            device.deviceToken
        }
        // commit() writes synchronously, so the view model built next reads the token.
        prefs.preferences.edit().putString("pref_device_token", token).commit()
        val viewModel = loadedViewModel()
        saveWithNewsOn(viewModel)
        // The guest's saved change is read back by a fresh view model through the device path.
        assertEquals(listOf("BOOKING", "NEWS", "RIDE_MATCHES", "RIDE_SHARING_OFFER", "COMMUNITY"), loadedViewModel().enabled())
    }
}
