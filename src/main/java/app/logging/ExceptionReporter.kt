/*
 * Reports throwables to Sentry at a chosen severity. report drops ignored types, wraps the
 * throwable in a LiteRuntimeException, trims the wrapper's top frame, maps LogLevel to SentryLevel
 * and captures the wrapper inside a scope carrying that level.
 */
package app.logging

import app.clock.LiteRuntimeException
import io.sentry.Sentry
import io.sentry.SentryLevel
import java.util.concurrent.CancellationException

object ExceptionReporter {
    /**
     * Matching uses isAssignableFrom, so subclasses of a listed type are dropped as well.
     */
    val ignoredExceptions: List<Class<out Throwable>> = listOf<Class<out Throwable>>(
        CancellationException::class.java
    )

    fun report(throwable: Throwable?, logLevel: LogLevel) {
        // A null throwable skips this filter and is still reported inside the wrapper.
        if (throwable != null && ignoredExceptions.any {
                it.isAssignableFrom(throwable.javaClass)
            }
        ) {
            return
        }
        val liteRuntimeException = LiteRuntimeException(0, throwable)
        // On an empty trace copyOfRange(1, 0) throws, and the catch keeps the untrimmed trace.
        try {
            // Removes this stack frame from the reported stack trace
            liteRuntimeException.setStackTrace(liteRuntimeException.stackTrace.copyOfRange(
                1,
                liteRuntimeException.stackTrace.size
            ))
        } catch (e: Exception) {
            // no-op
        }
        val sentryLevel =
            when (logLevel) {
                LogLevel.DEBUG -> SentryLevel.DEBUG
                LogLevel.INFO -> SentryLevel.INFO
                LogLevel.WARNING -> SentryLevel.WARNING
                LogLevel.ERROR -> SentryLevel.ERROR
                LogLevel.FATAL -> SentryLevel.FATAL
            }
        // withScope keeps the level change to this one capture.
        Sentry.withScope { scope ->
            scope.level = sentryLevel
            Sentry.captureException(liteRuntimeException)
        }
    }

    fun reportDebug(throwable: Throwable) {
        report(throwable, LogLevel.DEBUG)
    }
}
