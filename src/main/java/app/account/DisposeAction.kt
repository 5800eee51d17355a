/*
 * Undoes one registration per instance, and kind decides how target and listener are cast and
 * detached when dispose runs. Kinds 0 and 2 and the default remove a lifecycle observer. The other
 * kinds unregister from LiveData, registries, lists, key sets or component callbacks, except kind
 * 9, which adds the listener to a clock's queue. Creators such as DisposableEffectFactory must
 * pass a target and listener that match the kind, since a mismatch throws ClassCastException only
 * when dispose runs.
 */
package app.account

import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.callback.ErrorRouteState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.coroutine.ApiResponse
import app.coroutine.BookingState2
import app.coroutine.PageKey
import app.coroutine.PagerState
import app.coroutine.SliderState
import app.coroutine.StateRef
import app.dispatch7.Clock
import app.dispatch9.BookingViewModel2
import app.dispatch9.RideProductBinding
import app.events.EventChannel
import app.events.ScreenCallbacks
import app.events.ScreenCallbacksEvent
import androidx.navigation.NavBackStackEntry
import app.pager.PagerObservers
import app.registry.ListenerRegistry
import app.view.tree.ViewTagHelper
import app.view.tree.ViewTagStore
import io.sentry.compose.SentryLifecycleObserver
import layout.ViewCache

public class DisposeAction(
    val kind: Int,
    val target: Any,
	val listener: Any?,
) : ErrorRouteState {
    override fun dispose() {
        when (kind) {
            0 -> (target as LifecycleOwner).lifecycle.removeObserver(listener as LifecycleEventObserver)
            1 -> (target as LiveData<Any?>).removeObserver(listener as Observer<Any?>)
            2 -> (target as NavBackStackEntry).lifecycleRegistry.removeObserver(listener as LifecycleEventObserver)
            3 -> {
                // Completes the pager observers' state once for each back stack entry in the
                // current list, so an empty list does nothing.
                for (entry in (target as State<List<NavBackStackEntry>>).value) {
                    (listener as PagerObservers).getState().complete(entry)
                }
            }
            4 -> (target as ApiResponse).registry.unregister(listener as BookingState2)
            5 -> (target as PagerState).children.remove(listener as PagerState)
            6 -> {
                val pager = target as PagerState
                // The key is removed only when the current slider and its key are both non-null.
                // Otherwise the active keys stay unchanged.
                val value = (listener as StateRef).current.value as SliderState?
                if (value != null) {
                    val key = value.key
                    if (key != null) {
                        pager.activeKeys.remove(key)
                    }
                }
            }
            7 -> (target as PagerState).activeKeys.remove(listener as PageKey)
            8 -> {
                val cache = target as ViewCache
                // Works as a reference count: the view's tag listener, callback and attach
                // listener are cleared only when the count reaches zero. For example, a count of 2
                // drops to 1 and keeps them, while a count of 1 drops to 0 and clears them.
                cache.accessCount -= 1
                if (target.accessCount == 0) {
                    ViewTagHelper.setListener(listener as View, null)
                    ViewTagStore.setCallback(listener as View, null)
                    (listener as View).removeOnAttachStateChangeListener(target.attachListener)
                }
            }
            // Adds to the clock's queue instead of removing anything.
            9 -> (target as Clock).queue.add(listener)
            10 -> {
                val navigationListener = target as SentryLifecycleObserver
                val mDestination = navigationListener.navController
                // The destination listener is detached from the nav controller before the observer
                // itself is removed from the given lifecycle.
                mDestination.destinationChangedListeners.remove(navigationListener.navListener)
                (listener as Lifecycle).removeObserver(target)
            }
            11 -> {
                val current = target as MutableState<ScreenCallbacks?>
                val callback = current.value
                // Emits the pending callbacks at most once, because the state is nulled afterwards
                // and a second dispose finds nothing. A null channel skips the emit but still
                // clears the state.
                if (callback != null) {
                    val event = ScreenCallbacksEvent(callback)
                    (listener as EventChannel?)?.tryEmit(event)
                    current.value = null
                }
            }
            12 -> (target as ListenerRegistry).listeners.remove(listener as Function1<*, *>)
            13 -> (target as Context).applicationContext.unregisterComponentCallbacks(listener as RideProductBinding)
            14 -> (target as Context).applicationContext.unregisterComponentCallbacks(listener as BookingViewModel2)
            else -> (target as Lifecycle).removeObserver(listener as LifecycleEventObserver)
        }
    }
}
