package app.ui.event

/**
 * Download the document at [url] into a file named [filename]; [bearerToken] is the access token the download
 * request sends in its Authorization header (DocumentSaveAction posts it; the screen's navigator hands it to
 * DownloadHelper.downloadFile).
 */
data class DownloadDocumentEvent(
    val url: String,
    val filename: String,
    val bearerToken: String?,
) : UiEvent()
