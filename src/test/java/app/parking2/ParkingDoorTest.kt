package app.parking2

import app.auth7.AuthRepositoryImpl
import app.booking4.BookingDetailViewModel
import app.booking5.OpenDoorState
import app.di2.AppComponent
import app.di2.ProviderBindings
import app.di2.ServiceFactory
import app.ui.event.Share
import app.ui.event.Toggle
import com.quavatra.biz.api.msc.model.BookingState
import com.quavatra.biz.api.msc.model.ProductType
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import start.ShadowProviderInstaller
import stubs.backend.BackendServer
import testsupport.idleUntil

/**
 * Job 9.5: a garage booking's parking card (the booking detail's view model 11; its host, the legacy booking detail,
 * is off the spine) opens the entry door (PUT bookings/{id}/openDoor), and its end-parking button asks the detail for
 * the stop-parking sheet (Share), whose load stops the parking at the exit (PUT bookings/{id}/stopParking): the parking
 * is charged and the detail is told to reload (Toggle).
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class ParkingDoorTest {
    @Test
    fun theEntryOpensAndTheParkingStopsAtTheExit() {
        val backend = BackendServer.start()
        try {
            val app = RuntimeEnvironment.getApplication()
            val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
            runBlocking { (component.authProvider.get() as AuthRepositoryImpl).signInWithEmail("alex@example.org", "moves-pass-1") }
            // Alex's garage booking, running and not yet entered.
            val parking = backend.store.bookings.values.first { it.userId == "u-alex" && it.type == ProductType.PARKING }.apply {
                state = BookingState.OPEN; completionReason = null; end = backend.store.now().plusHours(2)
                parkingStarted = null; parkingEnded = null; charged = false; effectiveCosts = null
            }
            val detail = ServiceFactory(component, ProviderBindings(component, null), 11).get() as BookingDetailViewModel
            detail.loadBooking(parking.id, true)
            idleUntil { detail.navigationState.value != null }
            val card = detail.navigationState.value!!
            assertEquals("City Parking", card.tspTitle)
            assertEquals(listOf("entry-1", "exit-1"), card.bookingData.booking.priveRex.parkingDetails?.doors?.map { it.identifier })

            detail.onOpenDoor("entry-1")
            assertEquals(OpenDoorState(true, "entry-1"), detail.openDoorResult.value)
            idleUntil { detail.openDoorResult.value == OpenDoorState(false, null) }
            assertNotNull(parking.parkingStarted)
            assertEquals("Done.", app.getString(detail.snackbarEvents.value!!.value.delayMillis!!))

            detail.onEndParkingClick("exit-1")
            val share = detail.navigationEvents.value!!.value as Share
            assertEquals(listOf(parking.id, "exit-1"), listOf(share.title, share.text))
            // The sheet's load (StopParkingSheet.SheetContent) with the ids the Share carries.
            detail.loadStopParking(share.title, share.text)
            idleUntil { detail.stopParkingState.value?.isLoading == false }
            assertFalse(detail.stopParkingState.value!!.isError)
            assertNotNull(parking.parkingEnded)
            assertEquals(BookingState.COMPLETED, parking.state)
            assertEquals(true, (detail.navigationEvents.value!!.value as Toggle).enabled)
        } finally {
            backend.stop()
        }
    }
}
