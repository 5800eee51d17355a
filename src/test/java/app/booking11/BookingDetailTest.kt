/*
 * Builds the booking repository by hand against a stub backend on the schema's port and reads a
 * booking's product type through BookingDetailViewModel. productTypeOf polls the view model's
 * state while idling the main looper, because work posted to that looper runs only when it is
 * idled. The first test reads twice, the second time with the server stopped.
 */
package app.booking11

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
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import testsupport.errorHandlerOn

/** The booking detail screen picks its content by the booking's product type (view model 15, DI case 29). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BookingDetailTest {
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
     * Returns the first non-null state, or null if the state stays null until the deadline; each
     * call uses a new view model, so no earlier result carries over.
     */
    private fun productTypeOf(id: String, waitMillis: Long = 10_000): Any? {
        val viewModel = BookingDetailViewModel(bookings)
        viewModel.loadProductType(id)
        val deadline = System.currentTimeMillis() + waitMillis
        // Each round idles the main looper and then sleeps 20 ms; the default 10 000 ms allows
        // roughly 500 rounds.
        while (viewModel.readOnlyStateFlow.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return viewModel.readOnlyStateFlow.value
    }

    @Test
    fun productTypeComesFromTheBooking() {
        runBlocking { auth.signInWithEmail("alex@example.org", "moves-pass-1") }
        // first picks any booking of this user and fails if there is none.
        val booking = backend.store.bookings.values.first { it.userId == "u-alex" }
        // The expected type is the stored booking's own type.
        val expected = booking.type
        assertEquals(expected, productTypeOf(booking.id))
        // Read again from the cache: the stored booking answers with the server stopped.
        backend.stop()
        assertEquals(expected, productTypeOf(booking.id))
    }

    @Test
    fun unknownBookingLeavesNoProductType() {
        runBlocking { auth.signInWithEmail("alex@example.org", "moves-pass-1") }
        // Only 2 000 ms, because a null answer keeps the loop running until the deadline.
        assertNull(productTypeOf("no-such-booking", waitMillis = 2_000))
    }
}
