/*
 * Builds an MspCache by hand from pieces the configuration schema gives: a client on the schema's
 * business URL with no certificate pins, its TspService, an error handler and the app database. A
 * BackendServer listens on that URL's port. Each test builds AboutMspViewModel over the cache
 * through loaded(), which pumps the main looper until the view model's state changes. stop()
 * closes the database and the backend after each test; the second test stops the backend early to
 * make the load fail.
 */
package app.about.msp

import android.app.Application
import android.os.Looper
import api.msc.client.MscApiClient
import app.auth.providers.DatabaseModule
import app.favorites.MspCache
import app.model.AppHelpers
import app.msc.service.TspService
import app.net.pinning.PinnedClientFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import testsupport.errorHandlerOn

/** Read about the mobility service provider (DI case 5 and the about screen's view model). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AboutMspTest {
    /**
     * AppHelpers.context is set as the application is first read, so the fields below already have
     * it when they use the application.
     */
    private val application = RuntimeEnvironment.getApplication().also { AppHelpers.context = it }
    private val schema = DatabaseModule.provideConfigurationSchema(application)
    /**
     * The port comes from the same bizURL that the client below calls, so its requests reach this
     * server.
     */
    private val backend = BackendServer.start(java.net.URI(schema.webservice.bizURL).port)
    private val client = MscApiClient(schema.webservice.bizURL, PinnedClientFactory.buildClient(application.cacheDir, emptyList()))
    private val database = DatabaseModule.provideDatabase(application)
    private val mspCache = MspCache(
        client.createService(TspService::class.java) as TspService,
        errorHandlerOn(client),
        database
    )

    @After
    fun stop() {
        database.close()
        backend.stop()
    }

    /**
     * Polls for at most ten seconds; on timeout it returns the view model unchanged, and the
     * assertions then see the initial state.
     */
    private fun loaded(): AboutMspViewModel {
        val viewModel = AboutMspViewModel(mspCache)
        // The initial value is compared by identity, so any newly published state ends the wait,
        // including null or a value equal to the first.
        val placeholder = viewModel.uiStateFlow.value
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.uiStateFlow.value === placeholder && System.currentTimeMillis() < deadline) {
            // Idling the main looper runs the work posted to it, and the short sleep gives work on
            // other threads time to post its result.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return viewModel
    }

    @Test
    fun providerContactsAreShown() {
        val data = loaded().uiStateFlow.value
        // Comparing a pair checks both contact fields in one assertion; a null state fails it as
        // (null, null).
        assertEquals("support@moves.example" to "+43 1 2345678", data?.supportEmail to data?.supportHotline)
    }

    @Test
    fun unreachableProviderInfoClosesTheScreen() {
        backend.stop()
        // With no server on the port, the load fails, and the state the screen closes on is null.
        assertNull(loaded().uiStateFlow.value)
    }
}
