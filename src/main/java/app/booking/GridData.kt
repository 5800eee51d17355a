package app.booking

/**
 * Data for the time grid: its markers and its hour legend.
 *
 * @property markers the grid markers.
 * @property hourLegend the hour legend entries.
 */
data class GridData(
    val markers: Map<Any, Any>,
    val hourLegend: List<Any>
)
