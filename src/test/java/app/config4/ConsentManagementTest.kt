/*
 * Wires UserRepository and MspCache by hand on a BackendServer at the configured biz URL's port,
 * with one error handler, database and prefs shared between them. It then drives
 * ConfigurableRequest with the same two loads that the screen starts. idleUntil runs until both
 * the consents and the service LiveData hold values. The test then changes a consent through the
 * repository, reloads the account from the remote source, and waits for the view model to reflect
 * the stored change without being called again. The loading job is cancelled at the end.
 */
package app.config4

import android.app.Application
import androidx.lifecycle.viewModelScope
import api.msc.client.MscApiClient
import app.account2.UserRepository
import app.auth.providers.DatabaseModule
import app.auth3.AuthGateway
import app.auth7.AuthRepositoryImpl
import app.favorites.MspCache
import app.msc.service.TspService
import app.msc.service.UserApi
import app.net.pinning.PinnedClientFactory
import app.store3.DataSource
import com.quavatra.biz.api.msc.model.UserConsents
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import m6.fetchByKey
import m6.fetchMsp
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
import testsupport.idleUntil

/**
 * The consent management screen's view model (ConfigurableRequest, as ServiceFactory builds it on
 * UserRepository, case 33, and MspCache, case 5) shows the service and the user's consents, and follows the stored user.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConsentManagementTest {
    private val application = RuntimeEnvironment.getApplication()
    private val schema = DatabaseModule.provideConfigurationSchema(application)
    private val backend = BackendServer.start(java.net.URI(schema.webservice.bizURL).port)
    private val client = MscApiClient(schema.webservice.bizURL, PinnedClientFactory.buildClient(application.cacheDir, emptyList()))
    private val prefs = DatabaseModule.provideGuestModePrefs(application)
    private val auth = AuthRepositoryImpl(schema.users, schema, prefs)
    private val database = DatabaseModule.provideDatabase(application)
    /**
     * One handler instance is passed to the metamodel repository, the user repository and the
     * cache alike.
     */
    private val errorHandler = errorHandlerOn(client)
    private val userApi = client.createService(UserApi::class.java) as UserApi
    /**
     * MetamodelRepository receives the same userApi, auth gateway source and database as the
     * UserRepository that wraps it.
     */
    private val users = UserRepository(
        userApi, AuthGateway(auth), MetamodelRepository(userApi, errorHandler, AuthGateway(auth), database),
        errorHandler, database, OkHttpClient.Builder(), schema, prefs
    )
    private val mspCache = MspCache(client.createService(TspService::class.java) as TspService, errorHandler, database)

    @After
    fun stop() {
        database.close()
        backend.stop()
    }

    @Test
    fun consentsAndServiceAreShownAndFollowTheStoredUser() {
        runBlocking { auth.signInWithEmail("alex@example.org", "moves-pass-1") }
        val viewModel = ConfigurableRequest(users, mspCache)
        // As ConsentManagementScreen starts it.
        val loading = viewModel.viewModelScope.launch {
            launch { viewModel.fetchMsp() }
            viewModel.fetchByKey(null)
        }
        // Both values must be set; either one alone would let the assertions below read a
        // half-loaded screen.
        idleUntil { viewModel.consentsLiveData.value != null && viewModel.mspLiveData.value != null }
        assertEquals(UserConsents(privacyPolicy = true, termsOfService = true, marketing = false), viewModel.userConsents)
        assertEquals("Moves", viewModel.mspLiveData.value?.title)
        // Loading must already be reported false once both values are in.
        assertEquals(false, viewModel.loadingLiveData.value)

        runBlocking {
            // Only marketing is passed. The later expectation keeps the privacy policy and terms
            // true, so consents left out are not cleared.
            users.applyConsents(UserConsents(marketing = true))
            // Reloads the account from the server into the stored user. The view model is not
            // called again and must pick the change up on its own.
            users.queryUserAccount(DataSource.Remote)
        }
        idleUntil { viewModel.userConsents.marketing == true }
        assertEquals(UserConsents(privacyPolicy = true, termsOfService = true, marketing = true), viewModel.userConsents)
        // Cancelling the parent job also cancels its fetchMsp child. It is reached only when every
        // assertion above has passed.
        loading.cancel()
    }
}
