/*
 * Builds RideSharingRepository2 by hand on a stub backend and tests saving search agents. The test
 * saves one new agent, then tries a copy whose title is only a space. Finally it lists the agents:
 * the seeded one first, then the saved one, with the refused copy absent.
 */
package app.favorites

import android.app.Application
import api.msc.client.MscApiClient
import app.auth.providers.DatabaseModule
import app.auth3.AuthGateway
import app.auth7.AuthRepositoryImpl
import app.msc.service.RideSharingApi
import app.net.pinning.PinnedClientFactory
import com.quavatra.biz.api.msc.model.RideSharingSearchAgentCreate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import testsupport.errorHandlerOn

/** Save a new ride search (RideSharingRepository2.createSearchAgent, DI case 57). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchAgentCreateTest {
    private val application = RuntimeEnvironment.getApplication()
    private val schema = DatabaseModule.provideConfigurationSchema(application)
    private val backend = BackendServer.start(java.net.URI(schema.webservice.bizURL).port)
    private val client = MscApiClient(schema.webservice.bizURL, PinnedClientFactory.buildClient(application.cacheDir, emptyList()))
    private val auth = AuthRepositoryImpl(schema.users, schema, DatabaseModule.provideGuestModePrefs(application))
    private val database = DatabaseModule.provideDatabase(application)
    private val repository = RideSharingRepository2(
        client.createService(RideSharingApi::class.java) as RideSharingApi,
        errorHandlerOn(client),
        database,
        AuthGateway(auth)
    )

    @After
    fun stop() {
        database.close()
        backend.stop()
    }

    @Test
    fun newSearchIsSavedAndAnUntitledOneRefused() = runBlocking {
        auth.signInWithEmail("alex@example.org", "moves-pass-1")
        // The refused case below reuses this object through copy, so the title is the only
        // difference between the two calls.
        val home = RideSharingSearchAgentCreate("Home again", null, "stop-university", 1000.0, "poi-techpark", 1000.0)
        assertEquals(true, repository.createSearchAgent(home))
        // A title of a single space makes createSearchAgent return false.
        assertEquals(false, repository.createSearchAgent(home.copy(title = " ")))
        // The seeded agent is listed first and the new one after it. The refused copy does not
        // appear.
        assertEquals(listOf("To the Tech Park", "Home again"), repository.getSearchAgents()?.agents?.map { it.title })
    }
}
