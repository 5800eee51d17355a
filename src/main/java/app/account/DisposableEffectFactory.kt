/*
 * Builds a Compose disposable effect that adds a kind-0 LifecycleStateObserver for the host and
 * mapper state to the owner's lifecycle. It returns a kind-0 DisposeAction that removes that same
 * observer when the effect leaves.
 */
package app.account

import androidx.lifecycle.LifecycleOwner
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

class DisposableEffectFactory(
    val owner: LifecycleOwner,
    val host: ProductListProvider,
	val state: MutableState<ProductValueMapper>,
) : (DisposableEffectScope) -> DisposeAction {
    override fun invoke(scope: DisposableEffectScope): DisposeAction {
        val observer = LifecycleStateObserver(0, host, state)
        val lifecycleOwner = owner
        lifecycleOwner.lifecycle.addObserver(observer)
        // The observer passed here must be the instance added above, because removal looks up that
        // observer.
        return DisposeAction(0, lifecycleOwner, observer)
    }
}
