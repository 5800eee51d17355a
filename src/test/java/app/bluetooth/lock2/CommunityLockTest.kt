/*
 * Builds the stub backend, API client and LockApiContext by hand, then restricts the shed lock's
 * opening days. It fakes a BLE advertisement so the lock view model lists the shed. The unlock
 * runs on a worker thread while the test thread plays the lock's side of GATT: it exposes the
 * service, reports the connection and answers each written command with a notification. With the
 * shed open only tomorrow, the unlock must fail with MSC_CONNECT_FAILED. No command may reach the
 * simulated lock, and the backend must still report the shed locked.
 */
package app.bluetooth.lock2

import android.app.Application
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic as Characteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.os.Looper
import api.msc.client.MscApiClient
import app.auth.providers.DatabaseModule
import app.auth3.AuthGateway
import app.auth7.AuthRepositoryImpl
import app.bluetooth.AppUuids
import app.bluetooth.BleErrorType
import app.bluetooth.error.BleError
import app.favorites.BluetoothPermissionManager
import app.favorites.LockApiContext
import app.favorites.SharedRideState
import app.msc.service.LockApi
import app.net.pinning.PinnedClientFactory
import app.ui.model.LockAction
import ble.ClientConfigDescriptor
import com.quavatra.biz.api.msc.model.DayOfWeek
import com.quavatra.biz.api.msc.model.WeektimeInterval
import kotlin.concurrent.thread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import nearby.devices.NearbyDeviceRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import stubs.backend.LockRec
import testsupport.errorHandlerOn

/**
 * A community lock's refusal: the lock screen (view model 60, repository DI case 63) finds the community's bike shed nearby,
 * but outside its opening days the backend's connect refuses it and no command reaches the lock (the open by taps:
 * OpenLockTest). The lock device is simulated below.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommunityLockTest {
    private val application = RuntimeEnvironment.getApplication()
    private val schema = DatabaseModule.provideConfigurationSchema(application)
    private val backend = BackendServer.start(java.net.URI(schema.webservice.bizURL).port)
    private val client = MscApiClient(schema.webservice.bizURL, PinnedClientFactory.buildClient(application.cacheDir, emptyList()))
    private val auth = AuthRepositoryImpl(schema.users, schema, DatabaseModule.provideGuestModePrefs(application))
    private val access = LockApiContext(client.createService(LockApi::class.java) as LockApi, errorHandlerOn(client), AuthGateway(auth))
    private val adapter = application.getSystemService(BluetoothManager::class.java)!!.adapter
    /**
     * The scan result and the GATT connection both go through the remote device with this address,
     * so the shadow found in unlock is the one the app connected to.
     */
    private val mac = "00:11:22:33:44:55"

    @After
    fun stop() = backend.stop()

    /** The shed open on [days] only (none: always), signed in, the screen up and the shed advertising nearby. */
    private fun shedNearby(days: List<WeektimeInterval>): BluetoothLockViewModel {
        val shed = backend.store.locks.getValue("lock-shed")
        // The record is rebuilt field by field, copied from the stored one except for the opening
        // days, which become days.
        backend.store.locks[shed.id] = LockRec(shed.id, shed.name, shed.serial, shed.note, shed.autolockSeconds, days, shed.communityId, shed.catalogId, shed.secret)
        runBlocking { auth.signInWithEmail("alex@example.org", "moves-pass-1") }
        // Permissions are granted before the view model exists, so its scan is allowed when it
        // starts.
        shadowOf(application).grantPermissions("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT")
        val vm = BluetoothLockViewModel(BluetoothPermissionManager(application), SharedRideState(), NearbyDeviceRepository(application, access), access)
        // The advertised name is the prefix plus the shed's serial; the assertion below shows that
        // the app maps this name to lock-shed.
        val name = "PKES01" + shed.serial
        // parseFromBytes is not public API, so it is called by reflection. The bytes form one
        // advertising structure: a length byte covering the type byte and the name, so n+1 for an
        // n-character name, then type 0x09, a complete local name in the BLE format, then the
        // name.
        val record = ScanRecord::class.java.getMethod("parseFromBytes", ByteArray::class.java)
            .invoke(null, byteArrayOf((name.length + 1).toByte(), 0x09) + name.toByteArray()) as ScanRecord
        // Idling first lets the view model start its scan and register callbacks before the result
        // is delivered to them.
        shadowOf(Looper.getMainLooper()).idle()
        @Suppress("DEPRECATION")
        shadowOf(adapter.bluetoothLeScanner).scanCallbacks.forEach { it.onScanResult(1, ScanResult(adapter.getRemoteDevice(mac), record, -50, 0L)) }
        // Scan results reach lockItems asynchronously, so the loop drains the main looper every 10
        // ms for up to 5 s. If the deadline passes, the assertion below fails and shows what was
        // listed.
        val deadline = System.currentTimeMillis() + 5_000
        while (vm.lockItems.value.isEmpty() && System.currentTimeMillis() < deadline) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertEquals(listOf("lock-shed"), vm.lockItems.value.map { it.id })
        return vm
    }

    /** Unlocks the shed; the simulated lock answers each command. Returns the result and the commands it got. */
    private fun unlock(vm: BluetoothLockViewModel): Pair<Result<Any?>, List<String>> {
        // The worker writes result. Reading it after worker.isAlive turns false is allowed by the
        // Java memory model, because detecting a thread's end that way orders its writes before
        // the read.
        var result: Result<Any?>? = null
        // The unlock runs on a worker because runBlocking would otherwise block the test thread
        // that must act as the lock.
        val worker = thread {
            result = runBlocking { vm.lockProvider.executeLockAction("lock-shed", "DL-4711", CoroutineScope(Dispatchers.Default), LockAction.UNLOCK, null) }
        }
        val device = shadowOf(adapter.getRemoteDevice(mac))
        // The loop waits until the app has opened a GATT connection to the device, or the worker
        // has ended.
        while (device.bluetoothGatts.isEmpty() && worker.isAlive) Thread.sleep(10)
        val gatt: BluetoothGatt = device.bluetoothGatts.last()
        // The notify characteristic gets a client configuration descriptor so the app can switch
        // its notifications on. Commands go to the writable characteristic; both sit under one
        // primary service.
        val rx = Characteristic(AppUuids.SECOND_ID, Characteristic.PROPERTY_NOTIFY, Characteristic.PERMISSION_READ)
        rx.addDescriptor(BluetoothGattDescriptor(ClientConfigDescriptor.CCCD_UUID, BluetoothGattDescriptor.PERMISSION_WRITE))
        val service = BluetoothGattService(AppUuids.FIRST_ID, BluetoothGattService.SERVICE_TYPE_PRIMARY)
        service.addCharacteristic(rx)
        service.addCharacteristic(Characteristic(AppUuids.THIRD_ID, Characteristic.PROPERTY_WRITE, Characteristic.PERMISSION_WRITE))
        // The service is made discoverable and notifications on the reply characteristic are
        // allowed before the connection is reported. This way the discovery that follows the
        // connect finds them.
        val lock = shadowOf(gatt).apply { addDiscoverableService(service); allowCharacteristicNotification(rx) }
        device.simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
        val commands = mutableListOf<String>()
        var last: ByteArray? = null
        // The loop polls the last write every 5 ms until the worker ends. The !== check compares
        // references, so each new write array counts once, even if its contents repeat an earlier
        // one.
        while (worker.isAlive) {
            val written = lock.latestWrittenBytes
            // The 2-byte writes switch notifications on; the rest are the backend's signed commands.
            if (written != null && written !== last && written.size > 2) {
                // Only the part before the first ':' is kept, e.g. a write of "X:abc" records "X".
                commands += String(written).substringBefore(":")
                // Every command except DISCONNECT is answered with a "done" notification on the
                // reply characteristic, delivered through the app's own GATT callback.
                if (!String(written).startsWith("DISCONNECT")) lock.gattCallback.onCharacteristicChanged(gatt, gatt.getService(AppUuids.FIRST_ID).getCharacteristic(AppUuids.SECOND_ID), "done".toByteArray())
            }
            last = written
            Thread.sleep(5)
        }
        // result is set by now, because the loop exits only after the worker has finished.
        return result!! to commands
    }

    @Test
    fun shedClosedTodayIsRefused() {
        // The day after the backend clock's day, which wraps at week end, e.g. Sunday gives
        // Monday. It is converted to the API's DayOfWeek by name, so both enums must share names.
        val tomorrow = backend.store.now().dayOfWeek.plus(1)
        val (result, commands) = unlock(shedNearby(listOf(WeektimeInterval(DayOfWeek.valueOf(tomorrow.name)))))
        // The cast expects the unlock to fail with a BleError; a success or another exception type
        // makes the test error here.
        assertEquals(BleErrorType.MSC_CONNECT_FAILED, (result.exceptionOrNull() as BleError).errorType)
        assertEquals(emptyList<String>(), commands)
        // The shed stays locked on the backend after the refusal.
        assertEquals(true, backend.store.locks.getValue("lock-shed").locked)
    }
}
