/*
 * Checks how the trip view model loads one provider's products and handles clicks, using a local
 * backend. The ProductService and a TspRepository are built by hand over one API client, the
 * provider list is fetched remotely, and the chosen provider is given to TripViewModel. The tests
 * poll the view model's tripFlow, remoteLoading and navigationEvents to see the listed products, a
 * selection event, the Unit state for an unknown provider, and the loading flag falling back after
 * a failed product lookup.
 */
package app.trip.load

import android.app.Application
import api.msc.client.MscApiClient
import app.auth.providers.DatabaseModule
import app.auth3.AuthGateway
import app.auth7.AuthRepositoryImpl
import app.favorites.ProductService
import app.favorites.TspRepository
import app.msc.service.ProductApi
import app.msc.service.TspService
import app.net.pinning.PinnedClientFactory
import app.store3.DataSource
import app.ui.event.ProductSelection2
import com.quavatra.biz.api.msc.model.ProductBase
import com.quavatra.biz.api.msc.model.ProductType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import testsupport.errorHandlerOn
import testsupport.idleUntil

/** One provider's products, as its screen loads them and opens one (view model 82, ProductService case 55). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductListTest {
    private val application = RuntimeEnvironment.getApplication()
    private val schema = DatabaseModule.provideConfigurationSchema(application)
    private val backend = BackendServer.start(java.net.URI(schema.webservice.bizURL).port)
    private val client = MscApiClient(schema.webservice.bizURL, PinnedClientFactory.buildClient(application.cacheDir, emptyList()))
    private val auth = AuthRepositoryImpl(schema.users, schema, DatabaseModule.provideGuestModePrefs(application))
    private val database = DatabaseModule.provideDatabase(application)
    private val products = ProductService(AuthGateway(auth), client.createService(ProductApi::class.java) as ProductApi, errorHandlerOn(client))

    @After
    fun stop() {
        database.close()
        backend.stop()
    }

    @Test
    fun providersProductsAreListedAndOneOpensItsDetails() {
        runBlocking { auth.signInWithEmail("alex@example.org", "moves-pass-1") }
        // The TspRepository is built only to fetch the visible providers remotely. first throws if
        // "city-cars" is not among them.
        val tsp = runBlocking {
            TspRepository(client.createService(TspService::class.java) as TspService, AuthGateway(auth), errorHandlerOn(client), database)
                .getVisibleTsps(DataSource.Remote)
        }.first { it.id == "city-cars" }
        val viewModel = TripViewModel(products)
        runBlocking { viewModel.selectTsp(tsp) }
        // Both conditions are needed: the flow may hold a value while loading is still running.
        idleUntil { viewModel.tripFlow.value != null && !viewModel.remoteLoading.value }

        // Any non-product entries in the loaded list are dropped before checking.
        val listed = (viewModel.tripFlow.value as List<*>).filterIsInstance<ProductBase>()
        val offered = backend.store.catalog.values.filter { it.tspId == "city-cars" }.map { it.id }
        // This checks only that the listed products are a non-empty subset of the catalog's offers
        // for the provider, not their order or completeness.
        assertTrue(listed.isNotEmpty() && listed.all { it.identifier in offered })

        // A click on a product, as the screen handles it without its own handler.
        runBlocking { ProductLookupFallbackJob(viewModel, listed.first()) }
        // The !! fails the test if the click posted no navigation event.
        val selected = viewModel.navigationEvents.value!!.take() as ProductSelection2
        assertEquals(listed.first().identifier, selected.product.identifier)
        assertEquals(false, viewModel.remoteLoading.value)

        // A provider the backend doesn't know: the error is handled, the screen's list is empty and loading ends.
        viewModel.loadTrip(true, tsp.copy(id = "no-such-tsp"))
        // For a failed load, tripFlow holds Unit rather than a list.
        idleUntil { viewModel.tripFlow.value == Unit && !viewModel.remoteLoading.value }
        assertEquals(Unit, viewModel.tripFlow.value)
        assertEquals(false, viewModel.remoteLoading.value)
    }

    @Test
    fun aProductTheBackendDoesNotFindEndsTheLoading() {
        runBlocking { auth.signInWithEmail("alex@example.org", "moves-pass-1") }
        val viewModel = TripViewModel(products)
        // The product is built locally with an identifier that no catalog entry has.
        val unknown = ProductBase(ProductType.ITEM, "city-cars", identifier = "no-such-product")
        // Both click modes raise the loading flag; a lookup the backend answers with "not found" lowers it again.
        for (mode in listOf(0, 1)) {
            // ProductClickHandler returns a handler that is called with the product, once for each
            // mode.
            ProductClickHandler(viewModel, mode)(unknown)
            // The flag is already raised when the handler returns, before the lookup answers.
            assertEquals(true, viewModel.remoteLoading.value)
            idleUntil { !viewModel.remoteLoading.value }
            assertEquals("loading still on after a failed lookup (mode $mode)", false, viewModel.remoteLoading.value)
            // A lookup that is not found posts no navigation event.
            assertEquals(null, viewModel.navigationEvents.value)
        }
    }
}
