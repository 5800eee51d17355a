package app.logging

/** Reports a caught exception to crash reporting at debug level. */
fun reportDebug(throwable: Throwable) = ExceptionReporter.reportDebug(throwable)
