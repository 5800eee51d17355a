/*
 * Binder stubs for map click-style callbacks. For kind 0, transaction 1 reads a binder from the
 * parcel and wraps it in a ClickEvent. It then offers the event, in list order, to each
 * CallbackItem in the holder's binding list whose markerId equals it, and stops at the first
 * callback that returns true. For other kinds, transaction 1 reads and null-checks the binder and
 * then walks the list. Both paths answer code 1 with a no-exception reply and return true, and
 * other codes return false.
 */
package app.map.listeners

import android.os.Parcel
import app.map.state.CallbackItem
import app.map.state.MapHolder
import app.parcel.ClickEvent
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.maps.zzac
import com.google.android.gms.internal.maps.zzb
import com.google.android.gms.internal.maps.zzc
import com.google.android.gms.internal.maps.zzk

class ClickListenerStub(
    val owner: MapHolder,
    val kind: Int,
) : zzb(listenerDescriptor(kind)) {

    override fun zza(code: Int, data: Parcel, reply: Parcel, flags: Int): Boolean {
        when (kind) {
            0 -> {
                if (code == 1) {
                    val listener = zzac.zzb(data.readStrongBinder())
                    zzc.zzc(data)
                    val event = ClickEvent(listener)

                    for (b in owner.state.toBinding) {
                        if (b is CallbackItem && b.markerId == event) {
                            // A null callback yields null, which is not true, so it counts as not
                            // handled and the walk moves on to the next matching item.
                            val handled: Boolean = (b.clickCallback?.invoke(event)) == true
                            if (handled) break
                        }
                    }

                    reply.writeNoException()
                    return true
                }
            }
            else -> {
                if (code == 1) {
                    val listener = zzk.zzb(data.readStrongBinder())
                    zzc.zzc(data)
                    Preconditions.checkNotNull(listener)

                    for (b in owner.state.toBinding) {
                        // entries are walked without being acted on
                    }

                    reply.writeNoException()
                    return true
                }
            }
        }

        return false
    }
}

private fun listenerDescriptor(kind: Int): String = when (kind) {
    1 -> "com.google.android.gms.maps.internal.IOnCircleClickListener"
    else -> "com.google.android.gms.maps.internal.IOnInfoWindowCloseListener"
}
