/*
 * Sets the view model's autocompleteEnabled flag to false unless forceRefresh is set; otherwise to
 * whether tokenProvider.A() returns non-null.
 */
package app.ui8

class LoadingFlagUpdater(
    val viewModel: LocationSearchViewModel,
    val forceRefresh: Boolean,
) {
    suspend fun run() {
        val state = viewModel.autocompleteEnabled
        if (!forceRefresh) {
            state.value = false
            return
        }
        val token = viewModel.tokenProvider.A()
        state.value = token != null
    }
}
