package app.model

/** A file to download from the server: its url, the authorization to send with it, and the file name to save it under. */
data class UriData(
    @JvmField val uri: String,
    @JvmField val token: String?,
    @JvmField val fileName: String
)
