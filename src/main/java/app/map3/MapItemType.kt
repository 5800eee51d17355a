package app.map3

/** The kind of a map setting row (pins, zones, map options, other), under the name the map option screen uses. */
typealias MapItemType = app.model.menu.MapItemType
