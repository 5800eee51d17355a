/*
 * Drives a whole damage report through the running app against a local stub backend, then checks
 * what that backend stored. The test writes a red PNG to a temp file, which the driver hands back
 * when the app asks for a file. It then signs in, seeds a locked running rental, loads its booking
 * card, fires the card's key action and replays the resulting navigation event in a bare host
 * activity. Scripted driver steps walk the report screens. The finally block closes the driver,
 * stops the backend and deletes the temp file even when a step or assertion throws.
 */
package app.damage

import androidx.fragment.app.FragmentActivity
import app.booking4.BookingDetailViewModel
import app.debug.NavigationDispatcher
import app.di2.ProviderBindings
import app.di2.ServiceFactory
import android.graphics.Bitmap
import android.graphics.Color
import app.auth7.AuthRepositoryImpl
import app.di2.AppComponent
import com.quavatra.biz.api.msc.model.GreenwheelsDamageType
import dagger.hilt.internal.GeneratedComponentManager
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import start.ShadowProviderInstaller
import start.StartDriver
import stubs.backend.BackendServer
import testsupport.idleUntil
import testsupport.runningCarRental

/**
 * During a car rental, the rental card's key action (view model 11) opens the vehicle's damage check, whose
 * "Report damage" moves the check to its report step; the damaged part, the type and a photo (picked on the device and cropped on the photo screen) go to the backend
 * (SubmitTorreTixJob), and the check shows the part among the damages with the report sent.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class DamageReportTest {
    @Test
    fun aDentWithItsPhotoIsReported() {
        val backend = BackendServer.start()
        // A 320 by 240 bitmap filled red and compressed as PNG at quality 100 gives the upload
        // real bytes, which the last backend assertion checks are not empty.
        val photo = File.createTempFile("dent", ".png").apply {
            outputStream().use { Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // With pick set, the driver answers the app's file-choosing step with this file, so no
        // real picker is needed.
        val driver = StartDriver(pick = photo)
        try {
            val app = RuntimeEnvironment.getApplication()
            val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
            // Signing in comes before the card loads, so the booking and damage requests run with
            // a session.
            runBlocking { (component.authProvider.get() as AuthRepositoryImpl).signInWithEmail("alex@example.org", "moves-pass-1") }
            // The rental is seeded in the stub store. Its id is what the card loads below.
            val car = backend.store.runningCarRental(locked = true)

            // The cast throws ClassCastException if the factory's case 11 builds another type.
            val card = ServiceFactory(component, ProviderBindings(component, null), 11).get() as BookingDetailViewModel
            card.loadBooking(car.id, true)
            // The looper is paused, so idleUntil has to run it until the header carries a key
            // action. Reading it earlier would hit the null assertions on the next line.
            idleUntil { card.header.value?.keyActionButtonItem != null }
            card.header.value!!.keyActionButtonItem!!.onClick()
            // A bare FragmentActivity is enough to host NavigationDispatcher. The activity it
            // starts is then read from the host's shadow and handed to the driver.
            val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            NavigationDispatcher(host).navigate(card.navigationEvents.value!!.value)
            driver.launch(shadowOf(host).nextStartedActivity)
            // Each step is a "kind:argument" string run in order, so a "wait:" step keeps later
            // taps from racing the screen they need.
            listOf("wait:Report damage", "tap:Report damage", "tap:left", "tap:Dent", "tap:Add photo", "tap:Choose file", "idle:1500",
                "tapid:takePhotoImageButton", "wait:Remove", "tap:Send report", "wait:Your damage report is sent.").forEach { driver.perform(it) }

            // getValue throws NoSuchElementException when the catalog entry has no damage under
            // "left", so a report that never arrived fails here.
            val reports = backend.store.catalog.getValue("car-compact-1").damage.getValue("left")
            // single() also fails if more than one report was stored for the part.
            assertEquals(listOf(GreenwheelsDamageType.DENT), reports.single().types)
            assertTrue(backend.store.files.getValue(reports.single().fileReference).bytes.isNotEmpty())
            // After sending, the damaged part's name must be among the texts the driver can see.
            assertTrue(driver.texts().contains("left"))
        } finally {
            driver.close()
            backend.stop()
            photo.delete()
        }
    }
}
