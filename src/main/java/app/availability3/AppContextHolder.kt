package app.availability3

import android.content.Context

/**
 * The application context under the name the booking and map screens read it by: the context BaseApplication
 * stores in [app.model.AppHelpers] before any screen runs (the same one [AppHelpers] hands out).
 */
object AppContextHolder {
    /** The application context. */
    @JvmStatic
    val context: Context
        get() = app.model.AppHelpers.context

    /** The application context (the same as [context]). */
    @JvmStatic
    val appContext: Context
        get() = context

    /** The application context (the same as [context]), under the name the damage and phone screens read. */
    @JvmStatic
    val instance: Context
        get() = context
}
