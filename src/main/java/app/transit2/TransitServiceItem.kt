/*
 * One selectable transit service row with its identifier and line icon.
 */
package app.transit2

import app.geo.LineIcon

data class TransitServiceItem(
    var selected : Boolean,
    val identifier : String?,
    val lineIconDto : LineIcon
)
