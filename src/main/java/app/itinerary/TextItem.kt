/*
 * Wraps one string as a text row in the overview list.
 */
package app.itinerary

internal class TextItem(val text: String) : OverviewItem()
