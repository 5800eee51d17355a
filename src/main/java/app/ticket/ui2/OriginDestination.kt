/*
 * Holds an origin and a destination string, usable wherever a NoDelayItem is expected.
 */
package app.ticket.ui2

data class OriginDestination(val origin: String, val destination: String):NoDelayItem
