package app.trip3

import android.app.Application
import android.view.View
import app.auth7.AuthRepositoryImpl
import app.booking9.BookingRepositoryImpl
import app.di2.ProviderBindings
import app.di2.ServiceFactory
import app.favorites.ProductService
import app.store3.FetchPolicy
import com.quavatra.android.fluidhub.ui.feature.product.custom.CarSeatsView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.AppUnderTest
import testsupport.idleUntil

/**
 * A booked trip on the legacy trip screen's view model (104, from the app's own component; the screen,
 * TripDetailActivity, is out of the build): the booking's trip (GET bookings/{id}/trip) is paged with its legs, and
 * the app bar's refresh shows the updated trip (GET bookings/{id}/trip/updated) and ends the updating state.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TripDetailTest {
    private val app = AppUnderTest()
    private val component = app.component

    @After
    fun stop() = app.stop()

    @Test
    fun bookedTripIsPagedAndRefreshed() {
        val bookings = component.bookingProvider.get() as BookingRepositoryImpl
        val trip = runBlocking {
            (component.authProvider.get() as AuthRepositoryImpl).signInWithEmail("alex@example.org", "moves-pass-1")
            val ride = (component.productServiceProvider.get() as ProductService).getAirportTaxiProduct("taxi-airport-city", "OS123")!!
            bookings.requestBookingAnnouncement(ride.productReference!!, null, null, null)
            bookings.loadBookingTrip(app.backend.store.bookings.values.maxBy { it.created }.id, FetchPolicy.Cache)!!
        }
        val bookingId = app.backend.store.bookings.values.maxBy { it.created }.id
        val viewModel = ServiceFactory(component, ProviderBindings(component, null), 104).get() as TripViewModel
        viewModel.loadTrip(bookingId, listOf(trip))
        idleUntil { viewModel.tripList.value != null }
        val page = viewModel.tripList.value!!.single()
        assertEquals(trip.identifier, page.tripDto.trip.identifier)
        assertTrue(page.legListItems.isNotEmpty())

        viewModel.refreshTrip()
        assertEquals(true, viewModel.updating.value)
        idleUntil { viewModel.updating.value == false && viewModel.tripList.value!!.single().tripDto.trip.identifier != trip.identifier }
        val updated = viewModel.tripList.value!!.single().tripDto.trip
        assertNotEquals(trip.identifier, updated.identifier)
        assertEquals(app.backend.store.trips.getValue("booking-$bookingId").trip.identifier, updated.identifier)
    }

    /** A ride leg's seats are hidden while neither count is known, and shown again once the counts come. */
    @Test
    fun rideSeatsShowAgainWithTheirCounts() {
        val seats = CarSeatsView(RuntimeEnvironment.getApplication())
        seats.setSeatCounts(null, null)
        seats.setSeatCounts(2, 4)
        assertEquals(View.VISIBLE, seats.visibility)
    }
}
