package app.availability3

import app.itinerary.LegItem
import app.itinerary.OverviewItem
import app.itinerary.RowType
import app.itinerary.TextItem
import app.itinerary.WaypointItem

/** The view type of a leg-list row (OverviewAdapter): the ordinal of its RowType. */
internal fun viewTypeOf(item: OverviewItem): Int = when (item) {
    is WaypointItem -> RowType.WAYPOINT.ordinal
    is LegItem -> RowType.LEG.ordinal
    is TextItem -> RowType.TEXT.ordinal
    else -> RowType.REAL_TIME_FOOTER.ordinal
}
