package tracking

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * The foreground activity as the app's trackers see it: AppLifecycleLogger clears [currentActivity] when an activity
 * pauses and tells the registered [stateHolderRef] that the app paused (state 3).
 */
object ActivityTracker {
    /** A holder of the app's visibility state, told when it changes. */
    fun interface StateHolder {
        fun setState(state: Int)
    }

    @JvmStatic
    var currentActivity: Activity? = null

    @JvmStatic
    var stateHolderRef: WeakReference<StateHolder>? = null
}
