package app.settings

import app.billing.result.SearchType
import app.billing.result.TspListMode

/**
 * How the provider list stored for this search type is read: the operating-area lists are allowlists, the others
 * (pins, situations, route search) blocklists.
 */
fun SearchType.listMode(): TspListMode = when (this) {
    SearchType.NEARBY_TSP_OPERATING_AREA, SearchType.TMP_TRIP_DETAIL_OPERATING_AREA -> TspListMode.ALLOWLIST
    SearchType.NEARBY_SEARCH_PINS, SearchType.NEARBY_SITUATIONS, SearchType.ROUTE_SEARCH,
    SearchType.TMP_TRIP_DETAIL_PINS -> TspListMode.BLOCKLIST
}
