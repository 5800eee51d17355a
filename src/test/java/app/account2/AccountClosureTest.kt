package app.account2

import android.app.Application
import api.msc.client.MscApiClient
import app.auth.providers.DatabaseModule
import app.auth3.AuthGateway
import app.auth7.AuthRepositoryImpl
import app.msc.service.UserApi
import app.net.pinning.PinnedClientFactory
import com.quavatra.biz.api.msc.model.UserAccount
import kotlinx.coroutines.runBlocking
import metamodel.MetamodelRepository
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import testsupport.errorHandlerOn

/** Job 4.7: the signed-in user asks to close the account (PUT user/requestClosure through DI case 33). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountClosureTest {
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

    @After
    fun stop() {
        database.close()
        backend.stop()
    }

    @Test
    fun closureIsRequested() = runBlocking {
        auth.signInWithEmail("alex@example.org", "moves-pass-1")
        assertEquals(UserAccount.AccountState.CLOSURE_REQUESTED, users.requestClosure().accountState)
    }
}
