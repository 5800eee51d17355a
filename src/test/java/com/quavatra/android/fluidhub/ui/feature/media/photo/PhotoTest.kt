/*
 * One test that opens SpendingsActivity signed in, taps to the expense screen and on to the photo
 * screen. It answers the recorded photo-picker intent with a 640×480 blue JPEG registered at a
 * content URI, and waits for the crop view to load that image. The primary button then returns to
 * the same expense activity. The test reads the attachment from that activity's
 * ExpenseSubmissionViewModel and checks its bytes and the file label on screen.
 */
package com.quavatra.android.fluidhub.ui.feature.media.photo

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import app.auth.providers.DatabaseModule
import app.auth7.AuthRepositoryImpl
import app.media.ExpenseSubmissionViewModel
import com.quavatra.android.fluidhub.ui.feature.billing.spendings.SpendingsActivity
import com.quavatra.android.fluidhub.ui.feature.billing.spendings.expense.ExpenseSubmissionHostActivity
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
import start.ShadowProviderInstaller
import start.StartDriver
import stubs.backend.BackendServer
import testsupport.idleUntil
import ui.cropper.CropViewBinding
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

/**
 * On the expense screen (opened from the spendings), "Choose file" opens the photo screen with the gallery
 * source; the photo picked there loads in the crop view, and its primary button hands the cropped, compressed photo
 * back to the expense screen, which attaches it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(
    qualifiers = "w411dp-h891dp-xhdpi",
    shadows = [ShadowProviderInstaller::class],
    instrumentedPackages = ["com.google.android.gms.security"],
)
class PhotoTest {
    @Test
    fun pickedPhotoIsCroppedAndAttachedToTheExpense() {
        val app = RuntimeEnvironment.getApplication()
        // The configuration schema is read before the backend starts, because the backend is
        // started on the port of the schema's bizURL so that the app's requests reach it.
        val schema = DatabaseModule.provideConfigurationSchema(app)
        val backend = BackendServer.start(java.net.URI(schema.webservice.bizURL).port)
        val driver = StartDriver()
        try {
            // AuthRepositoryImpl is built here directly from the schema and its guest-mode prefs,
            // not taken from the Hilt component.
            runBlocking { AuthRepositoryImpl(schema.users, schema, DatabaseModule.provideGuestModePrefs(app)).signInWithEmail("alex@example.org", "moves-pass-1") }
            driver.launch(Intent(app, SpendingsActivity::class.java))
            driver.perform("tap:Submit an expense")
            // The cast throws if "Submit an expense" opened some other screen. The reference is
            // kept so the return can be checked by identity later.
            val expense = driver.current as ExpenseSubmissionHostActivity
            driver.perform("tap:Choose file")
            val photoScreen = driver.current as PhotoActivity

            // The system photo picker answers with a gallery image.
            val picker = driver.started.last()
            assertEquals("android.provider.action.PICK_IMAGES", picker.action)
            val image = Uri.parse("content://media/picker/0/com.android.providers.media.photopicker/media/1000")
            // A 640×480 image filled with blue and written as a JPEG at quality 90 serves as the
            // gallery content.
            val jpeg = ByteArrayOutputStream().also {
                Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
                    .compress(Bitmap.CompressFormat.JPEG, 90, it)
            }.toByteArray()
            // The supplier must be registered before the result is delivered, so that opening the
            // URI through the content resolver yields these bytes.
            shadowOf(app.contentResolver).registerInputStreamSupplier(image) { ByteArrayInputStream(jpeg) }
            // Delivers RESULT_OK with the image URI to the photo screen as the answer to the
            // picker intent.
            shadowOf(photoScreen).receiveResult(picker, Activity.RESULT_OK, Intent().setData(image))
            val cropView = (photoScreen.binding as CropViewBinding).cropView
            // Polls up to 20 times, 50 ms apart, until the crop view holds the picked URI and can
            // produce a cropped bitmap.
            idleUntil(20, java.time.Duration.ofMillis(50)) { cropView.imageUri == image && cropView.getCroppedImage() != null }
            assertEquals(image, cropView.imageUri)

            driver.perform("tapid:takePhotoImageButton")
            driver.perform("wait:file (")
            // Identity (===) confirms the original expense activity is back in front, not a new
            // instance.
            assertTrue(driver.current === expense)
            // ViewModelProvider on the activity returns the view model already stored for it, so
            // this is the state the screen shows. The !! fails the test if no file was attached.
            val attached = ViewModelProvider(expense)[ExpenseSubmissionViewModel::class.java].viewState.fileToSubmit!!
            // The photo comes back as a JPEG of the picked image, cropped and made smaller by the compressor.
            val bytes = attached.content!!
            // The first two bytes must be the JPEG start-of-image marker, so the attachment is
            // JPEG data.
            assertEquals(0xFF.toByte() to 0xD8.toByte(), bytes[0] to bytes[1])
            val returned = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            // A width under 640 shows the image was shrunk. Because JPEG is lossy, the colour is
            // checked with tolerances: blue above 240 and red below 16 at the corner pixel.
            assertTrue(returned.width < 640 && Color.blue(returned.getPixel(0, 0)) > 240 && Color.red(returned.getPixel(0, 0)) < 16)
            // The on-screen label must show the attachment's own fileSize, so the label and the
            // view model agree.
            assertTrue(driver.texts().contains("file (${attached.fileSize})"))
        } finally {
            driver.close()
            backend.stop()
        }
    }
}
