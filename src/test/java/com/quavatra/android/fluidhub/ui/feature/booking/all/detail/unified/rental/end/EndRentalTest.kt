package com.quavatra.android.fluidhub.ui.feature.booking.all.detail.unified.rental.end

import android.widget.Button
import androidx.fragment.app.FragmentActivity
import app.auth7.AuthRepositoryImpl
import app.booking4.BookingDetailViewModel
import app.debug.NavigationDispatcher
import app.di2.AppComponent
import app.di2.ProviderBindings
import app.di2.ServiceFactory
import app.ui.binding2.TripSettingsBinding
import com.quavatra.biz.api.msc.model.BookingState
import com.quavatra.biz.api.msc.model.VehicleRentalState
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import start.ShadowProviderInstaller
import start.viewTree
import stubs.backend.BackendServer
import testsupport.idleUntil
import testsupport.runningCarRental

/**
 * Job 9.4: a running car rental's card (view model 11) offers "End rental", whose event the navigator answers with
 * the end-rental screen for the booking; there the end button stays off until the switch is slid on, and its tap
 * returns the vehicle (PUT bookings/{id}/returnVehicle): the rental ends and the screen closes.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class EndRentalTest {
    @Test
    fun slidingToConfirmEndsTheRental() {
        val backend = BackendServer.start()
        try {
            val app = RuntimeEnvironment.getApplication()
            val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
            runBlocking { (component.authProvider.get() as AuthRepositoryImpl).signInWithEmail("alex@example.org", "moves-pass-1") }
            // A car picked up an hour ago and locked again: its rental runs.
            val car = backend.store.runningCarRental(locked = true)

            val card = ServiceFactory(component, ProviderBindings(component, null), 11).get() as BookingDetailViewModel
            card.loadBooking(car.id, true)
            idleUntil { card.infoCard.value?.onEndRentalClick != null }
            card.infoCard.value!!.onEndRentalClick!!()
            val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            NavigationDispatcher(host).navigate(card.navigationEvents.value!!.value)
            val screen = Robolectric.buildActivity(EndRentalActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
            assertEquals(car.id, screen.bookingId)

            val binding = screen.binding as TripSettingsBinding
            fun endButton() = viewTree(binding.goButton).filterIsInstance<Button>().single { it.text == "End rental" }
            idleUntil { binding.mDirtyFlags == 0L }
            assertFalse(endButton().isEnabled)
            binding.switchCompat.performClick()
            idleUntil { endButton().isEnabled }
            endButton().performClick()

            idleUntil { screen.isFinishing }
            assertTrue(screen.isFinishing)
            assertEquals(VehicleRentalState.RETURNED, car.rentalState)
            assertEquals(BookingState.COMPLETED, car.state)
        } finally {
            backend.stop()
        }
    }
}
