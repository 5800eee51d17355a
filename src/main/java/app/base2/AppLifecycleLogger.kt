/*
 * Logs each activity lifecycle transition under the "AppLifecycleLogger" tag and keeps shared
 * trackers in step. Creating or resuming an activity stores it in a weak reference. Pausing clears
 * the tracker's current activity and pushes state 3 to its state holder.
 */
package app.base2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.lifecycle.CurrentActivity.activityRef
import logging.ActionSupport
import tracking.ActivityTracker
import java.lang.ref.WeakReference

class AppLifecycleLogger : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        ActionSupport.log("AppLifecycleLogger", "CREATED: ${activity::class.java}")
        // Holding the activity weakly means this reference alone does not keep a destroyed
        // activity from being collected.
        activityRef = WeakReference(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        ActionSupport.log("AppLifecycleLogger", "DESTROYED: ${activity::class.java}")
    }

    override fun onActivityPaused(activity: Activity) {
        ActionSupport.log("AppLifecycleLogger", "PAUSED: ${activity::class.java}")
        ActivityTracker.currentActivity = null
        // Does nothing when no holder reference is set or its target has already been collected.
        ActivityTracker.stateHolderRef?.get()?.setState(3)
    }

    override fun onActivityResumed(activity: Activity) {
        ActionSupport.log("AppLifecycleLogger", "RESUMED: ${activity::class.java}")
        activityRef = WeakReference(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStarted(activity: Activity) {
        ActionSupport.log("AppLifecycleLogger", "STARTED: ${activity::class.java}")
    }

    override fun onActivityStopped(activity: Activity) {
        ActionSupport.log("AppLifecycleLogger", "STOPPED: ${activity::class.java}")
    }
}
