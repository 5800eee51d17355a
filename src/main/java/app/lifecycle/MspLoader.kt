package app.lifecycle

import app.common.loadCached

class MspLoader(private val viewModel: SessionViewModel) {
    /**
     * Returns whatever loadCached yields for the view model's mspProvider.
     */
    suspend fun load() = loadCached(viewModel.mspProvider)
}
