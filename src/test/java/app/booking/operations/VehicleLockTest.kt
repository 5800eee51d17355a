package app.booking.operations

import androidx.lifecycle.viewModelScope
import app.auth7.AuthRepositoryImpl
import app.billing.result.TspSuccessMaybe
import app.booking4.BookingDetailViewModel
import app.di2.AppComponent
import app.di2.ProviderBindings
import app.di2.ServiceFactory
import com.quavatra.biz.api.msc.model.VehicleRentalState
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import start.ShadowProviderInstaller
import stubs.backend.BackendServer
import testsupport.idleUntil
import testsupport.runningCarRental

/**
 * During a car rental whose booking the detail has loaded (view model 11), the lock sheet's view model (61)
 * is started on the booking as the sheet starts it (SetNameContinuation): with the Bluetooth permissions granted it
 * locks the car online (VehicleLockCoroutine, PUT bookings/{id}/lock) and reports that the rental can now be ended.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class VehicleLockTest {
    @Test
    fun theRentedCarIsLockedOnline() {
        val backend = BackendServer.start()
        try {
            val app = RuntimeEnvironment.getApplication()
            val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
            runBlocking { (component.authProvider.get() as AuthRepositoryImpl).signInWithEmail("alex@example.org", "moves-pass-1") }
            // A car picked up and opened an hour ago: its rental runs, the car is unlocked.
            val car = backend.store.runningCarRental(locked = false)
            val detail = ServiceFactory(component, ProviderBindings(component, null), 11).get() as BookingDetailViewModel
            detail.loadBooking(car.id, true)
            idleUntil { detail.bookingData != null }

            shadowOf(app).grantPermissions("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT")
            val sheet = ServiceFactory(component, ProviderBindings(component, null), 61).get() as BookingOperationViewModel
            @Suppress("UNCHECKED_CAST")
            sheet.viewModelScope.launch(block = SetNameContinuation(sheet, car.id, null) as suspend CoroutineScope.() -> Unit)
            idleUntil { sheet.status.value is TspSuccessMaybe }

            val locked = sheet.status.value as TspSuccessMaybe
            assertEquals(car.tspId, locked.tspId)
            assertTrue(locked.endRentalPossible)
            assertEquals(car.id, sheet.bookingId)
            assertEquals(true, car.locked)
            assertEquals(VehicleRentalState.IN_USE, car.rentalState)
        } finally {
            backend.stop()
        }
    }
}
