/*
 * Feeds ErrorHandler synthetic HTTP and TLS errors and watches the state it sets on a real
 * SessionStateManager. The account stub throws on every suspend call, so any path that consults
 * the account fails the test. handler() starts a stub backend on the version-support URL's port,
 * optionally from a changed seed. It builds the handler with the session wrapped in dagger.Lazy
 * and a VersionChecker on that service. The state is set asynchronously, so awaitState polls for
 * it. stop shuts down whichever backend a test started.
 */
package app.errors

import android.app.Application
import api.msc.client.MscApiClient
import app.account.AccountProvider
import app.account.AuthState
import app.account.session.SessionStateManager
import app.auth.providers.DatabaseModule
import app.duration.ResultWrapper
import app.favorites.VersionChecker
import app.model.AppBuildInfo
import app.net.pinning.PinnedClientFactory
import clientversion.ClientVersionApi
import com.quavatra.android.fluidhub.common.config.FlavorConfig
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response
import stubs.backend.BackendServer
import ui.singleton.AppOutdated
import ui.singleton.ProfileDataIncomplete
import ui.singleton.SingletonBase
import ui.singleton.SingletonBeta
import java.io.File
import javax.net.ssl.SSLPeerUnverifiedException

/** Server errors turn into the session state that sends the user on (ErrorHandler -> SessionStateManager). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ErrorHandlerTest {
    /**
     * The backend is nullable because only handler() starts it. stop skips the call when a test
     * never started one.
     */
    private var backend: BackendServer? = null

    @After
    fun stop() {
        backend?.stop()
    }

    /** The session's account is not asked while errors set the state (ErrorHandler sets it outright). */
    private val account = object : AccountProvider {
        override fun isAvailable() = true
        override fun isLocked() = false
        override suspend fun checkSession(): AuthState = error("not asked")
        override suspend fun clearSession(): Any? = error("not asked")
        override suspend fun resetPassword(email: String): ResultWrapper = error("not asked")
        override suspend fun changePassword(oldPassword: String, newPassword: String): ResultWrapper = error("not asked")
        override suspend fun register(email: String, password: String, userGroupId: String, registrationCode: String):
            ResultWrapper = error("not asked")
    }
    private val session = SessionStateManager(account)

    /** As DI cases 10, 14 and 15 build it: the session lazily, the version check on the configured service. */
    private fun handler(seed: File = File("stubs/backend/seed.json")): ErrorHandler {
        val application = RuntimeEnvironment.getApplication()
        // This is called before FlavorConfig.get() on the next line; its return value is not used
        // here.
        DatabaseModule.provideConfigurationSchema(application)
        val url = FlavorConfig.get().webservice.versionSupportURL
        backend = BackendServer.start(java.net.URI(url).port, seed)
        val client = PinnedClientFactory.buildClient(application.cacheDir, emptyList())
        val api = MscApiClient(url, client).createService(ClientVersionApi::class.java) as ClientVersionApi
        // The Lazy returns the same session the tests read, so states set by the handler are
        // visible through session.state.
        return ErrorHandler(dagger.Lazy { session }, VersionChecker(api, AppBuildInfo()))
    }

    /**
     * Builds a Retrofit HttpException whose error body is the given text as application/json,
     * which is where the handler finds the error code.
     */
    private fun httpError(status: Int, body: String) =
        HttpException(Response.error<Any>(status, body.toResponseBody("application/json".toMediaType())))

    /** The state is set in a scope of its own: wait for it. */
    private fun awaitState(): SingletonBase? {
        val end = System.currentTimeMillis() + 10_000
        // Polls every 20 ms until a state appears or 10 seconds pass. On timeout it returns null,
        // which makes the caller's cast or equality check fail.
        while (session.state == null && System.currentTimeMillis() < end) Thread.sleep(20)
        return session.state
    }

    @Test
    fun incompleteProfileAsksForTheMissingFields() {
        handler().handleError(httpError(403,
            """{"code":"USER_PROFILE_DATA_INCOMPLETE","message":"profile","hints":[{"key":"firstName","message":"missing"}]}"""))
        // The body carries one hint, for firstName, so exactly one invalid field is expected.
        val state = awaitState() as ProfileDataIncomplete
        assertEquals(1, state.invalidFields?.size)
    }

    @Test
    fun invalidCredentialsSignTheUserOut() {
        handler().handleError(httpError(401, """{"code":"INVALID_CREDENTIALS","message":"bad token"}"""))
        assertEquals(SingletonBeta.INSTANCE, awaitState())
    }

    @Test
    fun errorsWithoutACodeLeaveTheSessionAlone() {
        val handler = handler()
        // One status 500 with a body that is not JSON, and one 400 whose JSON has no code field.
        handler.handleError(httpError(500, "not json"))
        handler.handleError(httpError(400, """{"message":"no code"}"""))
        // No state is expected, so there is nothing to poll for. A fixed 200 ms gives a late state
        // the chance to appear before the null check.
        Thread.sleep(200)
        assertNull(session.state)
    }

    @Test
    fun pinningFailureChecksTheVersionAndAsksForTheUpdate() {
        val text = File("stubs/backend/seed.json").readText()
        val seed = File.createTempFile("seed", ".json").apply {
            deleteOnExit()
            // The copied seed raises earliestSupportedVersion from 6.100.0 to 7.0.0, and the
            // assertion below expects the check to then ask for an update. The replace needs the
            // seed's exact spacing; if it does not match, the text stays unchanged.
            writeText(text.replace("\"earliestSupportedVersion\": \"6.100.0\"", "\"earliestSupportedVersion\": \"7.0.0\""))
        }
        handler(seed).handleError(SSLPeerUnverifiedException("pin mismatch"))
        // The outdated state carries the update link and is compared by equality.
        assertEquals(AppOutdated("https://moves.example/app"), awaitState())
    }
}
