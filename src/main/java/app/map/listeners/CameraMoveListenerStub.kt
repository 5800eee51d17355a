/*
 * Binder stubs that take camera callbacks from the maps service and copy them into shared camera
 * state. For kind 0 they store the adapter's current camera position, and for any other kind they
 * set the moving flag to false. The descriptor given to the base class is chosen from kind.
 */
package app.map.listeners

import android.os.Parcel
import app.map.state.CameraOwner
import com.google.android.gms.internal.maps.zzb

class CameraMoveListenerStub(
    val owner: CameraOwner,
    val kind: Int,
) : zzb(descriptorFor(kind)) {

    /**
     * Only transaction code 1 is handled: it updates state, writes a no-exception reply and
     * returns true. Every other code returns false without touching state or reply.
     */
    override fun zza(code: Int, data: Parcel, reply: Parcel, flags: Int): Boolean {
        when (kind) {
            0 -> {
                if (code == 1) {
                    val cameraState = owner.state.cameraState
                    val position = owner.state.adapter.cameraPosition
                    cameraState.cameraPosition.value = position

                    reply.writeNoException()
                    return true
                }
            }
            else -> {
                if (code == 1) {
                    owner.state.cameraState.moving.value = false
                    reply.writeNoException()
                    return true
                }
            }
        }
        return false
    }
}

/**
 * Kind 1 gets the cancel descriptor, and every other kind gets the move descriptor.
 */
private fun descriptorFor(kind: Int): String = when (kind) {
    0 -> "com.google.android.gms.maps.internal.IOnCameraMoveListener"
    1 -> "com.google.android.gms.maps.internal.IOnCameraMoveCanceledListener"
    else -> "com.google.android.gms.maps.internal.IOnCameraMoveListener"
}
