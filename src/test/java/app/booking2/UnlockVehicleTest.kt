/*
 * Builds the booking and vehicle repositories by hand from the app's configuration schema, with no
 * DI graph. Both use an MscApiClient pointed at the configured biz URL, where a BackendServer
 * listens on that URL's port. Field initializers run for each test instance in declaration order,
 * so the server is up before any service is created. One AuthRepositoryImpl feeds an AuthGateway
 * for each repository. The test edits a seeded booking in the backend's store into a state that
 * the pick-up refuses, drives the unlock through the view model and then checks the reported
 * result and the stored lock.
 */
package app.booking2

import android.app.Application
import android.content.Context
import api.msc.client.MscApiClient
import app.auth.providers.DatabaseModule
import app.auth3.AuthGateway
import app.auth7.AuthRepositoryImpl
import app.booking9.BookingRepositoryImpl
import app.favorites.BookingRepository
import app.msc.service.BillingApi
import app.msc.service.BookingDoorApi
import app.msc.service.BookingService
import app.msc.service.BookingVehicleApi
import app.net.pinning.PinnedClientFactory
import app.prefs.SharedPrefs
import com.quavatra.biz.api.msc.model.BookingState
import com.quavatra.biz.api.msc.model.VehicleRentalState
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import testsupport.errorHandlerOn

/**
 * The pick-up's refusal: the unlock screen's "Unlock" (UnlockStateChecker on view model 108) first picks the
 * vehicle up (BookingSubmitLambda, PUT pickupVehicle); one picked up already is refused there and not opened (the
 * pick-up and open by taps: CarRentalByTapsTest); DI case of RentalBookingChecker.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UnlockVehicleTest {
    private val application = RuntimeEnvironment.getApplication()
    private val schema = DatabaseModule.provideConfigurationSchema(application)
    /**
     * The server takes its port from the configured URL, so the client built next reaches it with
     * no URL rewrite.
     */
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
    /**
     * Gets the booking repository as its last argument, so the vehicle actions work on the same
     * bookings, database and prefs.
     */
    private val rentals = BookingRepository(
        AuthGateway(auth), client.createService(BookingVehicleApi::class.java) as BookingVehicleApi, errorHandlerOn(client), bookings
    )

    /**
     * Runs after each test, since every instance builds its own database and server in its field
     * initializers.
     */
    @After
    fun stop() {
        database.close()
        backend.stop()
    }

    /** As the screen's button: the view model's event is true on success, else its state turns UnlockFailedState. */
    private fun unlock(viewModel: BookingViewModel, id: String): Boolean = runBlocking {
        // UNDISPATCHED starts collecting at once, before check runs, so an event emitted during
        // the check is not missed; first() takes only that one event.
        val event = async(start = CoroutineStart.UNDISPATCHED) { viewModel.eventFlow.first() }
        UnlockStateChecker(viewModel, id).check()
        // A failed state answers false at once and cancels the waiting collector, which
        // runBlocking would otherwise wait on forever. Otherwise the event is awaited for up to
        // five seconds, and a timeout counts as false.
        if (viewModel.state.value is UnlockFailedState) false.also { event.cancel() }
        else withTimeoutOrNull(5_000) { event.await() } ?: false
    }

    @Test
    fun aCarPickedUpAlreadyIsNotPickedUpAgain() {
        runBlocking { auth.signInWithEmail("alex@example.org", "moves-pass-1") }
        // first takes the earliest compact-car booking of the user in the store. The apply turns
        // it into an open, in-use, locked rental that ends two hours after the store's clock.
        val booking = backend.store.bookings.values.first { it.userId == "u-alex" && it.catalogId == "car-compact-1" }.apply {
            state = BookingState.OPEN
            rentalState = VehicleRentalState.IN_USE
            locked = true
            // Uses the store's own clock, so the end lies ahead of the backend's notion of now.
            end = backend.store.now().plusHours(2)
        }
        // The stand-in refuses the pick-up, and the screen shows the unlock error; the car stays locked.
        assertEquals(false, unlock(BookingViewModel(bookings, rentals), booking.id))
        // Reads back the same store object that was edited above, so any change the backend made
        // to its lock would show here.
        assertEquals(true, booking.locked)
    }
}
