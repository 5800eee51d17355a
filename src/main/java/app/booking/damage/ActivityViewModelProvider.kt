/*
 * Returns one of an activity's three ViewModel lookup objects, picked by kind: its default
 * ViewModel provider factory, its viewModelStore or its default creation extras. The property is
 * read each time invoke runs, not when the provider is built.
 */
package app.booking.damage

import androidx.activity.ComponentActivity

/**
 * Values 0 to 28 cycle through factory, store and extras by kind modulo 3. Any other value,
 * negative ones included, yields the extras.
 */
class ActivityViewModelProvider(val activity: ComponentActivity, val kind: Int) :
    Function0<Any> {
    /**
     * Example: kind 7 gives 7 mod 3 = 1, so it returns the viewModelStore; kind 29 falls to else
     * and returns the extras.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            2 -> activity.defaultViewModelCreationExtras
            3 -> activity.defaultViewModelProviderFactory
            4 -> activity.viewModelStore
            5 -> activity.defaultViewModelCreationExtras
            6 -> activity.defaultViewModelProviderFactory
            7 -> activity.viewModelStore
            8 -> activity.defaultViewModelCreationExtras
            9 -> activity.defaultViewModelProviderFactory
            10 -> activity.viewModelStore
            11 -> activity.defaultViewModelCreationExtras
            12 -> activity.defaultViewModelProviderFactory
            13 -> activity.viewModelStore
            14 -> activity.defaultViewModelCreationExtras
            15 -> activity.defaultViewModelProviderFactory
            16 -> activity.viewModelStore
            17 -> activity.defaultViewModelCreationExtras
            18 -> activity.defaultViewModelProviderFactory
            19 -> activity.viewModelStore
            20 -> activity.defaultViewModelCreationExtras
            21 -> activity.defaultViewModelProviderFactory
            22 -> activity.viewModelStore
            23 -> activity.defaultViewModelCreationExtras
            24 -> activity.defaultViewModelProviderFactory
            25 -> activity.viewModelStore
            26 -> activity.defaultViewModelCreationExtras
            27 -> activity.defaultViewModelProviderFactory
            28 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
