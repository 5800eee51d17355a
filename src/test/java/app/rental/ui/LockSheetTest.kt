package app.rental.ui

import android.content.Intent
import android.os.Bundle
import app.auth7.AuthRepositoryImpl
import app.debug.NavigationDispatcher
import app.di2.AppComponent
import com.quavatra.android.fluidhub.ui.feature.booking.all.detail.unified.activity.BookingDetailActivity
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import start.ShadowBitmapDescriptorFactory
import start.ShadowMapRenderer
import start.ShadowProviderInstaller
import start.StartDriver
import stubs.backend.BackendServer
import testsupport.runningCarRental

/**
 * Job 9.2: over a running car rental's booking detail, the lock sheet (BluetoothLockFragment, added by the detail's
 * navigator as the rental card's Lock adds it) locks the car through its view model (61) and shows it locked, with
 * End rental.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(
    qualifiers = "w411dp-h891dp-xhdpi",
    shadows = [ShadowProviderInstaller::class, ShadowMapRenderer::class, ShadowBitmapDescriptorFactory::class],
    instrumentedPackages = ["com.google.android.gms.security", "com.google.android.gms.maps"],
)
class LockSheetTest {
    @Test
    fun theSheetLocksTheCar() {
        val backend = BackendServer.start()
        val driver = StartDriver()
        try {
            val app = RuntimeEnvironment.getApplication()
            val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
            runBlocking { (component.authProvider.get() as AuthRepositoryImpl).signInWithEmail("alex@example.org", "moves-pass-1") }
            val car = backend.store.runningCarRental(locked = false)
            shadowOf(app).grantPermissions("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT")

            driver.launch(Intent(app, BookingDetailActivity::class.java).putExtra("bookingId", car.id))
            driver.perform("wait:City Cars")
            val detail = driver.current as BookingDetailActivity
            (detail.navigator as NavigationDispatcher).addFragment(BluetoothLockFragment().apply {
                arguments = Bundle().apply {
                    putString("booking_id", car.id)
                    putString("operation", "lock")
                    putBoolean("is_bluetooth_lock", false)
                }
            }, "unlock_vehicle_on_demand_fragment")
            driver.perform("wait:The vehicle is locked.")
            assertEquals(true, car.locked)
            assertTrue("End rental" in driver.texts())
        } finally {
            driver.close()
            backend.stop()
        }
    }
}
