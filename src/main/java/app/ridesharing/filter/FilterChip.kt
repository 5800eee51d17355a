package app.ridesharing.filter

/** The filter chip selected above the ride-sharing search results. */
enum class FilterChip {
    /** All matching rides. */
    NO_FILTER,

    /** Only the latest matches. */
    LATEST_MATCHES,

    /** The results of a saved search agent. */
    SEARCH_AGENT,

    /** The results of the filter the user set. */
    FILTER,
}
