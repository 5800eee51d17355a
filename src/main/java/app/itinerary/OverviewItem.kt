package app.itinerary

/** A row of the trip itinerary overview list: waypoint, leg, text, warning text or the real-time footer. */
abstract class OverviewItem
