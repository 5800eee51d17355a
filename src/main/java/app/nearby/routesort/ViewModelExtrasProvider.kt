/*
 * Gives the lazily resolved owner's view-model store for even kinds from 0 to 22, otherwise its
 * default creation extras, or empty extras when the owner has no default factory.
 */
package app.nearby.routesort

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProvider(
	private val kind: Int,
	private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> Any {
	override fun invoke(): Any {
		return when (kind) {
			0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22 -> ownerLazy.value.viewModelStore
			else -> (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
				?: CreationExtras.Empty
		}
	}
}
