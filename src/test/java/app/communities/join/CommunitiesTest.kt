/*
 * Drives JoinCommunitiesViewModel and CommunityRepository, built by hand on a BackendServer at the
 * configured biz URL's port. The @Before hook signs each test in. Field initializers create a
 * backend, a database and a repository for every test instance, and @After closes the database and
 * stops the server. The connected helper reads the user's connections back from the backend as id
 * and state-name pairs, so whole lists can be compared in one assertion.
 */
package app.communities.join

import android.app.Application
import android.content.Context
import android.os.Looper
import api.msc.client.MscApiClient
import app.auth.providers.DatabaseModule
import app.auth3.AuthGateway
import app.auth7.AuthRepositoryImpl
import app.favorites.CommunityRepository
import app.msc.service.CommunityService
import app.msc.service.GalsaLiaService
import app.net.pinning.PinnedClientFactory
import com.quavatra.biz.api.msc.model.CommunityConnection
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import testsupport.errorHandlerOn

/** Find and join a community, accept or decline an invitation (DI cases 38, 39). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommunitiesTest {
    private val application = RuntimeEnvironment.getApplication()
    private val schema = DatabaseModule.provideConfigurationSchema(application)
    private val backend = BackendServer.start(java.net.URI(schema.webservice.bizURL).port)
    private val client = MscApiClient(schema.webservice.bizURL, PinnedClientFactory.buildClient(application.cacheDir, emptyList()))
    private val auth = AuthRepositoryImpl(schema.users, schema, DatabaseModule.provideGuestModePrefs(application))
    private val database = DatabaseModule.provideDatabase(application)
    private val repository = CommunityRepository(
        client.createService(CommunityService::class.java) as CommunityService,
        database,
        errorHandlerOn(client),
        AuthGateway(auth),
        application.getSharedPreferences("communities", Context.MODE_PRIVATE),
        client.createService(GalsaLiaService::class.java) as GalsaLiaService
    )

    @Before
    fun signIn() = runBlocking<Unit> {
        auth.signInWithEmail("alex@example.org", "moves-pass-1")
    }

    @After
    fun stop() {
        database.close()
        backend.stop()
    }

    /**
     * Gives null when the fetch or its community list is null. States are compared by enum name,
     * so a pending request reads REQUEST_PENDING.
     */
    private fun connected() = runBlocking { repository.fetchCommunityConnections()?.communities?.map { it.id to it.state.name } }

    @Test
    fun joinableCommunitiesAreListedAndJoined() {
        val viewModel = JoinCommunitiesViewModel(repository)
        val deadline = System.currentTimeMillis() + 10_000
        // Idles the main looper in 20 ms steps for up to ten seconds, waiting for the load that
        // the constructor started.
        while (viewModel.state.value !is Loaded && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Order is part of the expectation: the view model must list tech park before old town.
        assertEquals(listOf("com-techpark", "com-oldtown"), viewModel.state.value.communities?.map { (it as CommunityConnection).id })

        // Both listed communities must report isBlocked afterwards. The && stops at the first
        // false, so a failure does not say which one it was.
        assertTrue(runBlocking { repository.isBlocked("com-oldtown") && repository.isBlocked("com-techpark") })
        // Read back from the backend, not from the view model: the earlier connection comes first,
        // then tech park pending and old town connected.
        assertEquals(
            listOf("com-riverside" to "CONNECTED", "com-techpark" to "REQUEST_PENDING", "com-oldtown" to "CONNECTED"),
            connected()
        )
    }

    @Test
    fun invitationIsDeclinedButMembershipIsNot() = runBlocking {
        assertNull(repository.declineConnection("com-oldtown").value)
        assertEquals(true, repository.declineConnection("com-riverside").value)
        // An id the backend does not know must come back as null rather than throw.
        assertNull(repository.fetchCommunityIfCommunityExists("com-nowhere"))
    }
}
