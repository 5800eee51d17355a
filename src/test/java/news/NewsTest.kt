/*
 * Tests the news repository and view model against the stub backend: a selected category loads its
 * channel and entries, and an entry id gives its details, or null when the id is unknown. Each
 * test instance starts the backend on the configured business URL's port, builds a client on that
 * URL, and builds the repository over the auth gateway, the news API, the database and an error
 * handler. The user signs in before any request is made. The database and the backend are released
 * after each test.
 */
package news

import android.app.Application
import android.os.Looper
import api.msc.client.MscApiClient
import app.auth.providers.DatabaseModule
import app.auth3.AuthGateway
import app.auth7.AuthRepositoryImpl
import app.msc.service.NewsApi
import app.net.pinning.PinnedClientFactory
import app.news4.NewsRepository
import kotlinx.coroutines.runBlocking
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

/** Read a news category of a channel, and a news entry (DI cases 36, 37 and view model 70). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NewsTest {
    private val application = RuntimeEnvironment.getApplication()
    private val schema = DatabaseModule.provideConfigurationSchema(application)
    private val backend = BackendServer.start(java.net.URI(schema.webservice.bizURL).port)
    private val client = MscApiClient(schema.webservice.bizURL, PinnedClientFactory.buildClient(application.cacheDir, emptyList()))
    private val auth = AuthRepositoryImpl(schema.users, schema, DatabaseModule.provideGuestModePrefs(application))
    private val database = DatabaseModule.provideDatabase(application)
    private val repository = NewsRepository(
        AuthGateway(auth),
        client.createService(NewsApi::class.java) as NewsApi,
        database,
        errorHandlerOn(client)
    )

    @After
    fun stop() {
        database.close()
        backend.stop()
    }

    @Test
    fun selectedCategoryShowsItsChannelAndEntries() {
        runBlocking { auth.signInWithEmail("alex@example.org", "moves-pass-1") }
        val viewModel = NewsViewModel(repository)
        // Loading starts here and finishes asynchronously, so the loop below has to wait for it.
        viewModel.selectCategory("news-city", "traffic")
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for at most 10 seconds. Each round runs the tasks queued on the main looper, which
        // does not run them by itself in the test, then sleeps 20 ms to let background work move
        // on.
        while (viewModel.state.value !is LoadedState && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // If the deadline passed first, this cast throws ClassCastException and the test fails.
        val state = viewModel.state.value as LoadedState
        assertEquals("City news", state.channel?.title)
        // The entry ids must come in this order, n-101 then n-102.
        assertEquals(listOf("n-101", "n-102"), state.result?.newsEntries?.map { it.id })
    }

    @Test
    fun entryDetailsOrNullWhenTheEntryIsUnknown() = runBlocking {
        auth.signInWithEmail("alex@example.org", "moves-pass-1")
        assertEquals("Car-free Sunday", repository.fetchNewsEntryDetails("n-103")?.title)
        // An unknown id gives null rather than an exception.
        assertNull(repository.fetchNewsEntryDetails("n-999"))
    }
}
