package logging

/**
 * Logs [message] as an error (through app.ui.screens.logError, which also hands it to Sentry), tagged with the
 * calling class's simple name as Timber's debug tree does.
 */
fun logError(message: String) {
    val caller = Throwable().stackTrace.getOrNull(1)?.className?.substringAfterLast('.')?.substringBefore('$')
    app.ui.screens.logError(caller ?: "FluidHub", message)
}
