package app.consents.ui

import androidx.activity.ComponentActivity

// Supplies the activity's view model factory, store or creation extras, depending on the selector.
internal class ViewModelAccessor(
	private val activity: ComponentActivity,
	private val selector: Int
) : () -> Any {
	/**
	 * Picks by selector: 0, 3, …, 27 give the factory, 1, 4, …, 28 the store, and anything else
	 * the creation extras. For example, 29 and -1 both return extras.
	 */
	override fun invoke(): Any = when (selector) {
		0, 3, 6, 9, 12, 15, 18, 21, 24, 27 -> activity.defaultViewModelProviderFactory
		1, 4, 7, 10, 13, 16, 19, 22, 25, 28 -> activity.viewModelStore
		else -> activity.defaultViewModelCreationExtras
	}
}
