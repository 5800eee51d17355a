package app.billing.result

/**
 * The sizes a map marker bitmap is kept in (IconCache, the marker data of the maps): the bitmap as loaded
 * ([ORIGINAL]: no size, so it is never scaled), a pin on the map ([MAP_DEFAULT]) and the selected pin
 * ([MAP_SELECTED], as large as the filled situation markers of app.cache.bluetooth.IconFactory). [width] and
 * [height] are in dp.
 */
enum class MarkerSizeMode(val width: Int, val height: Int) {
    ORIGINAL(0, 0),
    MAP_DEFAULT(32, 32),
    MAP_SELECTED(40, 40),
}
