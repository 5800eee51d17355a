/*
 * Returns the activity's view model factory, store or creation extras, chosen by index.
 */
package ui.spending

import androidx.activity.ComponentActivity

class ActivityViewModelProvider(
    private val activity: ComponentActivity,
    private val index: Int
) : () -> Any {
    override fun invoke(): Any {
        // For 0 to 14, index mod 3 picks the object, so 7 gives the store. Any other index gives
        // the extras.
        return when (index) {
            0, 3, 6, 9, 12 -> activity.defaultViewModelProviderFactory
            1, 4, 7, 10, 13 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
