/*
 * Drives two feedback flows through the app's screens under Robolectric and checks what the
 * BackendServer received. Each test starts its own server and StartDriver, signs in through the
 * Hilt-generated AppComponent, and launches an activity. It then runs a scripted list of wait,
 * tap, type and idle steps. Finally it reads the single stored submission as a form key and a map
 * of fields. A try/finally closes the driver and stops the server even if a step or assertion
 * fails. The first flow also hands the driver a temporary PNG to pick and checks that the upload
 * arrived with bytes.
 */
package app.feedback

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import app.auth7.AuthRepositoryImpl
import app.di2.AppComponent
import com.quavatra.android.fluidhub.ui.feature.news.services.NewsListActivity
import dagger.hilt.internal.GeneratedComponentManager
import java.io.File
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
import start.ShadowProviderInstaller
import start.StartDriver
import stubs.backend.BackendServer

/**
 * A news entry's menu opens the feedback form of its channel, filled from the account; a category, the
 * description and a picked photo are sent to the channel's feedback form, and the form thanks the user. The News tab's
 * channel row opens the same form for the channel itself.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class FeedbackFormTest {
    @Test
    fun feedbackOnANewsEntryIsSentWithAPhoto() {
        val photo = File.createTempFile("photo", ".png").apply {
            // A 320x240 bitmap filled red is compressed to PNG so the picker gets a real image
            // file. The quality value of 100 is ignored for PNG, which is lossless.
            outputStream().use { Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
            deleteOnExit()
        }
        val backend = BackendServer.start()
        val driver = StartDriver(pick = photo)
        try {
            val app = RuntimeEnvironment.getApplication()
            Device.setUp(app)
            // The sign-in goes through the app's own generated component rather than a separately
            // built repository.
            val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
            // runBlocking waits for the sign-in to finish before any screen is launched.
            runBlocking { (component.authProvider.get() as AuthRepositoryImpl).signInWithEmail("alex@example.org", "moves-pass-1") }

            // The extras open the news entry n-101 directly, in full-screen mode.
            driver.launch(Intent(app, NewsListActivity::class.java).putExtra("show_full_screen", true).putExtra("news_id", "n-101"))
            listOf("wait:Tram 2 diverted this weekend", "idle:1000", "tap:More options", "idle", "tap:Your feedback", "wait:alex@example.org")
                .forEach { driver.perform(it) }
            // The message argument prints every visible text if the check fails.
            assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("City news", "Regarding Tram 2 diverted this weekend", "Berger")))

            // The wait for ".jpg (" holds until an attachment entry is listed. Only then is the
            // form sent.
            listOf("tap:App feedback", "type:Regarding=The diversion signs at Opera are missing", "tap:Choose file", "idle:1500",
                "tapid:takePhotoImageButton", "wait:.jpg (", "tap:Send feedback", "wait:Thank you for your feedback.").forEach { driver.perform(it) }

            // Sent under the channel's feedback form, with the account's contact details.
            val (form, fields) = backend.store.feedback.single()
            // The stored form key ends with the signed-in account's id, u-alex, after a colon.
            assertEquals("feedback-general:u-alex", form)
            assertEquals("APP_FEEDBACK", fields["category"])
            assertEquals("The diversion signs at Opera are missing", fields["comments"])
            assertEquals("alex@example.org", fields["email"])
            // The test does not fix which field carries the photo. It passes if any field value
            // names a stored file whose bytes are not empty.
            assertTrue(fields.toString(), fields.values.any { backend.store.files[it]?.bytes?.isNotEmpty() == true })
        } finally {
            // The finally block runs whether or not the steps succeed, so the next test can start
            // its own server and driver.
            driver.close()
            backend.stop()
        }
    }

    /** The News tab's channel row opens the channel's own form; a car damage report goes to its damage form with the plate. */
    @Test
    fun aCarDamageFromTheNewsTabGoesToTheChannelsDamageForm() {
        val backend = BackendServer.start()
        val driver = StartDriver()
        try {
            val app = RuntimeEnvironment.getApplication()
            Device.setUp(app)
            val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
            runBlocking { (component.authProvider.get() as AuthRepositoryImpl).signInWithEmail("alex@example.org", "moves-pass-1") }

            // The package's launch intent opens the main screen. From there the News tab is
            // reached by taps.
            driver.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            listOf("idle:1500", "tap:News", "tap:Your feedback: City news", "wait:alex@example.org", "tap:Car damage",
                "type:Licence plate number=W-123AB", "type:Regarding=Scratch on the rear door", "tap:Send feedback",
                "wait:Thank you for your feedback.").forEach { driver.perform(it) }

            val (form, fields) = backend.store.feedback.single()
            // A car damage report goes to the damage form, under the same account id.
            assertEquals("damage-city:u-alex", form)
            assertEquals("CAR_DAMAGE_REPORT", fields["category"])
            assertEquals("W-123AB", fields["licensePlate"])
        } finally {
            driver.close()
            backend.stop()
        }
    }
}
