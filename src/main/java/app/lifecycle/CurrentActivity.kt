package app.lifecycle

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * The activity the user last saw: app.base2.AppLifecycleLogger sets it when an activity is created or resumed;
 * the error handler shows its dialogs on it. Held weakly, so a destroyed activity can still be collected.
 */
object CurrentActivity {
    @JvmStatic
    var activityRef: WeakReference<Activity>? = null
}
