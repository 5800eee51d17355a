package com.quavatra.android.fluidhub.ui.feature.product.rentalselection

import android.app.Application
import androidx.fragment.app.FragmentActivity
import app.auth7.AuthRepositoryImpl
import app.booking.BookingViewModel
import app.booking.DatePickerActiveState
import app.booking.LoadingState
import app.booking.PeriodDayStep
import app.booking.ProductDateSetupCoroutine
import app.booking.SelectEndState
import app.booking.SelectStartState
import app.booking.SelectionStepAction
import app.debug.NavigationDispatcher
import app.di2.ProviderBindings
import app.di2.ServiceFactory
import app.ui.event.CreateBooking
import app.ui.event.ProductSelection2
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.AppUnderTest
import testsupport.idleUntil

/**
 * A car's details (ProductSelection2, the product row's details button) open the rental period screen; its
 * view model (87, from the app's own component) starts on the next free hour, the period is moved a day on and
 * continued to its end, moved a day on again and continued, and the car is then asked for that period
 * (GET products/vehicle) and handed on to the booking (CreateBooking with the car's reference); the first period, on
 * the same day, can be asked for too.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RentalPeriodTest {
    private val app = AppUnderTest()
    private val component = app.component

    @After
    fun stop() = app.stop()

    @Test
    fun aCarsDetailsOpenTheRentalPeriodWhoseChosenPeriodIsBooked() {
        runBlocking { (component.authProvider.get() as AuthRepositoryImpl).signInWithEmail("alex@example.org", "moves-pass-1") }
        val viewModel = ServiceFactory(component, ProviderBindings(component, null), 87).get() as BookingViewModel
        val car = runBlocking { viewModel.productProvider.getProductById("car-compact-1") }!!

        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        NavigationDispatcher(host).navigate(ProductSelection2(car))
        assertEquals(RentalPeriodDateSelectionActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)

        runBlocking { ProductDateSetupCoroutine(viewModel, car).invoke(this) }
        val first = viewModel.state.value.details as SelectStartState
        PeriodDayStep(viewModel, true)()
        val start = viewModel.state.value.details.selectedStart
        assertEquals(first.selectedStart.plusDays(1), start)
        SelectionStepAction(viewModel)()
        assertTrue(viewModel.state.value.details is SelectEndState)
        PeriodDayStep(viewModel, true)()
        val end = viewModel.state.value.details.selectedEnd
        assertEquals(start.plusHours(1).plusDays(1), end)

        SelectionStepAction(viewModel)()
        assertTrue(viewModel.state.value.details is LoadingState)
        idleUntil { viewModel.navigationEvents.value != null }
        val booked = (viewModel.navigationEvents.value!!.value as CreateBooking).product!!
        assertEquals("car-compact-1", booked.identifier)
        assertNotNull(booked.productReference)
        // The period is asked for in minutes (the first selection keeps the seconds of now).
        assertEquals(start.truncatedTo(ChronoUnit.MINUTES), booked.vehicleDetails!!.bookingStartTime!!.toLocalDateTime())
        assertTrue((viewModel.state.value as DatePickerActiveState).details is SelectEndState)
        // A same-day period, picked on the device's clock in its zone (the host's UTC, the city's Vienna), is bookable.
        val today = runBlocking { viewModel.productProvider.getBookableProduct("car-compact-1", first.selectedStart, first.selectedStart.plusHours(1)) }
        assertEquals(null, today.error)
    }
}
