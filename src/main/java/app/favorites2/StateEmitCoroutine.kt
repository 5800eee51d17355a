/*
 * Suspends while collecting viewModel.sharedRequests, handing each emission to a CallbackCollector
 * built around block.
 */
package app.favorites2

import app.asset.unlock.CallbackCollector

class StateEmitCoroutine(
  val viewModel: LocationSearchViewModel,
  val block: Function0<Unit>,
) {

  suspend fun invokeSuspend() {
    viewModel.sharedRequests.collect(CallbackCollector(this.block, 6))
  }
}
