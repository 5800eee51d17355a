/*
 * Checks how a community's privacy policy is downloaded. The test signs in, opens the communities
 * screen, waits until its single community has loaded, then runs the same loader that the
 * community page triggers. The result is read through Robolectric's shadow of the system
 * DownloadManager. It must hold exactly one request, whose URL is the configured service base plus
 * "/files/" and the file reference, whose title names the community, and whose Authorization
 * header maps back to the signed-in account's session on the stub backend.
 */
package app.download

import android.app.DownloadManager
import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.auth.providers.DatabaseModule
import app.auth7.AuthRepositoryImpl
import app.communities.CommunityViewModel
import app.communities.Loaded
import app.communities.PrivacyPolicyLoader
import com.quavatra.android.fluidhub.ui.feature.account.communityconnections.communities.CommunitiesActivity
import com.quavatra.biz.api.msc.model.CommunityConnection
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import start.ShadowProviderInstaller
import stubs.backend.Auth
import stubs.backend.BackendServer
import testsupport.idleUntil

/**
 * A document kept on the device (the "Privacy policy" of a community): the communities screen's download request
 * goes to the activity's navigator as a DownloadDocumentEvent, which hands it to the system DownloadManager: the file's
 * URL, its name, and the signed-in user's bearer header.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class DocumentDownloadTest {
    private val app = RuntimeEnvironment.getApplication()
    private val schema = DatabaseModule.provideConfigurationSchema(app)
    /**
     * The stub listens on the configured service URL's port, so the app's requests reach it
     * unchanged.
     */
    private val backend = BackendServer.start(java.net.URI(schema.webservice.bizURL).port)

    @After
    fun stop() = backend.stop()

    @Test
    fun aCommunitysPrivacyPolicyGoesToTheSystemDownloadWithTheUsersBearerHeader() {
        // Sign-in runs before the activity is built, so the screen's first load already has a
        // session.
        runBlocking { AuthRepositoryImpl(schema.users, schema, DatabaseModule.provideGuestModePrefs(app)).signInWithEmail("alex@example.org", "moves-pass-1") }
        val activity = Robolectric.buildActivity(CommunitiesActivity::class.java).setup().get()
        // The view model is looked up in the activity's own ViewModelStore, so its communitiesFlow
        // is the one the screen fills.
        val viewModel = ViewModelProvider(activity)[CommunityViewModel::class.java]
        // The looper is paused, so idleUntil has to run it until the load completes.
        idleUntil { viewModel.communitiesFlow.value is Loaded }
        // The items are cast without a check. single() fails if the seed yields more or fewer than
        // one community.
        val riverside = (viewModel.communitiesFlow.value.items as List<CommunityConnection>).single()
        // The null assertions make a community without an invitation or a policy file fail here.
        val file = riverside.invitation!!.privacyPolicyFileReference!!

        // What the community page's "Privacy policy" does (CommunitiesGraph).
        viewModel.viewModelScope.launch { PrivacyPolicyLoader(viewModel, file, riverside.id).load() }
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        idleUntil { downloads.requestCount == 1 }
        // idleUntil only waits, so this assertion pins the count at exactly one, ruling out a
        // duplicate request.
        assertEquals(1, downloads.requestCount)
        val request = shadowOf(downloads.getRequest(0))
        assertEquals(Uri.parse(schema.webservice.bizURL + "/files/" + file), request.uri)
        // The title joins a "privacy_policy_" prefix, the community's name and ".pdf".
        assertEquals("privacy_policy_Riverside Neighbours.pdf", request.title)
        // Headers are stored as name-value pairs. single() fails if Authorization is missing or
        // sent twice.
        val authorization = request.requestHeaders.single { it.first == "Authorization" }.second
        // The stub's Auth maps the bearer value back to its session. So the header has to carry
        // the signed-in account's own token, not just any value.
        assertEquals("alex@example.org", Auth(backend.store).sessionOf(authorization)!!.user.email)
    }
}
