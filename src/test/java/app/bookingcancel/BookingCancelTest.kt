/*
 * Exercises the cancel view model against a BookingRepositoryImpl built by hand on the configured
 * biz URL, where a BackendServer listens on that URL's port. The cancel helper starts the view
 * model's cancel and then idles the Robolectric main looper in short sleeps. It stops when the UI
 * state leaves Loading or when ten seconds pass, since results posted to the main looper run only
 * when the test idles it. The test makes a seeded car booking cancellable, then cancels it twice
 * with two separate view models.
 */
package app.bookingcancel

import android.app.Application
import android.content.Context
import android.os.Looper
import api.msc.client.MscApiClient
import app.auth.providers.DatabaseModule
import app.auth3.AuthGateway
import app.auth7.AuthRepositoryImpl
import app.booking9.BookingRepositoryImpl
import app.msc.service.BillingApi
import app.msc.service.BookingDoorApi
import app.msc.service.BookingService
import app.net.pinning.PinnedClientFactory
import app.prefs.SharedPrefs
import com.quavatra.biz.api.msc.model.BookingState
import com.quavatra.biz.api.msc.model.VehicleRentalState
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

/** Cancel a booking from the cancel screen (DI case 29 and view model 17). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BookingCancelTest {
    private val application = RuntimeEnvironment.getApplication()
    private val schema = DatabaseModule.provideConfigurationSchema(application)
    private val backend = BackendServer.start(java.net.URI(schema.webservice.bizURL).port)
    private val client = MscApiClient(schema.webservice.bizURL, PinnedClientFactory.buildClient(application.cacheDir, emptyList()))
    private val auth = AuthRepositoryImpl(schema.users, schema, DatabaseModule.provideGuestModePrefs(application))
    private val database = DatabaseModule.provideDatabase(application)
    private val bookings = BookingRepositoryImpl(
        AuthGateway(auth),
        client.createService(BookingService::class.java) as BookingService,
        client.createService(BillingApi::class.java) as BillingApi,
        client.createService(BookingDoorApi::class.java) as BookingDoorApi,
        database,
        SharedPrefs(application.getSharedPreferences(application.packageName + "_preferences", Context.MODE_PRIVATE)),
        errorHandlerOn(client)
    )

    @After
    fun stop() {
        database.close()
        backend.stop()
    }

    /**
     * Each call builds a fresh view model, so the second cancel starts from Loading and cannot
     * reuse the first call's state.
     */
    private fun cancel(id: String): UiState {
        val viewModel = BookingCancelViewModel(bookings).apply { bookingId = id }
        viewModel.cancelBooking()
        // The wait is bounded by time: a state still Loading after ten seconds is returned as it
        // is, and the caller's assertEquals then fails on it.
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.uiState.value == UiState.Loading && System.currentTimeMillis() < deadline) {
            // Runs the tasks posted to the main looper; the short sleep gives the network threads
            // time to post their results.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return viewModel.uiState.value
    }

    @Test
    fun reservedCarIsCancelledOnceThenRefused() {
        runBlocking { auth.signInWithEmail("alex@example.org", "moves-pass-1") }
        // A car reservation not yet picked up (the seed's bookings are all completed).
        val booking = backend.store.bookings.values.first { it.userId == "u-alex" && it.catalogId == "car-compact-1" }.apply {
            // Open and reserved, with an end two hours after the store's clock, this is a car
            // reservation that has not yet been picked up.
            state = BookingState.OPEN
            rentalState = VehicleRentalState.RESERVED
            end = backend.store.now().plusHours(2)
        }
        // The first cancel of the id must succeed.
        assertEquals(UiState.Success, cancel(booking.id))
        // The same id again: this call reaches a booking that is already cancelled and must end in
        // KnownError, not in a generic failure.
        assertEquals(UiState.KnownError, cancel(booking.id))
    }
}
