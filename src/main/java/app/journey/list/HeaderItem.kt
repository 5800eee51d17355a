/*
 * Marks a section heading in the journey list, holding the text it shows.
 */
package app.journey.list

data class HeaderItem(val headerText: String) : JourneyListItem()
