/*
 * Checks that TspRepository fetches the visible mobility services from the BackendServer and
 * writes them to the database. It then checks that the same ids, in the same order, come back from
 * the cache after the server is stopped, including through a new repository on the same database.
 * It also checks that a location group is found by group id and service id, and that an unknown
 * group gives null. The fields build the repository's inputs: a client on the configured business
 * URL, an auth repository for the sign-in, and the database the repository writes to.
 */
package app.favorites

import android.app.Application
import api.msc.client.MscApiClient
import app.auth.providers.DatabaseModule
import app.auth3.AuthGateway
import app.auth7.AuthRepositoryImpl
import app.net.pinning.PinnedClientFactory
import app.store3.DataSource
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import app.msc.service.TspService
import testsupport.errorHandlerOn

/**
 * The list of mobility services, fetched through the TSP store into the app's database and read
 * back from it (DI cases 4, 6 and the TspRepository case).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TspListTest {
    private val application = RuntimeEnvironment.getApplication()
    private val schema = DatabaseModule.provideConfigurationSchema(application)
    private val backend = BackendServer.start(java.net.URI(schema.webservice.bizURL).port)
    private val client = MscApiClient(schema.webservice.bizURL, PinnedClientFactory.buildClient(application.cacheDir, emptyList()))
    private val auth = AuthRepositoryImpl(schema.users, schema, DatabaseModule.provideGuestModePrefs(application))
    private val database = DatabaseModule.provideDatabase(application)
    private val repository = TspRepository(
        client.createService(TspService::class.java) as TspService,
        AuthGateway(auth),
        errorHandlerOn(client),
        database
    )

    @After
    fun stop() {
        // The database is closed first. backend.stop() is called here again even though the test
        // already stopped the server.
        database.close()
        backend.stop()
    }

    @Test
    fun visibleServicesComeFromTheServerThenFromTheStore() = runBlocking {
        // A sign-in is needed before the Remote fetch, because the repository is given an
        // AuthGateway over this auth repository.
        auth.signInWithEmail("alex@example.org", "moves-pass-1")
        val expected = listOf("city-transit", "city-bikes", "city-cars", "city-parking", "airport-taxi")
        // The expected list is ordered, so the check covers both which services are visible and
        // the order the server returns them in.
        assertEquals(expected, repository.getVisibleTsps(DataSource.Remote).map { it.id })

        // With the server stopped, the Cache reads below depend only on what the Remote fetch
        // stored.
        backend.stop()
        assertEquals(expected, repository.getVisibleTsps(DataSource.Cache).map { it.id })
        // The group is looked up by group id within a service id. The name checked here comes from
        // the stored data.
        assertEquals("Taxi ranks", repository.getLocationGroup("taxi-ranks", "airport-taxi")?.name)
        assertNull(repository.getLocationGroup("no-such-group", "airport-taxi"))

        // The next start of the app (a new store on the same database) still reads the stored list.
        val restarted = TspRepository(client.createService(TspService::class.java) as TspService, AuthGateway(auth), errorHandlerOn(client), database)
        assertEquals(expected, restarted.getVisibleTsps(DataSource.Cache).map { it.id })
    }
}
