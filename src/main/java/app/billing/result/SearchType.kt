package app.billing.result

/**
 * Where a list of transport providers (TSPs) applies: the nearby map's pins, situations and operating areas, the
 * route search, and a trip detail's pins and operating areas. Each use keeps its own provider filter.
 */
enum class SearchType {
    NEARBY_SEARCH_PINS,
    NEARBY_SITUATIONS,
    NEARBY_TSP_OPERATING_AREA,
    ROUTE_SEARCH,
    TMP_TRIP_DETAIL_PINS,
    TMP_TRIP_DETAIL_OPERATING_AREA
}
