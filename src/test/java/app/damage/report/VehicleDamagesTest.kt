/*
 * Reads the vehicle-damage screen's state straight from its view model, over booking repositories
 * built by hand on a stub backend. Fields are created in declaration order for each test instance.
 * The configuration schema has to exist before its URL is read, and the backend has to be
 * listening before any client call. The database and backend are released in stop. screenState
 * builds a fresh view model on every call and runs its fetch to completion, so each result
 * reflects the backend at that moment, including damages reported in between.
 */
package app.damage.report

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
import com.quavatra.biz.api.msc.model.GreenwheelsDamageType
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

/**
 * The vehicle-damage screen loads the booking's vehicle image, its parts and the damages reported
 * (fetchTorreTixContinuation on view model 110, RentalBookingChecker); a damage reported with a photo shows there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VehicleDamagesTest {
    private val application = RuntimeEnvironment.getApplication()
    private val schema = DatabaseModule.provideConfigurationSchema(application)
    /**
     * The stub listens on the configured URL's own port, so the client below reaches it without
     * changing the URL.
     */
    private val backend = BackendServer.start(java.net.URI(schema.webservice.bizURL).port)
    /**
     * The pinned client is built with an empty pin list.
     */
    private val client = MscApiClient(schema.webservice.bizURL, PinnedClientFactory.buildClient(application.cacheDir, emptyList()))
    private val auth = AuthRepositoryImpl(schema.users, schema, DatabaseModule.provideGuestModePrefs(application))
    private val database = DatabaseModule.provideDatabase(application)
    /**
     * The booking repository shares the auth gateway, the error handler and the database with the
     * rest of the test. Its preferences are the app's default-named file, packageName plus
     * "_preferences".
     */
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
     * The rental repository wraps the booking repository. Both the view model and reportDamage go
     * through it.
     */
    private val rentals = BookingRepository(
        AuthGateway(auth), client.createService(BookingVehicleApi::class.java) as BookingVehicleApi, errorHandlerOn(client), bookings
    )

    @After
    fun stop() {
        database.close()
        backend.stop()
    }

    /**
     * runBlocking returns only after fetchTorreTixContinuation finishes, so stateFlow.value is the
     * state that fetch left, not an earlier one.
     */
    private fun screenState(bookingId: String): DamageState = runBlocking {
        val viewModel = TorreTixViewModel(rentals, AuthGateway(auth))
        fetchTorreTixContinuation(viewModel, bookingId)
        viewModel.stateFlow.value
    }

    @Test
    fun partsAndReportedDamagesAreShown() {
        runBlocking { auth.signInWithEmail("alex@example.org", "moves-pass-1") }
        // The seeded booking is picked by user and catalog entry. It is then set to OPEN with an
        // end two hours after the store's own clock before the screen loads.
        val car = backend.store.bookings.values.first { it.userId == "u-alex" && it.catalogId == "car-compact-1" }
        car.state = BookingState.OPEN
        car.end = backend.store.now().plusHours(2)
        // The cast fails the test with ClassCastException if the load ended in any other state.
        val shown = screenState(car.id) as CheckForDamages
        assertEquals(listOf("front", "left", "right", "rear"), shown.vehicleImages.single().parts!!.map { it.identifier })
        // Before any report, the damaged parts are null, not an empty list.
        assertEquals(null, shown.damagedParts)

        val photo = byteArrayOf(1, 2, 3)
        // reportDamage returns true for the upload. The first value of the damage-type enum is
        // used.
        assertTrue(runBlocking { rentals.reportDamage(car.id, "left", GreenwheelsDamageType.values().first(), DamagePhoto(3, "scratch.jpg", photo), "A scratch") })
        // The second screenState call fetches again, so the new report has to come back from the
        // backend.
        val reported = (screenState(car.id) as CheckForDamages).damagedParts!!.single()
        assertEquals("left", reported.partId)
        // contentEquals compares the stored bytes with the sent ones. Using == on arrays would
        // only compare identity.
        assertTrue(backend.store.files.getValue(reported.damageReports!!.single().fileReference).bytes.contentEquals(photo))

        // A booking without a vehicle (the parking garage): nothing to load, the screen shows the failure.
        val parking = backend.store.bookings.values.first { it.userId == "u-alex" && it.catalogId == "garage-opera-parking" }
        // DamageLoadFailed is compared by equality with the whole state.
        assertEquals(DamageLoadFailed, screenState(parking.id))
    }
}
