package app.billing.result

/**
 * What app.favorites.TspAreaRepository.events sends: the provider areas were shown or hidden ([AreasVisibility]), or
 * the provider filter changed and what depends on it reloads ([ReloadSignal]).
 */
sealed interface VisibilityEvent

/** The provider areas are shown ([visible]) or hidden. */
data class AreasVisibility(val visible: Boolean) : VisibilityEvent

/** The event that the provider areas were shown ([visible]) or hidden. */
fun VisibilityEvent(visible: Boolean): VisibilityEvent = AreasVisibility(visible)

/** The provider filter changed: reload what it filters. */
object ReloadSignal : VisibilityEvent

/** The provider filter of SearchType.NEARBY_SEARCH_PINS changed. */
object FirstSearchTypeEvent : VisibilityEvent

/** The provider filter of SearchType.ROUTE_SEARCH changed. */
object FourthSearchTypeEvent : VisibilityEvent

/** The provider filter of SearchType.TMP_TRIP_DETAIL_PINS changed. */
object FifthSearchTypeEvent : VisibilityEvent

/** The provider filter of SearchType.TMP_TRIP_DETAIL_OPERATING_AREA changed. */
object SixthSearchTypeEvent : VisibilityEvent
