/*
 * Supplies the device location to coroutines through the fused location client, after making sure
 * location permission is granted. The prompting getters and observeLocation request permission
 * through the current activity. They then suspend on a CompletableDeferred filed under their
 * request code in listenersByRequest until notifyAndRemoveListeners is called with that code.
 * Fixes come either from the cached last location or from a fresh high-accuracy reading, and each
 * one is converted to DeviceLocation and also written to sharedStore. The mutex guards the
 * listener map shared by those two calls.
 */
package app.favorites

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import app.R
import app.availability3.AppHelpers as AppGlobals
import pub.devrel.easypermissions.EasyPermissions as CommonUtils
import app.lifecycle.CurrentActivity
import app.error.sharedStore
import app.model.DeviceLocation
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import kotlinx.coroutines.CompletableDeferred
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.tasks.await

class LocationProvider(
    val context: Context
) {

    val fusedClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)

    /**
     * Maps a request code to its pending waiters; several callers using the same code share one
     * list and are all released by one notify.
     */
    val listenersByRequest =
        mutableMapOf<Int, MutableList<CompletableDeferred<Unit>>>()

    val mutex = Mutex()

    /* ---------------------------------------------------------
       PERMISSIONS
    --------------------------------------------------------- */

    fun hasLocationPermission(): Boolean {
        // Coarse permission alone is enough to return true.
        return CommonUtils.hasPermissions(context, Manifest.permission.ACCESS_COARSE_LOCATION) ||
                CommonUtils.hasPermissions(
                    context,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
    }

    // Requests the permissions and suspends until notifyAndRemoveListeners is called for this request code.
    suspend fun awaitPermission(requestCode: Int) {
        // With no live activity this returns at once without prompting, so callers re-check
        // permission and give up.
        val activity = CurrentActivity.activityRef?.get() as Activity? ?: return

        val rationale = AppGlobals.resources.getString(R.string.location_permission_rationale)

        CommonUtils.requestPermissions(
            activity,
            rationale,
            requestCode,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )

        val job = CompletableDeferred<Unit>()

        mutex.lock(null)
        try {
            // The existing list is copied, extended and stored back, so the map entry is replaced
            // rather than mutated in place.
            val listeners = listenersByRequest[requestCode]?.toMutableList() ?: mutableListOf()
            listeners.add(job)
            listenersByRequest[requestCode] = listeners
        } finally {
            mutex.unlock(null)
        }

        // Suspends until notifyAndRemoveListeners completes this deferred for the same code;
        // cancelling the caller ends the wait with CancellationException.
        job.await()
    }

    suspend fun notifyAndRemoveListeners(requestCode: Int) {
        mutex.lock(null)
        try {
            listenersByRequest[requestCode]?.forEach { listener ->
                listener.complete(Unit)
            }
            // Removing the entry means a later request with the same code starts a fresh waiter
            // list.
            listenersByRequest.remove(requestCode)
        } finally {
            mutex.unlock(null)
        }
    }

    /* ---------------------------------------------------------
       SNAPSHOT GETTERS
    --------------------------------------------------------- */

    suspend fun getLastKnownLocation(): DeviceLocation? {
        if (!hasLocationPermission()) {
            awaitPermission(300001)
            // Completion only signals that a result arrived, not that it was granted, so
            // permission is checked again.
            if (!hasLocationPermission()) return null
        }
        return requestLastLocation()
    }

    suspend fun getCurrentLocation(): DeviceLocation? {
        if (!hasLocationPermission()) {
            awaitPermission(300003)
            if (!hasLocationPermission()) return null
        }
        return getCurrentLocation2()
    }

    suspend fun getLastLocationIfGranted(): DeviceLocation? {
        // Never prompts; without permission it returns null straight away.
        if (!hasLocationPermission()) return null
        return requestLastLocation()
    }

    /* ---------------------------------------------------------
       STREAMING
    --------------------------------------------------------- */

    @SuppressLint("MissingPermission")
    suspend fun observeLocation(): Flow<DeviceLocation> {
        if (!hasLocationPermission()) {
            awaitPermission(300002)
            if (!hasLocationPermission()) return emptyFlow()
        }

        // Cold flow: each collector repeats both reads, a null read emits nothing, and
        // distinctUntilChanged drops the fresh fix when it equals the cached one.
        return (flow {
            // First: quick fix
            requestLastLocation()?.let { emit(it) }

            // Then: fresh fix
            getCurrentLocation2()?.let { emit(it) }
        }).distinctUntilChanged()
    }


    /* ---------------------------------------------------------
       INTERNALS
    --------------------------------------------------------- */

    @SuppressLint("MissingPermission")
    suspend fun requestLastLocation(): DeviceLocation? {
        return try {
            // lastLocation can complete with null when no fix is cached, which yields null here.
            fusedClient.lastLocation
                .await()
                ?.let {
                    DeviceLocation(
                        it.latitude,
                        it.longitude,
                        it.altitude
                    ).also{ sharedStore = it}
                }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of being turned into a null
            // location.
            throw e
        } catch (e: Exception) {
            // Any other failure, including missing permission, becomes null instead of throwing.
            null
        }
    }

    @SuppressLint("MissingPermission")
    suspend fun getCurrentLocation2(): DeviceLocation? {
        // The same token source goes to the request and to await, so cancelling the coroutine also
        // cancels the pending location request.
        val source = CancellationTokenSource()
        return try {
            fusedClient.getCurrentLocation(
                Priority.PRIORITY_HIGH_ACCURACY,
                source.token
            )
                .await(source)
                ?.let {
                    DeviceLocation(
                        it.latitude,
                        it.longitude,
                        it.altitude
                    ).also{ sharedStore = it}
                }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any failure other than cancellation, including missing permission, is reported as no
            // location.
            null
        }
    }
}
