package app.situations

/** Which situations screen the nearby map's app bar is titled for: the list, or one situation's detail. */
enum class SituationType {
    LIST,
    DETAIL,
}
