/*
 * List entry holding the icons that LazyItemContent draws as a leg overview map.
 */
package app.trip.overview

data class LegHeaderItem(val legHeaderIcons: List<Any>) : ListItem()
