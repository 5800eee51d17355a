package app.news3

/**
 * The state of the news-entry screen (NewsViewModel.uiState): initial, loading, empty, or loaded
 * ([LoadedNewsState]). Each carries the values the feedback action needs: the request token, the
 * channel title and the channel's feedback and TorreTix ids, all null until an entry is loaded.
 */
abstract class SelectableItem(
    open val token: String?,
    open val channelTitle: String?,
    open val feedbackId: String?,
    open val torreTixId: String?,
)
