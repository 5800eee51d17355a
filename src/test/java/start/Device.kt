/*
 * Stand-ins for what a device gives the app and Robolectric's host lacks, as the start (StartRun) applies them:
 * - the system photo picker, file chooser and camera app: each answers the app's request with the image file given to
 *   the start (`./start --pick FILE`), the picker and the chooser with a content Uri of it as the device's media
 *   provider serves one (its name, size and bytes: PickedMedia), the camera by writing it into the request's
 *   EXTRA_OUTPUT; with no file given, the picker stays open (the user has chosen nothing) and nothing comes back;
 * - a push token (Firebase Cloud Messaging's, an outside host's), held as testsupport/Fcm.kt holds one for the tests;
 * - Bluetooth switched on, and a camera with its app.
 */
package start

import android.app.Activity
import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.provider.OpenableColumns
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testsupport.fcmHoldsToken
import java.io.File

internal object Device {
    /** The device as the start finds it: a push token held, Bluetooth on, a camera and a camera app. */
    fun setUp(application: Application) {
        fcmHoldsToken(application, "start-push-token")
        shadowOf(application.getSystemService(BluetoothManager::class.java)!!.adapter).setEnabled(true)
        val packages = shadowOf(application.packageManager)
        packages.setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        packages.addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE), ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.android.camera"; name = "com.android.camera.Camera" }
        })
    }

    /** Whether [intent] asks the device's photo picker, file chooser or camera app. */
    fun handles(intent: Intent): Boolean = intent.action in listOf(MediaStore.ACTION_PICK_IMAGES, Intent.ACTION_GET_CONTENT,
        MediaStore.ACTION_IMAGE_CAPTURE) || intent.action == Intent.ACTION_PICK && "image" in "${intent.type}${intent.data}"

    /** Answers [intent], which [caller] started, with [image] as the picker, chooser or camera would. */
    fun answer(intent: Intent, caller: Activity, image: File?) {
        if (image == null) { println("[start] the device's picker or camera is open: ./start --pick FILE chooses a file in it"); return }
        val result = if (intent.action == MediaStore.ACTION_IMAGE_CAPTURE) {
            @Suppress("DEPRECATION")
            val output = intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)
            output?.let { caller.contentResolver.openOutputStream(it)!!.use { out -> out.write(image.readBytes()) } }
            Intent()
        } else {
            PickedMedia.file = image
            Robolectric.setupContentProvider(PickedMedia::class.java, "media")
            Intent().setData(Uri.parse("content://media/picker/0/com.android.providers.media.photopicker/media/1"))
        }
        println("[start] <- the device's ${if (intent.action == MediaStore.ACTION_IMAGE_CAPTURE) "camera" else "picker"} answers with ${image.name}")
        shadowOf(caller).receiveResult(intent, Activity.RESULT_OK, result)
    }
}

/** The device's media provider as a picked file reaches the app through it: the file's name, size and bytes. */
class PickedMedia : ContentProvider() {
    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor {
        val columns = projection ?: arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)
        val picked = file!!
        return MatrixCursor(columns).apply {
            addRow(columns.map { when (it) { OpenableColumns.DISPLAY_NAME -> picked.name; OpenableColumns.SIZE -> picked.length(); else -> null } })
        }
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(file!!, ParcelFileDescriptor.MODE_READ_ONLY)

    override fun getType(uri: Uri): String? = java.net.URLConnection.guessContentTypeFromName(file!!.name)

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    companion object {
        /** The file the user picked. */
        var file: File? = null
    }
}
