package app.rental.ui

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.auth7.AuthRepositoryImpl
import app.booking4.BookingDetailViewModel
import app.di2.AppComponent
import app.di2.ProviderBindings
import app.di2.ServiceFactory
import com.quavatra.android.fluidhub.ui.feature.booking.all.detail.unified.rental.end.EndRentalActivity
import dagger.hilt.internal.GeneratedComponentManager
import android.content.Intent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import start.ShadowProviderInstaller
import start.nodes
import start.viewTree
import stubs.backend.BackendServer
import testsupport.idleUntil
import testsupport.runningCarRental

/**
 * Job 9.2: the lock sheet's content (BluetoothLockFragment's, opened for "lock" on a running car rental whose booking
 * the detail has loaded) locks the car through its view model and shows it locked, with End rental.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class LockSheetTest {
    @Test
    fun theSheetLocksTheCar() {
        val backend = BackendServer.start()
        try {
            val app = RuntimeEnvironment.getApplication()
            val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
            runBlocking { (component.authProvider.get() as AuthRepositoryImpl).signInWithEmail("alex@example.org", "moves-pass-1") }
            val car = backend.store.runningCarRental(locked = false)
            val detail = ServiceFactory(component, ProviderBindings(component, null), 11).get() as BookingDetailViewModel
            detail.loadBooking(car.id, true)
            idleUntil { detail.bookingData != null }
            shadowOf(app).grantPermissions("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT")

            val host = Robolectric.buildActivity(EndRentalActivity::class.java, Intent(app, EndRentalActivity::class.java).putExtra("bookingId", car.id)).setup().get()
            host.setContentView(ComposeView(host).apply {
                setContent { BluetoothLockSheet(car.id, mutableStateOf("lock"), mutableStateOf(true), {}, {}, {}) }
            })
            fun texts() = viewTree(host.window.decorView).filterIsInstance<ViewRootForTest>()
                .flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
                .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
            idleUntil { "The vehicle is locked." in texts() }
            assertEquals(true, car.locked)
            assertEquals(true, "End rental" in texts())
        } finally {
            backend.stop()
        }
    }
}
