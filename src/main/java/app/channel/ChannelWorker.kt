/*
 * Base for a serial worker: an actor with a rendezvous channel hands each sent item, one at a
 * time, to the subclass's consume through ChannelCollector. Shutdown goes through finish, which
 * runs once, calls onClose, closes the channel and completes lifecycle. receiveAll triggers it and
 * waits for it to end.
 */
package app.channel

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.EmptyCoroutineContext

abstract class ChannelWorker(
    scope: CoroutineScope
) {

    /**
     * Completed by finish; receiveAll waits on it.
     */
    private val lifecycle: CompletableDeferred<Unit> = CompletableDeferred()

    // Sent through the channel to stop the collector.
    internal object ClosedToken

    // ------------------------------------------------------------
    // FLAGS
    // ------------------------------------------------------------

    @JvmField
    @Volatile
    internal var state: Any = false
    companion object {

        private val stateUpdater =
            AtomicReferenceFieldUpdater.newUpdater(
                ChannelWorker::class.java,
                Any::class.java,
                "state"
            )
    }
    // ------------------------------------------------------------
    // WORKER STATE
    // ------------------------------------------------------------

    private val channel: SendChannel<Any>

    // ------------------------------------------------------------
    // INITIALIZATION
    // ------------------------------------------------------------

    init {

        val collector = ChannelCollector(this)

        // RENDEZVOUS capacity makes each send suspend until the collector takes the item.
        channel = scope.actor(
            EmptyCoroutineContext,
            capacity = Channel.RENDEZVOUS

        ) { collector.run(this) }
    }

    // ------------------------------------------------------------
    // TEMPLATE METHOD
    // ------------------------------------------------------------

    /**
     * Handles queued work item.
     */
    abstract suspend fun consume(item: Any)

    open fun onClose() = Unit
        // ------------------------------------------------------------
        // FINISH
        // ------------------------------------------------------------

        internal fun finish() {
        while (true) {

            // Only the caller that flips state from false to true goes on; a caller that finds it
            // already true returns, so the close steps run once.
            if (
                    stateUpdater.compareAndSet(
                    this,
                    false,
                    true
                )
            ) {
                break
            }
            if (
                    stateUpdater.get(
                        this
                    ) == true

            ) {
                return
            }
        }
        try {

            onClose()
        }

        finally {
            // Inside finally, so the channel closes and lifecycle completes even when onClose
            // throws.
            channel.close()
            lifecycle.complete(Unit)
        }
    }

    // ------------------------------------------------------------
    // CLOSE
    // ------------------------------------------------------------

    suspend fun receiveAll() {

        // If the channel is already closed, the send throws ClosedSendChannelException, which is
        // swallowed, so the call returns without waiting.
        try {
            channel.send(ClosedToken)

            lifecycle.join()

        } catch (
            _: ClosedSendChannelException
        ) {
        }

    }

}
