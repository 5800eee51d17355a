/*
 * Runs the airport taxi's product flow on ProductViewModel without a screen. The test signs in,
 * selects the product through ProductSelectSuspend, then sets the trip details text and runs
 * FetchProductCoroutine twice. A valid flight number must yield a CreateBooking event and a
 * selection in the backend. An invalid one must yield a snackbar and no new selection.
 */
package app.product

import android.app.Application
import api.msc.client.MscApiClient
import app.auth.providers.DatabaseModule
import app.auth3.AuthGateway
import app.auth7.AuthRepositoryImpl
import app.favorites.ProductService
import app.msc.service.ProductApi
import app.net.pinning.PinnedClientFactory
import app.ui.event.CreateBooking
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import testsupport.errorHandlerOn

/**
 * The airport taxi's trip details, as its screen (Scaffolded) runs them: ProductSelectSuspend, the flight
 * number as input, FetchProductCoroutine (ProductViewModel, DI case 6 on ProductService, case 55).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AirportTaxiTest {
    private val application = RuntimeEnvironment.getApplication()
    private val schema = DatabaseModule.provideConfigurationSchema(application)
    private val backend = BackendServer.start(java.net.URI(schema.webservice.bizURL).port)
    private val client = MscApiClient(schema.webservice.bizURL, PinnedClientFactory.buildClient(application.cacheDir, emptyList()))
    private val auth = AuthRepositoryImpl(schema.users, schema, DatabaseModule.provideGuestModePrefs(application))
    private val products = ProductService(AuthGateway(auth), client.createService(ProductApi::class.java) as ProductApi, errorHandlerOn(client))
    /**
     * Built once per test instance, so the selected product carries over from the select step to
     * both fetches.
     */
    private val viewModel = ProductViewModel(products)

    @After
    fun stop() {
        backend.stop()
    }

    @Test
    fun flightNumberGivesABookableRideAndABadOneAMessage() = runBlocking {
        auth.signInWithEmail("alex@example.org", "moves-pass-1")
        // The !! fails the test early if the backend does not offer this product. Selecting it
        // sets selectedProduct, which both fetch calls read.
        ProductSelectSuspend(viewModel, products.getProductById("taxi-airport-city")!!).invokeSuspend()

        // "os 123" is typed lower case with a space, while the backend is expected to store
        // "OS123": upper-cased with the space removed.
        viewModel.productState.value = Active("os 123", false)
        FetchProductCoroutine(viewModel, viewModel.selectedProduct!!).invokeSuspend()
        // take() consumes the one-shot navigation event. Its product reference keys the selection
        // the backend recorded.
        val booking = viewModel.navigationEvents.value!!.take() as CreateBooking
        assertEquals("OS123", backend.store.selections.getValue(booking.product!!.productReference!!).passengerMessage)

        // Text that is not a flight number must be rejected.
        viewModel.productState.value = Active("not a flight", false)
        FetchProductCoroutine(viewModel, viewModel.selectedProduct!!).invokeSuspend()
        assertNotNull(viewModel.snackbarEvents.value?.take())
        // Only the first, valid fetch may have created a selection, so the count stays at 1.
        assertEquals(1, backend.store.selections.size)
    }
}
