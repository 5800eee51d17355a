/*
 * Builds FavoriteLocationRepository by hand on a stub backend and tests the add, list and delete
 * calls. Each test signs in first. titles() re-fetches the list every time, so each check reflects
 * the server's current state. Results are compared with the Success and Error1 objects by
 * equality. A repeated delete of the same id is expected to report false.
 */
package app.favorites

import android.app.Application
import api.msc.client.MscApiClient
import app.auth.providers.DatabaseModule
import app.auth3.AuthGateway
import app.auth7.AuthRepositoryImpl
import app.msc.service.FavoriteService
import app.net.pinning.PinnedClientFactory
import kotlinx.coroutines.runBlocking
import model.Error1
import model.Success
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import testsupport.errorHandlerOn

/** Manage favourite addresses: add, list, delete (FavoriteLocationRepository, DI case 53). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FavoriteAddressesTest {
    private val application = RuntimeEnvironment.getApplication()
    private val schema = DatabaseModule.provideConfigurationSchema(application)
    private val backend = BackendServer.start(java.net.URI(schema.webservice.bizURL).port)
    private val client = MscApiClient(schema.webservice.bizURL, PinnedClientFactory.buildClient(application.cacheDir, emptyList()))
    private val auth = AuthRepositoryImpl(schema.users, schema, DatabaseModule.provideGuestModePrefs(application))
    private val database = DatabaseModule.provideDatabase(application)
    private val repository = FavoriteLocationRepository(
        client.createService(FavoriteService::class.java) as FavoriteService,
        errorHandlerOn(client),
        AuthGateway(auth),
        database
    )

    @After
    fun stop() {
        database.close()
        backend.stop()
    }

    /**
     * Returns null when the response has no locations list, which makes the list comparison fail.
     */
    private fun titles() = runBlocking { repository.fetchFavoriteLocations().locations?.map { it.title } }

    @Test
    fun addressIsAddedAndDeleted() = runBlocking {
        // Sign-in sits inside each test, before the first repository call.
        auth.signInWithEmail("alex@example.org", "moves-pass-1")
        // fav-work is added under the title "Work", pointing at poi-techpark.
        assertEquals(Success, repository.addFavoriteLocation("fav-work", "Work", "poi-techpark"))
        // The seeded "Home" entry comes first and the new "Work" entry after it.
        assertEquals(listOf("Home", "Work"), titles())

        assertTrue(repository.deleteFavoriteLocation("fav-home"))
        // The same id deleted a second time returns false, because the entry is already gone.
        assertFalse(repository.deleteFavoriteLocation("fav-home"))
        assertEquals(listOf("Work"), titles())
    }

    @Test
    fun unknownPlaceIsRefusedAsLocationNotFound() = runBlocking {
        auth.signInWithEmail("alex@example.org", "moves-pass-1")
        // A place id the backend does not know gives Error1 instead of Success.
        assertEquals(Error1, repository.addFavoriteLocation("fav-x", "Nowhere", "no-such-place"))
    }
}
