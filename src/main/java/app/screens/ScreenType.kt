package app.screens

/**
 * The screen the trip-detail activity shows in its bottom sheet: the trip pager, the map settings or a situation's
 * detail (TripDetailActivity.showScreen, its app bar and the situation-detail fragment switch on it).
 */
enum class ScreenType {
    TRIP_PAGER,
    MAP_SETTINGS,
    SITUATION_DETAIL,
}
