/*
 * Checks that, after an email sign-in, the MSP cache returns the cached support email and the user
 * repository loads the signed-in account from the server. It also checks that turning on the
 * guest-mode flag makes the same account query return null. The fields build one object graph for
 * each test. The configured business URL sets both the port the BackendServer listens on and the
 * address the MscApiClient calls. The cache and the user repository share one database, and the
 * auth repository and the user repository share one prefs object.
 */
package app.favorites

import android.app.Application
import api.msc.client.MscApiClient
import app.account2.UserRepository
import app.auth.providers.DatabaseModule
import app.auth3.AuthGateway
import app.auth7.AuthRepositoryImpl
import app.msc.service.TspService
import app.msc.service.UserApi
import app.net.pinning.PinnedClientFactory
import app.store3.DataSource
import kotlinx.coroutines.runBlocking
import metamodel.MetamodelRepository
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import testsupport.errorHandlerOn

/** At start the app preloads the MSP info and the signed-in user (DI cases 5, 33 and 34). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StartupDataTest {
    private val application = RuntimeEnvironment.getApplication()
    private val schema = DatabaseModule.provideConfigurationSchema(application)
    /**
     * The server's port is read from the same business URL the client below is built on, so the
     * client's requests reach this server.
     */
    private val backend = BackendServer.start(java.net.URI(schema.webservice.bizURL).port)
    private val client = MscApiClient(schema.webservice.bizURL, PinnedClientFactory.buildClient(application.cacheDir, emptyList()))
    private val prefs = DatabaseModule.provideGuestModePrefs(application)
    private val auth = AuthRepositoryImpl(schema.users, schema, prefs)
    private val database = DatabaseModule.provideDatabase(application)
    private val errorHandler = errorHandlerOn(client)
    private val userApi = client.createService(UserApi::class.java) as UserApi
    private val mspCache = MspCache(client.createService(TspService::class.java) as TspService, errorHandler, database)
    /**
     * The prefs object passed here is the one guestModeHasNoUser edits, so the guest flag it
     * writes is what this repository sees. Two separate AuthGateway objects wrap the one auth
     * repository.
     */
    private val users = UserRepository(
        userApi, AuthGateway(auth), MetamodelRepository(userApi, errorHandler, AuthGateway(auth), database),
        errorHandler, database, OkHttpClient.Builder(), schema, prefs
    )

    @After
    fun stop() {
        // JUnit creates a new test instance for each test method, so every test gets its own
        // database and server, and both are released here.
        database.close()
        backend.stop()
    }

    @Test
    fun mspInfoAndSignedInUserAreLoaded() = runBlocking {
        // The sign-in sets the account that queryUserAccount reads below.
        auth.signInWithEmail("alex@example.org", "moves-pass-1")
        // The safe call turns a null cache result into a failed assertion instead of an exception.
        assertEquals("support@moves.example", mspCache.loadCached()?.supportEmail)
        assertEquals("alex@example.org", users.queryUserAccount(DataSource.Remote)?.userData?.email)
    }

    @Test
    fun guestModeHasNoUser() = runBlocking {
        auth.signInWithEmail("alex@example.org", "moves-pass-1")
        // commit() writes the flag synchronously, so it is in place before the query runs.
        prefs.preferences.edit().putBoolean("pref_guest_mode_enabled", true).commit()
        // The user is still signed in, yet the guest-mode flag alone makes the remote query return
        // null.
        assertNull(users.queryUserAccount(DataSource.Remote))
    }
}
