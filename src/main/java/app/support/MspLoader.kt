/*
 * Copies the cached MSP's support hotline and title into the view model, or null when nothing is
 * cached.
 */
package app.support


class MspLoader(private val viewModel: SupportViewModel) {
    suspend fun load() {
        val msp = viewModel.mspProvider.loadCached()
        viewModel._supportHotline.value = msp?.supportHotline
        viewModel._title.value = msp?.title
    }
}
