package app.ui.screens

import android.util.Log
import io.sentry.android.core.SentryLogcatAdapter

// The app's log helpers (logDebug ... logError, with the level gate isLoggable), the project part of the R8 bag
// app/ui/screens/SharedUi.kt, written here on their own so that their users compile without the bag:
// logging/ErrorLog.kt (logError) and app/dispatch8/TaggedDelegate (SharedUi.logDebug). Warnings and errors go
// through Sentry's logcat adapter, as in the bag.

var logLevel = Log.DEBUG

fun logDebug(tag: String, message: String) {
    if (isLoggable(Log.DEBUG, tag)) {
        Log.d(tag, message)
    }
}

fun logInfo(tag: String, message: String) {
    if (isLoggable(Log.INFO, tag)) {
        Log.i(tag, message)
    }
}

fun logWarn(
    tag: String,
    message: String,
) {
    if (isLoggable(Log.WARN, tag)) {
        SentryLogcatAdapter.w(tag, message)
    }
}

fun logWarn(
    tag: String,
    message: String,
    throwable: Throwable,
) {
    if (isLoggable(Log.WARN, tag)) {
        SentryLogcatAdapter.w(tag, message, throwable)
    }
}

fun logError(tag: String, message: String) {
    if (isLoggable(Log.ERROR, tag)) {
        SentryLogcatAdapter.e(tag, message)
    }
}

fun logError(tag: String, message: String, throwable: Throwable) {
    if (isLoggable(Log.ERROR, tag)) {
        SentryLogcatAdapter.e(tag, message, throwable)
    }
}

/**
 * A level passes if it is at or above logLevel, or if the platform enables it for this tag. With
 * the default of Log.DEBUG, DEBUG through ERROR always pass; raising logLevel above Log.ERROR
 * leaves the per-tag platform setting as the only way in.
 */
fun isLoggable(
    targetLogLevel: Int,
    tag: String)
 =
    logLevel <= targetLogLevel || Log.isLoggable(tag, targetLogLevel)
