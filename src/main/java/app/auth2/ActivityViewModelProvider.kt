/*
 * Returns one of three activity view-model objects, chosen by kind.
 */
package app.auth2

import androidx.activity.ComponentActivity

private class ActivityViewModelProvider(
    private val activity: ComponentActivity,
    private val kind: Int,
): (() -> Any?) {
    override fun invoke(): Any? {
        // For kind 4, 4 mod 3 is 1, which gives the view-model store. Kinds outside 0..28,
        // negatives included, give the creation extras.
        return when (kind) {
            in 0..28 -> {
                when (kind.mod(3)) {
                    0 -> activity.defaultViewModelProviderFactory
                    1 -> activity.viewModelStore
                    else -> activity.defaultViewModelCreationExtras
                }
            }
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
