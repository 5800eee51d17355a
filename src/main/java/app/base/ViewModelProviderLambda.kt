/*
 * Supplies one of three ComponentActivity view-model objects, picked by i: viewModelStore,
 * defaultViewModelProviderFactory or defaultViewModelCreationExtras. The result is typed Any, so
 * callers must cast it to what their index yields.
 */
package app.base

import androidx.activity.ComponentActivity

class ViewModelProviderLambda(
    private val i: Int,
    private val activity: ComponentActivity,
) : Function0<Any> {
    override fun invoke() = when (i) {
        0 -> activity.viewModelStore
        2 -> activity.defaultViewModelProviderFactory
        3 -> activity.viewModelStore
        5 -> activity.defaultViewModelProviderFactory
        6 -> activity.viewModelStore
        8 -> activity.defaultViewModelProviderFactory
        9 -> activity.viewModelStore
        11 -> activity.defaultViewModelProviderFactory
        12 -> activity.viewModelStore
        14 -> activity.defaultViewModelProviderFactory
        15 -> activity.defaultViewModelProviderFactory
        16 -> activity.viewModelStore
        18 -> activity.defaultViewModelProviderFactory
        19 -> activity.viewModelStore
        21 -> activity.defaultViewModelProviderFactory
        22 -> activity.viewModelStore
        24 -> activity.defaultViewModelProviderFactory
        25 -> activity.viewModelStore
        27 -> activity.defaultViewModelProviderFactory
        28 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
