package app.reporting

import io.sentry.Sentry
import io.sentry.SentryLevel
import java.util.concurrent.CancellationException

/** Reports [throwable] to the crash reporting at debug level; a cancellation is not reported. */
fun reportDebug(throwable: Throwable) {
    if (throwable is CancellationException) return
    Sentry.withScope { scope ->
        scope.level = SentryLevel.DEBUG
        Sentry.captureException(throwable)
    }
}
