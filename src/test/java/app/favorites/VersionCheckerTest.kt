/*
 * Tests VersionChecker against a BackendServer started on the port of the configured
 * version-support URL. The server is seeded either from the default seed file or from a temporary
 * copy with one piece of text replaced. The first case passes unchanged. A higher earliest
 * supported version gives NeedsUpgrade with the upgrade URL. An unknown app identifier still gives
 * Supported, but carries the server's error code. Each call to checker() starts the server, so the
 * server is kept in a nullable field that @After stops only if it was set.
 */
package app.favorites

import android.app.Application
import api.msc.client.MscApiClient
import app.auth.providers.DatabaseModule
import app.model.AppBuildInfo
import app.net.pinning.PinnedClientFactory
import app.ui.model.NeedsUpgrade
import app.ui.model.Supported
import clientversion.ClientVersionApi
import com.quavatra.android.fluidhub.common.config.FlavorConfig
import com.quavatra.biz.api.msc.model.ErrorCode
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import java.io.File

/** The app-version check against the configured version service (the backend stand-in). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VersionCheckerTest {
    private var backend: BackendServer? = null

    @After
    fun stop() {
        backend?.stop()
    }

    /** Builds the checker as DI cases 14 and 15 do: the configured versionSupportURL, its own client. */
    private fun checker(seed: File = File("stubs/backend/seed.json")): VersionChecker {
        val application = RuntimeEnvironment.getApplication()
        // The returned schema is thrown away. The call is placed before FlavorConfig.get() is read
        // on the next line.
        DatabaseModule.provideConfigurationSchema(application)
        val url = FlavorConfig.get().webservice.versionSupportURL
        // The field holds only the latest server. Each test builds exactly one checker, so @After
        // stops the server that test started.
        backend = BackendServer.start(java.net.URI(url).port, seed)
        val client = PinnedClientFactory.buildClient(application.cacheDir, emptyList())
        val api = MscApiClient(url, client).createService(ClientVersionApi::class.java) as ClientVersionApi
        return VersionChecker(api, AppBuildInfo())
    }

    private fun seedWith(from: String, to: String): File {
        val text = File("stubs/backend/seed.json").readText()
        // check throws IllegalStateException if the text to replace is missing, so a changed seed
        // file fails here instead of quietly seeding the unchanged data.
        check(from in text)
        // The temporary copy is deleted when the JVM exits. For example, changing the earliest
        // supported version from 6.100.0 to 7.0.0 moves the app's build from supported to
        // NeedsUpgrade.
        return File.createTempFile("seed", ".json").apply { deleteOnExit(); writeText(text.replace(from, to)) }
    }

    @Test
    fun supportedVersionPasses() = runBlocking {
        assertEquals(Supported(null), checker().checkVersionSupport())
    }

    @Test
    fun outdatedVersionIsSentToTheUpgradeUrl() = runBlocking {
        val seed = seedWith("\"earliestSupportedVersion\": \"6.100.0\"", "\"earliestSupportedVersion\": \"7.0.0\"")
        assertEquals(NeedsUpgrade("https://moves.example/app"), checker(seed).checkVersionSupport())
    }

    @Test
    fun unknownAppCountsAsSupportedAndCarriesTheServerError() = runBlocking {
        val seed = seedWith("com.example.android.mobility.moves", "some.other.app")
        val status = checker(seed).checkVersionSupport() as Supported
        // The cast throws if the result is anything other than Supported, which also makes the
        // test fail.
        assertEquals(ErrorCode.SOFTWARE_IDENTIFIER_NOT_FOUND, status.serverError?.errorCode)
    }
}
