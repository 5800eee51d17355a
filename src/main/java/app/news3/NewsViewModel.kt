package app.news3

import app.auth3.AuthGateway
import app.news4.NewsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import ui.state.BaseViewModel

class NewsViewModel(tokenProvider: AuthGateway, newsProvider: NewsRepository) : BaseViewModel() {
    val tokenProvider = tokenProvider
    val newsProvider = newsProvider

    /**
     * Starts as InitialState.INITIAL; uiStateFlow exposes this same state to observers as
     * read-only.
     */
    val uiState = MutableStateFlow<SelectableItem>(InitialState.INITIAL)
    val uiStateFlow = uiState.asStateFlow()
}
