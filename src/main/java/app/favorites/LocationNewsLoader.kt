/*
 * Two flow collectors. LocationNewsLoader turns each NewsResult into UI state on
 * newsViewModel.uiStateFlow. LocationRefreshCollector treats each Unit as a trigger to reload one
 * location from the remote source and pass it on.
 */
package app.favorites

import app.auth3.invoke
import app.msc.service.LocationRequest
import app.news3.LoadedNewsState
import app.news3.NewsViewModel
import app.news3.Unsupported
import app.store3.DataSource
import app.news3.EmptyState
import app.ui.model.NewsResult
import app.ui.model.Success
import com.quavatra.biz.api.msc.model.Location
import kotlinx.coroutines.flow.FlowCollector

class LocationNewsLoader(
    private val newsViewModel: NewsViewModel,
    private val newsBaseUrl: String,
    private val oldLocationId: String,
    private val locationId: String,
    private val newsIdPath: String,
    private val newsChannelPath: String
) : FlowCollector<NewsResult> {

    override suspend fun emit(value: NewsResult) {
        // An empty result switches the screen to Unsupported instead of leaving earlier content.
        if (value == EmptyState) {
            newsViewModel.uiStateFlow.value = Unsupported
            return
        }
        // Any other non-Success result leaves the current UI state unchanged.
        if (value !is Success) return
        val uiStateFlow = newsViewModel.uiStateFlow
        val entry = value.entry
        // The token is read on every emission, so each loaded state carries the value current at
        // that moment.
        val token = newsViewModel.tokenProvider()
        // The content URL is built from the base and the entry id, so id 42 gives a URL ending in
        // /news/content/42.
        uiStateFlow.value = LoadedNewsState(
            entry,
            token,
            "$newsBaseUrl/news/content/${entry.id}",
            oldLocationId,
            locationId,
            newsIdPath,
            newsChannelPath
        )
    }

}

class LocationRefreshCollector(
    private val repository: LocationDetailsRepository,
    private val key: String,
    private val tag: String,
    private val request: LocationRequest,
    private val filters: List<Location>,
    private val downstream: FlowCollector<Location?>
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        // A null lookup is dropped, so downstream receives only locations that the remote read
        // actually returned.
        repository.getLocation(key, tag, request, filters, DataSource.Remote)?.let {
            downstream.emit(it)
        }
    }

}
