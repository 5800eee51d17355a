/*
 * Returns, by an integer kind, either the fragment itself or one of its hosting activity's
 * view-model store, default creation extras or default factory.
 */
package app.nearby.routesort

import androidx.fragment.app.Fragment

class FragmentStoreAccessor(
	private val kind: Int,
	private val fragment: Fragment
) : () -> Any {
	override fun invoke(): Any {
		return when (kind) {
			0, 1, 2, 21, 22, 23, 24, 25, 26, 27, 28 -> fragment
			// requireActivity throws if the fragment is not attached.
			3, 6, 9, 12, 15, 18 -> fragment.requireActivity().viewModelStore
			4, 7, 10, 13, 16, 19 -> fragment.requireActivity().defaultViewModelCreationExtras
			5, 8, 11, 14, 17, 20 -> fragment.requireActivity().defaultViewModelProviderFactory
			else -> fragment
		}
	}
}
