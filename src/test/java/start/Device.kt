/*
 * Stand-ins for what a device gives the app and Robolectric's host lacks, as the start (StartRun) applies them:
 * - the system photo picker, file chooser and camera app: each answers the app's request with the image file given to
 *   the start (`./start --pick FILE`), the picker and the chooser with a content Uri of it as the device's media
 *   provider serves one (its name, size and bytes: PickedMedia), the camera by writing it into the request's
 *   EXTRA_OUTPUT; with no file given, the picker stays open (the user has chosen nothing) and nothing comes back;
 * - a push token (Firebase Cloud Messaging's, an outside host's), held as testsupport/Fcm.kt holds one for the tests;
 * - Bluetooth switched on (the user may switch it off and on: the system then tells the apps), and a camera with its app;
 * - the community locks around the phone (stubs.lockdevice.CommunityLock) on the air: each advertises its name to the
 *   app's LE scans every second, and a GATT connection to it finds the lock service (the lock's answers notified on one
 *   characteristic, commands written to the other), passes each command written to the lock and notifies its answer.
 */
package start

import android.app.Activity
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.provider.MediaStore
import android.provider.OpenableColumns
import org.robolectric.Robolectric
import app.bluetooth.AppUuids
import ble.ClientConfigDescriptor
import org.robolectric.Shadows.shadowOf
import stubs.lockdevice.CommunityLock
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

    /** The user switches the phone's Bluetooth [on] or off: the adapter turns, and the system tells the apps that listen. */
    fun switchBluetooth(application: Application, on: Boolean) {
        val adapter = application.getSystemService(BluetoothManager::class.java)!!.adapter
        val before = adapter.state
        shadowOf(adapter).setEnabled(on)
        application.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
            .putExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, before).putExtra(BluetoothAdapter.EXTRA_STATE, adapter.state))
    }

    /** Puts [locks] in the phone's range: they advertise to its scans and answer its GATT connections. */
    fun placeLocks(application: Application, locks: List<CommunityLock>) {
        val adapter = application.getSystemService(BluetoothManager::class.java)!!.adapter
        val main = Handler(Looper.getMainLooper())
        val devices = locks.mapIndexed { i, lock ->
            adapter.getRemoteDevice("0C:1D:00:00:00:%02X".format(i + 1)).also { device ->
                shadowOf(device).setGattConnectionInterceptor { gatt -> LockLink(lock, gatt, main).open() }
            }
        }
        // ScanRecord.parseFromBytes is hidden: the advertisement holds the complete local name (type 0x09).
        val parse = ScanRecord::class.java.getMethod("parseFromBytes", ByteArray::class.java)
        val records = locks.map { parse.invoke(null, byteArrayOf((it.name.length + 1).toByte(), 0x09) + it.name.toByteArray()) as ScanRecord }
        main.post(object : Runnable {
            override fun run() {
                // With Bluetooth off the phone hears no advertisement.
                @Suppress("DEPRECATION")
                if (adapter.isEnabled) shadowOf(adapter.bluetoothLeScanner).scanCallbacks.toList().forEach { callback ->
                    devices.forEachIndexed { i, device ->
                        callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, ScanResult(device, records[i], -50, SystemClock.elapsedRealtimeNanos()))
                    }
                }
                main.postDelayed(this, 1000)
            }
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

/** One GATT connection of the app to [lock]: the lock's service, and its answer to each command the app writes. */
private class LockLink(private val lock: CommunityLock, private val gatt: BluetoothGatt, private val main: Handler) {
    private val shadow = shadowOf(gatt)
    private val app: BluetoothGattCallback = shadow.gattCallback
    private val rx = BluetoothGattCharacteristic(AppUuids.SECOND_ID, BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ)

    fun open() {
        rx.addDescriptor(BluetoothGattDescriptor(ClientConfigDescriptor.CCCD_UUID, BluetoothGattDescriptor.PERMISSION_WRITE))
        val service = BluetoothGattService(AppUuids.FIRST_ID, BluetoothGattService.SERVICE_TYPE_PRIMARY)
        service.addCharacteristic(rx)
        service.addCharacteristic(BluetoothGattCharacteristic(AppUuids.THIRD_ID, BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE))
        shadow.addDiscoverableService(service)
        shadow.allowCharacteristicNotification(rx)
        // The app's callback hears the lock through this one, which hands each written command to the lock.
        shadow.setGattCallback(object : BluetoothGattCallback() {
            override fun onConnectionStateChange(g: BluetoothGatt, status: Int, newState: Int) = app.onConnectionStateChange(g, status, newState)
            override fun onServicesDiscovered(g: BluetoothGatt, status: Int) = app.onServicesDiscovered(g, status)
            override fun onDescriptorWrite(g: BluetoothGatt, d: BluetoothGattDescriptor, status: Int) = app.onDescriptorWrite(g, d, status)
            override fun onCharacteristicWrite(g: BluetoothGatt, c: BluetoothGattCharacteristic, status: Int) {
                app.onCharacteristicWrite(g, c, status)
                @Suppress("DEPRECATION")
                val command = c.value ?: return
                if (c.uuid == AppUuids.THIRD_ID) main.postDelayed({ reply(lock.receive(command)) }, 100)
            }
        })
        main.postDelayed({ app.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED) }, 100)
    }

    private fun reply(reply: CommunityLock.Reply?) {
        if (shadow.isClosed) return
        when (reply) {
            is CommunityLock.Reply.Answer -> app.onCharacteristicChanged(gatt, rx, reply.bytes)
            CommunityLock.Reply.Disconnect -> {
                lock.disconnected()
                app.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED)
            }
            null -> {}
        }
    }
}
