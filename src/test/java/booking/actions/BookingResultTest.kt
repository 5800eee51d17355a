/*
 * Drives the booking-processing view model end to end against a local backend server. The fields
 * build a real API client, auth repository, database and repositories, all aimed at the port in
 * the configuration schema's business URL. The test signs in, loads the provider list and fetches
 * a product reference inside one blocking coroutine, and then process polls the view model until
 * it leaves the loading state. stop closes the database and the server after each test.
 */
package booking.actions

import android.app.Application
import android.content.Context
import android.os.Looper
import api.msc.client.MscApiClient
import app.auth.providers.DatabaseModule
import app.auth3.AuthGateway
import app.auth7.AuthRepositoryImpl
import app.booking.result.BookingProcessingLoading
import app.booking.result.BookingProcessingState
import app.booking.result.BookingProcessingSuccess
import app.booking9.BookingRepositoryImpl
import app.favorites.ProductService
import app.favorites.TspRepository
import app.model.AppBuildInfo
import app.model.AppHelpers
import app.msc.service.BillingApi
import app.msc.service.BookingDoorApi
import app.msc.service.BookingService
import app.msc.service.ProductApi
import app.msc.service.TspService
import app.net.pinning.PinnedClientFactory
import app.prefs.SharedPrefs
import app.store3.DataSource
import com.quavatra.android.fluidhub.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import testsupport.errorHandlerOn

/**
 * The booking processing screen's call, fetchBookingResult on BookingProcessingViewModel (view model 14,
 * on BookingRepositoryImpl, DI case 29, and TspRepository): POST bookings, then the title and message for the
 * booked product's type, naming its provider from the cached TSPs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BookingResultTest {
    /**
     * AppHelpers.resources is assigned while the application is obtained, so it is already set
     * before any of the fields below are initialised.
     */
    private val application = RuntimeEnvironment.getApplication().also { AppHelpers.resources = it.resources }
    private val schema = DatabaseModule.provideConfigurationSchema(application)
    /**
     * The server listens on the port taken from the schema's business URL, so the client built on
     * that same URL reaches it without further setup.
     */
    private val backend = BackendServer.start(java.net.URI(schema.webservice.bizURL).port)
    private val client = MscApiClient(schema.webservice.bizURL, PinnedClientFactory.buildClient(application.cacheDir, emptyList()))
    private val auth = AuthRepositoryImpl(schema.users, schema, DatabaseModule.provideGuestModePrefs(application))
    private val database = DatabaseModule.provideDatabase(application)
    /**
     * The provider repository and the booking repository share this one database instance.
     */
    private val tsps = TspRepository(client.createService(TspService::class.java) as TspService, AuthGateway(auth), errorHandlerOn(client), database)
    private val bookings = BookingRepositoryImpl(
        AuthGateway(auth),
        client.createService(BookingService::class.java) as BookingService,
        client.createService(BillingApi::class.java) as BillingApi,
        client.createService(BookingDoorApi::class.java) as BookingDoorApi,
        database,
        SharedPrefs(application.getSharedPreferences(application.packageName + "_preferences", Context.MODE_PRIVATE)),
        errorHandlerOn(client)
    )
    private val products = ProductService(AuthGateway(auth), client.createService(ProductApi::class.java) as ProductApi, errorHandlerOn(client))

    @After
    fun stop() {
        // Both objects come from field initialisers, and JUnit creates a new instance of the test
        // class for each test, so each test closes and stops its own pair.
        database.close()
        backend.stop()
    }

    /**
     * Builds a fresh view model for each call and starts the fetch. It then alternates idling the
     * main looper with 20 ms sleeps, so that posted main-thread work runs and other threads get
     * time. The loop ends once the state is no longer BookingProcessingLoading, or after 20
     * seconds. At the deadline it returns whatever state is current, possibly still loading, and
     * the !! throws if the state is null.
     */
    private fun process(productReference: String, note: String): BookingProcessingState {
        val viewModel = BookingProcessingViewModel(AppBuildInfo(), bookings, tsps)
        viewModel.fetchBookingResult(productReference, null, note, null, "Airport taxi")
        val deadline = System.currentTimeMillis() + 20_000
        while (viewModel.state.value == BookingProcessingLoading && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return viewModel.state.value!!
    }

    @Test
    fun bookedTaxiRideGetsTheRideTextsWithItsProvider() {
        // Runs in order: sign-in, then the provider list from the remote source, then the airport
        // taxi product whose reference gets booked. Each !! turns a missing product or a missing
        // reference into an immediate failure.
        val reference = runBlocking {
            auth.signInWithEmail("alex@example.org", "moves-pass-1")
            tsps.getVisibleTsps(DataSource.Remote)
            products.getAirportTaxiProduct("taxi-airport-city", "OS123")!!.productReference!!
        }

        // The cast fails the test if processing ends in any other state, including one still
        // loading at the deadline.
        val result = process(reference, "Two suitcases") as BookingProcessingSuccess
        assertEquals(false, result.isError)
        assertEquals(application.getString(R.string.booking_result_success_title_ride, "Airport Taxi"), result.title)
        assertEquals(application.getString(R.string.booking_result_success_message_ride, "Airport Taxi"), result.message)
        // The newest booking in the server store, chosen by created time, must carry the taxi's
        // provider id and the note passed to process. maxBy throws if the store holds no bookings.
        assertEquals("airport-taxi" to "Two suitcases", backend.store.bookings.values.maxBy { it.created }.let { it.tspId to it.note })
    }
}
