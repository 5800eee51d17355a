package app.map.listeners

/** A marker on the map as the map code holds it: the Maps SDK's marker. */
