/*
 * Collects the host's events flow with a CallbackCollector built from kind 1 and the given
 * callback.
 */
package app.account

import app.state.CallbackCollector

class CollectLatestSuspendLambda(
    val host: ProductListProvider,
	val collector: Function1<*, *>?,
) {

    suspend fun invoke() {
            host.events.collect(CallbackCollector(1, collector))
    }
}
