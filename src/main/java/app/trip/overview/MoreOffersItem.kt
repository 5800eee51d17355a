/*
 * List entry whose text LazyItemContent kind 0 shows as an h2 heading.
 */
package app.trip.overview

data class MoreOffersItem(val text: String) : ListItem()
