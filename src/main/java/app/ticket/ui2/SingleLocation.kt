/*
 * A location given by a single label, usable as a NoDelayItem.
 */
package app.ticket.ui2

data class SingleLocation(val label: String):NoDelayItem
