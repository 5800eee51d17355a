package app.lifecycle


class MspLoader(private val viewModel: SessionViewModel) {
    /**
     * Returns whatever the view model's mspProvider's loadCached yields.
     */
    suspend fun load() = viewModel.mspProvider.loadCached()
}
