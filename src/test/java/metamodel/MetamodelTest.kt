/*
 * Checks which profile fields the metamodel repository reports as still missing for an operation,
 * and the metamodel it serves, against the stub backend. JUnit builds a new instance for each
 * test, so every test gets its own backend, client, auth repository and database from the fields
 * below. The user signs in first, because the repository reaches the user only through the auth
 * gateway over that same auth repository. The database and the backend are released after every
 * test.
 */
package metamodel

import android.app.Application
import api.msc.client.MscApiClient
import app.auth.providers.DatabaseModule
import app.auth3.AuthGateway
import app.auth7.AuthRepositoryImpl
import app.msc.service.UserApi
import app.net.pinning.PinnedClientFactory
import kotlinx.coroutines.flow.first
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

/** Which profile fields an operation still needs, from the user-data metamodel (DI case 34). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MetamodelTest {
    private val application = RuntimeEnvironment.getApplication()
    private val schema = DatabaseModule.provideConfigurationSchema(application)
    /**
     * The port is taken from the configured business URL, so the client built on that same URL
     * reaches this server.
     */
    private val backend = BackendServer.start(java.net.URI(schema.webservice.bizURL).port)
    private val client = MscApiClient(schema.webservice.bizURL, PinnedClientFactory.buildClient(application.cacheDir, emptyList()))
    private val auth = AuthRepositoryImpl(schema.users, schema, DatabaseModule.provideGuestModePrefs(application))
    private val database = DatabaseModule.provideDatabase(application)
    /**
     * The error handler is bound to the same client that makes the user API, and the gateway wraps
     * the auth repository each test signs in with.
     */
    private val repository = MetamodelRepository(
        client.createService(UserApi::class.java) as UserApi,
        errorHandlerOn(client),
        AuthGateway(auth),
        database
    )

    @After
    fun stop() {
        // Both are opened per test instance, so each test has to close and stop them or the next
        // one would find the port taken.
        database.close()
        backend.stop()
    }

    @Test
    fun incompleteProfileGetsTheMissingFieldsAndTheMetamodel() = runBlocking {
        auth.signInWithEmail("sam@example.org", "moves-pass-3")
        // The result is a pair, destructured into the validity flag and the list of hints for
        // operation "book"; the second argument stays null.
        val (valid, hints) = repository.validateUserData("book", null)
        assertEquals(false, valid)
        // The hint keys keep the backend's order; the last one, "userProfileId:standard", names
        // the profile that the next line asks the metamodel for.
        assertEquals(listOf("lastName", "phoneNumber", "dateOfBirth", "userProfileId:standard"), hints.map { it.key })
        // observeMetamodel gives a flow, and first() waits for its first emission only.
        assertEquals("firstName", repository.observeMetamodel("standard").first().fields.first().fieldName)
    }

    @Test
    fun completeProfileIsValidWithoutHints() = runBlocking {
        auth.signInWithEmail("alex@example.org", "moves-pass-1")
        // For a complete profile the whole pair is compared at once: true with no hints.
        assertEquals(true to emptyList<Any>(), repository.validateUserData("book", null))
    }
}
