/*
 * Builds a CommunityRepository by hand on a BackendServer at the configured biz URL's port and
 * drives CommunityViewModel and two of its helper classes directly. The test first idles the main
 * looper until the communities flow is Loaded. It then uses two flows of the view model. The
 * request from downloadRequestFlow is fetched over OkHttp to check the served document, and
 * refreshRequestFlow reports the outcome of the connection job. Each flow is collected before the
 * action that emits to it.
 */
package app.communities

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
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import testsupport.errorHandlerOn

/** My communities, a community's privacy policy, leaving one (view model 20, DI case 38). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyCommunitiesTest {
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

    @After
    fun stop() {
        database.close()
        backend.stop()
    }

    @Test
    fun connectedCommunitiesListedWithTheirPrivacyPolicyAndAMemberCannotLeave() {
        runBlocking { auth.signInWithEmail("alex@example.org", "moves-pass-1") }
        // No load call follows, so the loop below waits on work that the view model started when
        // it was constructed.
        val viewModel = CommunityViewModel(repository, AuthGateway(auth), schema)
        val deadline = System.currentTimeMillis() + 10_000
        // Idles the main looper in 20 ms steps for up to ten seconds. If Loaded never arrives, the
        // cast and single below fail instead.
        while (viewModel.communitiesFlow.value !is Loaded && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // single also asserts that the user has exactly one connected community. The cast is
        // unchecked, so a wrong element type would fail only when an element is used.
        val riverside = (viewModel.communitiesFlow.value.items as List<CommunityConnection>).single()
        assertEquals("com-riverside", riverside.id)

        runBlocking {
            // UNDISPATCHED subscribes before load runs, so the request that the loader emits is
            // caught.
            val download = async(start = CoroutineStart.UNDISPATCHED) { viewModel.downloadRequestFlow.first() }
            // The !! fails the test if the seeded invitation carries no privacy policy file
            // reference.
            PrivacyPolicyLoader(viewModel, riverside.invitation!!.privacyPolicyFileReference!!, riverside.id).load()
            val request = download.await()
            assertEquals("privacy_policy_Riverside Neighbours.pdf", request.fileName)
            // The request is fetched as a client would fetch it, with its token sent unchanged as
            // the Authorization header; use closes the response.
            val body = OkHttpClient().newCall(Request.Builder().url(request.uri).header("Authorization", request.token!!).build()).execute()
                .use { it.body!!.string() }
            // The body must start with the PDF header and contain the community's own policy text,
            // so a wrong or empty file fails.
            assertTrue(body.startsWith("%PDF") && "Riverside Neighbours keeps your name" in body)

            // The stand-in lets no member leave: the screen is told the connection is not declinable.
            val refused = async(start = CoroutineStart.UNDISPATCHED) { viewModel.refreshRequestFlow.first() }
            // The job runs inside runBlocking, and the await that follows has no timeout, so a
            // missing emission hangs the test instead of failing it.
            FetchConnectionsJob(viewModel, riverside.id).run()
            assertEquals(true, refused.await())
        }
    }
}
