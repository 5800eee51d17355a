/*
 * Feeds each item of the actor's channel to the worker's consume until ClosedToken arrives or the
 * channel ends, and calls finish in every case, including a throw or cancellation.
 */
package app.channel

import kotlinx.coroutines.channels.ActorScope

internal class ChannelCollector(private val worker: ChannelWorker) {

    suspend fun run(scope: ActorScope<Any>) {
        try {
            for (item in scope.channel) {
                if (item === ChannelWorker.ClosedToken) break
                worker.consume(item)
            }
        } finally {
            worker.finish()
        }
    }
}
