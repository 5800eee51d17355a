package app.fetch

/** The state of a store's fetch from the server. */
sealed class FetchStatus {
    /** A fetch is running; [error] is the error of the previous failed fetch of the same key, if any. */
    data class Fetching(val error: Throwable? = null) : FetchStatus()
}
