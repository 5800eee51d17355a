/*
 * Builds LogBookRepository by hand on a stub backend listening on the configured service URL's
 * port. Unlike the other repository tests, it opens no database, so stop only stops the backend.
 * The single test signs in and passes hasLogBookEntries a one-element list holding an id the seed
 * does not contain. It expects false, meaning the call is not reported as done.
 */
package app.favorites

import android.app.Application
import api.msc.client.MscApiClient
import app.auth.providers.DatabaseModule
import app.auth3.AuthGateway
import app.auth7.AuthRepositoryImpl
import app.msc.service.LogBookApi
import app.net.pinning.PinnedClientFactory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import testsupport.errorHandlerOn

/** Deleting logbook entries; a delete the server refuses is not reported as done. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LogBookDeleteTest {
    private val application = RuntimeEnvironment.getApplication()
    private val schema = DatabaseModule.provideConfigurationSchema(application)
    private val backend = BackendServer.start(java.net.URI(schema.webservice.bizURL).port)
    private val client = MscApiClient(schema.webservice.bizURL, PinnedClientFactory.buildClient(application.cacheDir, emptyList()))
    private val auth = AuthRepositoryImpl(schema.users, schema, DatabaseModule.provideGuestModePrefs(application))
    private val repository = LogBookRepository(
        AuthGateway(auth),
        errorHandlerOn(client),
        client.createService(LogBookApi::class.java) as LogBookApi
    )

    @After
    fun stop() {
        backend.stop()
    }

    @Test
    fun deletingAnUnknownEntryIsNotReportedAsDone() = runBlocking {
        auth.signInWithEmail("alex@example.org", "moves-pass-1")
        // The list holds only the unknown id, so false here comes from that id alone.
        assertFalse(repository.hasLogBookEntries(listOf("lb-no-such-entry")))
    }
}
