package logging

import android.util.Log

/** The app's debug log of lifecycle and user actions (app.base2.AppLifecycleLogger writes the activity events). */
object ActionSupport {
    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }

    /** Logs [message] tagged with the calling class's simple name. */
    @JvmStatic
    fun log(message: String) {
        val caller = Throwable().stackTrace.getOrNull(1)?.className?.substringAfterLast('.')?.substringBefore('$')
        Log.d(caller ?: "FluidHub", message)
    }
}
