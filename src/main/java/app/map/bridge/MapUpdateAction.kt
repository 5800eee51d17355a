/*
 * Two-argument function whose behaviour is fixed by kind. Kinds 0 to 7 are fold steps over
 * coroutine context elements, which keep or merge an accumulator, count elements or pick the first
 * ContextElement. Kind 8 saves a camera and kind 28 saves a marker position from a SaverScope.
 * Kinds 9 to 27 either push a new value into a marker's delegate or store a callback or renderer
 * on a ClickEvent. Every other kind sets a polyline's points. Each delegate call goes through
 * remote, which turns a RemoteException into a LiteRuntimeException, and arguments of the wrong
 * type fail with ClassCastException.
 */
package app.map.bridge

import android.os.RemoteException
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.geometry.Offset
import app.clock.LiteRuntimeException
import app.map.state.CameraState
import app.parcel.ClickEvent
import app.map.state.MarkerPosition
import app.map.state.PolylineState
import app.map.support.ContextState
import app.parcel.ImageWrapper
import com.google.android.gms.maps.model.LatLng
import functions.TripleArgFunction
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element

/**
 * The kind chosen at construction picks the branch for every invoke, and any value not listed,
 * negative ones included, reaches the polyline branch.
 */
class MapUpdateAction(
    val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? =
        when (kind) {
            // The Boolean accumulator passes through unchanged; p2 must still be an Element or the
            // cast throws.
            0 -> {
                val acc = p1 as Boolean
                val element = p2 as Element
                acc
            }

            1 -> {
                val acc = p1 as CoroutineContext
                val element = p2 as Element
                // plus replaces any existing element with the same key, so folding keeps the last
                // element for each key.
                acc.plus(element)
            }

            2 -> {
                val acc = p1 as CoroutineContext
                val element = p2 as Element
                acc.plus(element)
            }

            3 -> {
                // Compares the two values with equals and returns the Boolean.
                p1 == p2
            }

            4 -> {
                val count = p1 as Int
                val element = p2 as Element
                // Counts elements: folding from 0 over a context of three elements returns 3.
                count + 1
            }

            5 -> {
                val element = p2 as Element
                // Counts context elements; a count of zero yields the element itself.
                if (element is ContextElement) {
                    // A non-Int accumulator counts as 1. Folding from 0 over two ContextElements
                    // gives the first element itself, then 2 on the second, and 3 on a third;
                    // other elements pass p1 through unchanged.
                    val count = p1 as? Int ?: 1
                    if (count == 0) element else count + 1
                } else {
                    p1
                }
            }

            6 -> {
                val acc = p1 as ContextElement?
                val element = p2 as Element
                // Keeps the first ContextElement seen, since a non-null accumulator is returned as
                // is.
                acc ?: (element as? ContextElement)
            }

            7 -> {
                val acc = p1 as ContextState
                val element = p2 as Element
                acc
            }

            8 -> {
                val saverScope = p1 as SaverScope
                val value = p2 as CameraState
                // The snapshot returned here is the value that gets saved.
                value.snapshot()
            }

            9 -> {
                val clickEvent = p1 as ClickEvent
                val offset = p2 as Offset
                // The offset's x and y go to the delegate as two separate floats.
                remote { clickEvent.marker.delegate.zzv(offset.x, offset.y) }
            }

            10 -> {
                val clickEvent = p1 as ClickEvent
                val latLng = p2 as LatLng
                remote { clickEvent.marker.delegate.zzw(latLng) }
            }

            11 -> {
                val clickEvent = p1 as ClickEvent
                val zIndex = p2 as Float
                remote { clickEvent.marker.delegate.zzx(zIndex) }
            }

            12 -> {
                val clickEvent = p1 as ClickEvent
                val tag = p2 as String?
                val delegate = clickEvent.marker.delegate
                remote { delegate.zzy(tag) }
                // After the tag is set, zzH is queried, and zzD runs only when it returns true;
                // each call is wrapped on its own.
                if (remote { delegate.zzH() }) remote { delegate.zzD() }
                Unit
            }

            13 -> {
                val clickEvent = p1 as ClickEvent
                val camera = p2
                // p2 is handed over uncast, so updateState decides which types it accepts.
                clickEvent.marker.updateState(camera)
                Unit
            }

            14 -> {
                val clickEvent = p1 as ClickEvent
                val text = p2 as String?
                val delegate = clickEvent.marker.delegate
                remote { delegate.zzA(text) }
                if (remote { delegate.zzH() }) remote { delegate.zzD() }
                Unit
            }

            15 -> {
                val clickEvent = p1 as ClickEvent
                val clickable = p2 as Boolean
                remote { clickEvent.marker.delegate.zzB(clickable) }
            }

            16 -> {
                val clickEvent = p1 as ClickEvent
                val anchorU = p2 as Float
                remote { clickEvent.marker.delegate.zzC(anchorU) }
            }

            17 -> {
                val clickEvent = p1 as ClickEvent
                val renderer = p2 as Function1<Any?, Any?>
                // Only stores the callback, replacing any previous one; the delegate is not
                // touched.
                clickEvent.onMarkerClick = renderer
                Unit
            }

            18 -> {
                val clickEvent = p1 as ClickEvent
                val renderer = p2 as Function1<Any?, Any?>
                clickEvent.onCameraIdle = renderer
                Unit
            }

            19 -> {
                val clickEvent = p1 as ClickEvent
                val renderer = p2 as Function1<Any?, Any?>
                clickEvent.onMapClick = renderer
                Unit
            }

            20 -> {
                val clickEvent = p1 as ClickEvent
                val renderer = p2 as Function1<Any?, Any?>
                clickEvent.onMapLongClick = renderer
                Unit
            }

            21 -> {
                val clickEvent = p1 as ClickEvent
                val renderer = p2 as TripleArgFunction?
                clickEvent.clusterRenderer = renderer
                Unit
            }

            22 -> {
                val clickEvent = p1 as ClickEvent
                val renderer = p2 as TripleArgFunction?
                clickEvent.markerRenderer = renderer
                Unit
            }

            23 -> {
                val clickEvent = p1 as ClickEvent
                val anchorV = p2 as Float
                remote { clickEvent.marker.delegate.zzp(anchorV) }
            }

            24 -> {
                val clickEvent = p1 as ClickEvent
                val offset = p2 as Offset
                remote { clickEvent.marker.delegate.zzq(offset.x, offset.y) }
            }

            25 -> {
                val clickEvent = p1 as ClickEvent
                val clickable = p2 as Boolean
                remote { clickEvent.marker.delegate.zzr(clickable) }
            }

            26 -> {
                val clickEvent = p1 as ClickEvent
                val visible = p2 as Boolean
                remote { clickEvent.marker.delegate.zzs(visible) }
            }

            27 -> {
                val clickEvent = p1 as ClickEvent
                val image = p2 as ImageWrapper?
                clickEvent.marker.setImage(image)
                Unit
            }

            28 -> {
                val saverScope = p1 as SaverScope
                val value = p2 as MarkerPosition
                // Saves the marker as its LatLng; a position value of any other type throws
                // ClassCastException.
                value.position.value as LatLng
            }

            else -> {
                val clickEvent = p1 as PolylineState
                val points = p2 as List<LatLng>
                // Here p1 must be a PolylineState, and the whole points list is passed to its
                // polyline delegate in one call.
                remote { clickEvent.polyline.delegate.zzs(points) }
            }
        }
}

/** Runs a call on a map object's delegate, wrapping a [RemoteException]. */
private inline fun <T> remote(call: () -> T): T =
    try {
        call()
    } catch (e: RemoteException) {
        // Only RemoteException is converted; it is rethrown with code 3 and the original exception
        // as cause, and other exceptions propagate unchanged.
        throw LiteRuntimeException(3, e)
    }
