/*
 * Reacts to lifecycle events with one of five behaviours chosen by kind, casting target and
 * payload to match. Kind 0 switches a product list's mode on create and resume. Kind 1 drives a
 * cached store through the lifecycle and records the last event. Kind 2 pauses, resumes or
 * finishes a dispatch queue by comparing the current state with a minimum state. Kind 3 installs a
 * back-invoked dispatcher on create, and any other kind removes a menu provider on destroy.
 */
package app.account

import android.os.Bundle
import android.os.StrictMode
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.core.view.MenuHostHelper
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleController
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.activity.BackInvokedDispatcherProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.Job
import app.map.listeners.ListenerHolder
import app.ui.lifecycle.CachedStore
import app.ui.lifecycle.CreateCallback
import app.ui.lifecycle.StopCallback

class LifecycleStateObserver(
    val kind: Int,
    val target: Any,
	val payload: Any,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                val callback = payload as State<ProductValueMapper>
                val list = target as ProductListProvider
                // Ordinals follow Lifecycle.Event order, so 0 is ON_CREATE and resets the mode to
                // DEFAULT. Ordinal 2 is ON_RESUME and applies the mapper held in the state at that
                // moment. Other events leave the mode unchanged.
                when (event.ordinal) {
                    0 -> list.setMode(ProductValueMapper.DEFAULT)
                    2 -> list.setMode(callback.value as ProductValueMapper)
                }
            }
            1 -> {
                val previousState = target as MutableState<Lifecycle.Event>
                val observer = payload as ListenerHolder
                // Throws for ON_ANY, which has no target state.
                event.targetState
                val cachedStore = observer.cachedStore
                when (event) {
                    Lifecycle.Event.ON_CREATE -> {
                        // The create step runs only when the last recorded event was not ON_STOP.
                        if (previousState.value != Lifecycle.Event.ON_STOP) {
                            val savedInstanceState = Bundle()
                            // The thread policy is relaxed to permit all for the create step and
                            // restored in finally, so it is put back even if enqueue throws.
                            val diskPolicy = StrictMode.getThreadPolicy()
                            StrictMode.setThreadPolicy(
                                StrictMode.ThreadPolicy.Builder(diskPolicy).permitAll().build(),
                            )
                            try {
                                cachedStore.enqueue(savedInstanceState, CreateCallback(cachedStore, savedInstanceState))
                                val callbacks = cachedStore.preferences
                                // If preferences are still null after the create step, the error
                                // view is shown.
                                if (callbacks == null) {
                                    CachedStore.showErrorView(observer)
                                }
                            } finally {
                                StrictMode.setThreadPolicy(diskPolicy)
                            }
                        }
                    }
                    Lifecycle.Event.ON_START -> {
                        cachedStore.enqueue(null, StopCallback(cachedStore, 0))
                    }
                    Lifecycle.Event.ON_RESUME -> {
                        cachedStore.enqueue(null, StopCallback(cachedStore, 1))
                    }
                    Lifecycle.Event.ON_PAUSE -> {
                        val callbacks = cachedStore.preferences
                        // Without preferences, the store is trimmed to 5 here and to 4 on stop.
                        // With preferences, the callbacks receive onPause or onStop instead.
                        if (callbacks == null) {
                            cachedStore.trimTo(5)
                        } else {
                            callbacks.onPause()
                        }
                    }
                    Lifecycle.Event.ON_STOP -> {
                        val callbacks = cachedStore.preferences
                        if (callbacks == null) {
                            cachedStore.trimTo(4)
                        } else {
                            callbacks.onStop()
                        }
                    }
                    Lifecycle.Event.ON_DESTROY -> {}
                    Lifecycle.Event.ON_ANY -> throw IllegalStateException()
                }
                // Recorded after handling so the next ON_CREATE can check for ON_STOP. ON_ANY
                // never reaches this line because it throws earlier.
                previousState.value = event
            }
            2 -> {
                val mContext = target as LifecycleController
                val parentJob = payload as Job
                when {
                    // Order matters here. Destroyed is checked first, which cancels the job and
                    // finishes the controller. A state below minState then pauses the queue, and
                    // otherwise a paused queue resumes and drains what it held. For example, with
                    // minState STARTED, a move to CREATED pauses the queue and a later move to
                    // RESUMED drains it.
                    source.lifecycle.currentState == Lifecycle.State.DESTROYED -> {
                        parentJob.cancel(null)
                        mContext.finish()
                    }
                    source.lifecycle.currentState.compareTo(mContext.minState) < 0 -> {
                        mContext.dispatchQueue.paused = true
                    }
                    mContext.dispatchQueue.paused -> {
                        // Resuming a finished queue is refused with IllegalStateException.
                        check(!mContext.dispatchQueue.finished) { "Cannot resume a finished dispatcher" }
                        mContext.dispatchQueue.paused = false
                        mContext.dispatchQueue.drainQueue()
                    }
                }
            }
            3 -> {
                target as OnBackPressedDispatcher
                payload as ComponentActivity
                if (event == Lifecycle.Event.ON_CREATE) {
                    // Binds the activity's dispatcher on create, then syncs the callback
                    // registration with whether any enabled callbacks exist.
                    target.invokedDispatcher = BackInvokedDispatcherProvider.getDispatcher(payload)
                    target.updateBackInvokedCallbackState(target.hasEnabledCallbacks)
                }
            }
            else -> {
                target as MenuHostHelper
                // Only ON_DESTROY removes the payload's provider, and every other event is
                // ignored.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    target.removeMenuProvider(payload as MenuProvider)
                }
            }
        }
    }
}
