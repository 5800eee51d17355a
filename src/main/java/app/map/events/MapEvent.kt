package app.map.events

import app.journey.JourneyRequest
import app.map.camera.TransitionCause
import app.map2.MapViewport

/** Something the user did on the map that its view model reacts to. */
sealed interface MapEvent

/** The camera came to rest showing [viewport]; [transitionCause] says what moved it. */
data class MapMovement(val viewport: MapViewport, val transitionCause: TransitionCause) : MapEvent

/** A marker was clicked: the marker's rendered request (its data in `state`). */
data class MarkerClick(val marker: JourneyRequest) : MapEvent

typealias MapContent = MapEvent
