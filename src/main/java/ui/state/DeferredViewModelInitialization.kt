/*
 * Pairs a lazy view model with the callback that receives it; toString prints both.
 */
package ui.state

data class DeferredViewModelInitialization<T : BaseViewModel>(
    val viewModelProvider: Lazy<T>,
    val initializer: (T) -> Any?
) {
    override fun toString(): String =
        "DeferredViewModelInitialization(vm=$viewModelProvider, initializer=$initializer)"
}
