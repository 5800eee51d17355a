package metrics

import io.sentry.ISpan
import io.sentry.ITransaction
import java.util.concurrent.ConcurrentHashMap

/**
 * The app's start-up and launch measurements (DI provider 1, one per app): the running Sentry
 * transactions by name (BaseApplication starts "FluidGoStartup", the splash screen finishes it) and
 * the named steps measured inside them ("Provider Install", "MainActivity.onCreate", "Initialize App
 * State", ...), each a child span of the running transaction.
 */
class SessionStore {
    /** The running transactions by name. */
    val transactions: MutableMap<String, ITransaction> = ConcurrentHashMap()

    private val spans = ConcurrentHashMap<String, ISpan>()

    /**
     * Starts measuring [name] as a child span of the running transaction; a step started again
     * restarts it. Without a running transaction nothing is measured.
     */
    fun start(name: String) {
        val transaction = transactions.values.firstOrNull { !it.isFinished } ?: return
        spans.put(name, transaction.startChild(name))?.finish()
    }

    /** Stops measuring [name]; a step that was not started is ignored. */
    fun stop(name: String) {
        spans.remove(name)?.finish()
    }

    /** The same as [stop]. */
    fun finish(name: String) = stop(name)
}
