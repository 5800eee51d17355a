package app.rental.ui

import android.content.Intent
import app.auth7.AuthRepositoryImpl
import app.di2.AppComponent
import com.quavatra.android.fluidhub.ui.feature.booking.all.detail.unified.activity.BookingDetailActivity
import com.quavatra.biz.api.msc.model.ProductType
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
import start.Device
import start.ShadowBitmapDescriptorFactory
import start.ShadowLocationServices
import start.ShadowMapRenderer
import start.ShadowProviderInstaller
import start.StartDriver
import stubs.backend.BackendServer
import stubs.backend.BookingRec
import stubs.backend.Products

/**
 * The vehicle lock by taps: during a bike's rental, its booking detail's rental card offers Lock, whose lock sheet
 * (BluetoothLockFragment) locks the bike over Bluetooth through the lock SDK and confirms it at the backend with the
 * phone's position (PUT bookings/{id}/lock): the sheet says so and offers End rental.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(
    qualifiers = "w411dp-h891dp-xhdpi",
    shadows = [ShadowProviderInstaller::class, ShadowMapRenderer::class, ShadowBitmapDescriptorFactory::class, ShadowLocationServices::class],
    instrumentedPackages = ["com.google.android.gms.security", "com.google.android.gms.maps", "com.google.android.gms.location"],
)
class LockSheetTest {
    @Test
    fun theSheetLocksTheBike() {
        val backend = BackendServer.start()
        val driver = StartDriver()
        try {
            val app = RuntimeEnvironment.getApplication()
            Device.setUp(app)
            val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
            runBlocking { (component.authProvider.get() as AuthRepositoryImpl).signInWithEmail("alex@example.org", "moves-pass-1") }
            // Bike 101, taken at the Opera ten minutes ago and ridden unlocked; the phone is beside it.
            val store = backend.store
            val bike = store.catalog.getValue("bike-101")
            val now = store.now().minusMinutes(10)
            val ride = BookingRec(store.nextId("b"), "u-alex", bike.tspId, bike.id, ProductType.VEHICLE_ON_DEMAND, Products(store).listed(bike),
                now, now, null, 0.0, "ba-alex-private", null, null, null, null).apply {
                rentalState = VehicleRentalState.IN_USE; locked = false; pickupTime = now
            }
            store.bookings[ride.id] = ride
            ShadowLocationServices.place(48.2025, 16.3695)

            driver.launch(Intent(app, BookingDetailActivity::class.java).putExtra("bookingId", ride.id))
            listOf("wait:Bike 101 in use", "tap:Lock", "allow", "idle:1000", "allow", "wait:The vehicle is locked.").forEach { driver.perform(it) }
            assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("The vehicle is locked.", "End rental")))
            assertEquals(true, ride.locked)
            assertEquals(VehicleRentalState.PAUSED, ride.rentalState)
        } finally {
            driver.close()
            backend.stop()
        }
    }
}
