/*
 * Ties collection of the view model's requests to a lifecycle. invoke ignores its scope and
 * delegates to invokeSuspend.
 */
package app.favorites2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class LifecycleStateCollector(
  val owner: LifecycleOwner,
  val viewModel: LocationSearchViewModel,
  val block: Function0<Unit>,
) {

  // collects only while the owner is at least STARTED
  suspend fun invokeSuspend() {
    // The block is cancelled whenever the owner stops and relaunched with a fresh
    // StateEmitCoroutine on restart. This call returns only once the lifecycle is destroyed.
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
      StateEmitCoroutine(viewModel, block).invokeSuspend()
    }
  }

  suspend fun invoke(scope: CoroutineScope) {
    invokeSuspend()
  }
}
