package app.trip.ui

/**
 * One row of the trip details list: a leg ([RouteLegInfoUi]) or a waypoint between two legs
 * ([TripDetailsWaypointUi]).
 */
sealed interface SectionItem
