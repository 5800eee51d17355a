/*
 * Checks and requests the Bluetooth scan and connect runtime permissions, and lets callers suspend
 * after a request until cancelAll releases them. Requests go through EasyPermissions on the
 * activity held by CurrentActivity. Each waiting caller owns a CompletableDeferred kept in a
 * mutex-guarded list, which cancelAll completes and empties.
 */
package app.favorites

import android.content.Context
import android.os.Build
import app.availability3.AppHelpers
import pub.devrel.easypermissions.EasyPermissions as CommonUtils
import app.lifecycle.CurrentActivity as ScreenComposablesKt
import app.strings.ResourceStrings
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class BluetoothPermissionManager(private val context: Context) {
    /**
     * Guards pendingJobs so that adds and the complete-and-clear in cancelAll never interleave.
     */
    private val mutex = Mutex()
    private val pendingJobs = mutableListOf<CompletableDeferred<Unit>>()

    val hasBluetoothPermissions: Boolean
        get() = if (Build.VERSION.SDK_INT >= 31) {
            CommonUtils.hasPermissions(context, *arrayOf("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT"))
        } else {
            true
        }

    /** [hasBluetoothPermissions] under the name the booking detail's lock action calls. */
    fun isGranted() = hasBluetoothPermissions

    suspend fun addPendingRequest() {
        // With no live activity the call returns at once, without requesting or suspending.
        val activity = ScreenComposablesKt.activityRef?.get() ?: return
        
        CommonUtils.requestPermissions(
            activity,
            ResourceStrings.requireString(AppHelpers.resources, 2131886338, "getString(...)"),
            37,
            *arrayOf("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT")
        )

        // The deferred is registered only after the request is sent, so a caller that arrives
        // after a cancelAll waits for the next one.
        val jobNum = CompletableDeferred<Unit>()
        mutex.withLock {
            pendingJobs += jobNum
        }

        // Suspends until cancelAll releases the pending requests.
        jobNum.await()
    }

    suspend fun cancelAll() {
        mutex.withLock {
            for (job in pendingJobs) {
                job.complete(Unit)
            }
            // Emptying the list means the next cancelAll only touches callers that started waiting
            // since this one.
            pendingJobs.clear()
        }
    }
}
