package com.quavatra.android.fluidhub.ui.feature.booking.all.detail.unified.rental.end

import android.content.Intent
import app.auth7.AuthRepositoryImpl
import app.di2.AppComponent
import com.quavatra.android.fluidhub.ui.feature.booking.all.detail.unified.activity.BookingDetailActivity
import com.quavatra.biz.api.msc.model.BookingState
import com.quavatra.biz.api.msc.model.VehicleRentalState
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import start.ShadowBitmapDescriptorFactory
import start.ShadowMapRenderer
import start.ShadowProviderInstaller
import start.StartDriver
import stubs.backend.BackendServer

/**
 * A car rental by taps: a reserved car's booking detail offers "Start rental", whose unlock screen picks the
 * car up (PUT pickupVehicle) and opens it (PUT toggleLock); back on the detail, "End rental" opens the end-rental
 * screen, whose button works once the switch is slid on and returns the car (PUT returnVehicle): the detail then
 * shows the charged total.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(
    qualifiers = "w411dp-h891dp-xhdpi",
    shadows = [ShadowProviderInstaller::class, ShadowMapRenderer::class, ShadowBitmapDescriptorFactory::class],
    instrumentedPackages = ["com.google.android.gms.security", "com.google.android.gms.maps"],
)
class CarRentalByTapsTest {
    @Test
    fun theCarIsPickedUpOpenedAndReturned() {
        val backend = BackendServer.start()
        val driver = StartDriver()
        try {
            val app = RuntimeEnvironment.getApplication()
            val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
            runBlocking { (component.authProvider.get() as AuthRepositoryImpl).signInWithEmail("alex@example.org", "moves-pass-1") }
            // Alex's car booking, reserved and running for two more hours.
            val car = backend.store.bookings.values.first { it.userId == "u-alex" && it.catalogId == "car-compact-1" }.apply {
                state = BookingState.OPEN; completionReason = null; rentalState = VehicleRentalState.RESERVED
                locked = true; pickupTime = null; returnTime = null; end = backend.store.now().plusHours(2)
            }

            driver.launch(Intent(app, BookingDetailActivity::class.java).putExtra("bookingId", car.id))
            listOf("wait:Start rental", "tap:Start rental", "wait:Unlock", "tap:Unlock", "wait:The vehicle is unlocked.").forEach { driver.perform(it) }
            assertEquals(VehicleRentalState.IN_USE, car.rentalState)
            assertEquals(false, car.locked)

            listOf("back", "wait:End rental", "tap:End rental", "wait:E-mail support", "tap:End rental").forEach { driver.perform(it) }
            // The end button does nothing until the switch is slid on.
            assertEquals(VehicleRentalState.IN_USE, car.rentalState)
            listOf("tapid:endRentalSwitchCompat", "tap:End rental", "wait:Total").forEach { driver.perform(it) }
            assertEquals(VehicleRentalState.RETURNED, car.rentalState)
            assertEquals(BookingState.COMPLETED, car.state)
            // The booked time is charged.
            assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("Total", "€%.2f".format(java.util.Locale.US, car.price))))
        } finally {
            driver.close()
            backend.stop()
        }
    }
}
