/*
 * Wires UserRepository by hand. One MscApiClient's UserApi serves both the repository and the
 * MetamodelRepository inside it, each with its own AuthGateway over the same AuthRepositoryImpl;
 * the error handler, database and prefs are shared. signIn runs before each test, so the
 * repository acts for a signed-in user. stop closes the database and the backend after each test.
 * user() reads the cached account, so the checks after an update show what the repository kept
 * locally.
 */
package app.account2

import android.app.Application
import api.msc.client.MscApiClient
import app.auth.providers.DatabaseModule
import app.auth3.AuthGateway
import app.auth7.AuthRepositoryImpl
import app.msc.service.UserApi
import app.net.pinning.PinnedClientFactory
import app.store3.DataSource
import com.quavatra.biz.api.msc.model.UserConsents
import kotlinx.coroutines.runBlocking
import metamodel.MetamodelRepository
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import java.time.LocalDate
import testsupport.errorHandlerOn

/** Edit the profile, accept consents (UserRepository, DI case 33); the phone verification is PhoneVerificationTest's. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileTest {
    private val application = RuntimeEnvironment.getApplication()
    private val schema = DatabaseModule.provideConfigurationSchema(application)
    private val backend = BackendServer.start(java.net.URI(schema.webservice.bizURL).port)
    private val client = MscApiClient(schema.webservice.bizURL, PinnedClientFactory.buildClient(application.cacheDir, emptyList()))
    private val prefs = DatabaseModule.provideGuestModePrefs(application)
    private val auth = AuthRepositoryImpl(schema.users, schema, prefs)
    private val database = DatabaseModule.provideDatabase(application)
    private val errorHandler = errorHandlerOn(client)
    private val userApi = client.createService(UserApi::class.java) as UserApi
    private val users = UserRepository(
        userApi, AuthGateway(auth), MetamodelRepository(userApi, errorHandler, AuthGateway(auth), database),
        errorHandler, database, OkHttpClient.Builder(), schema, prefs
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
     * The !! fails the test if the cache holds no account.
     */
    private fun user() = runBlocking { users.queryUserAccount(DataSource.Cache)!!.userData }

    @Test
    fun changedFieldIsSavedAndAFixedOneIsRefused() = runBlocking {
        // A remote read gives the current account; it is also passed to updateUser as the second
        // argument, the state the change is compared against.
        val before = users.queryUserAccount(DataSource.Remote)!!.userData
        assertTrue(users.updateUser(before.copy(lastName = "Berger-Huber"), before))
        // The phone number is still the stored one, so only the changed last name was written.
        assertEquals("Berger-Huber" to "+436601234567", user().let { it.lastName to it.phoneNumber })

        // A new date of birth is refused: updateUser returns false, and the cached date below
        // keeps its original value.
        assertFalse(users.updateUser(user().copy(dateOfBirth = LocalDate.of(1991, 1, 1)), user()))
        assertEquals(LocalDate.of(1990, 4, 12), user().dateOfBirth)
    }

    @Test
    fun consentsAreApplied() = runBlocking {
        // Only marketing is passed; the remote read below shows all three consents true.
        assertTrue(users.applyConsents(UserConsents(marketing = true)))
        assertEquals(UserConsents(true, true, true), users.queryUserAccount(DataSource.Remote)!!.userData.consents)
    }
}
