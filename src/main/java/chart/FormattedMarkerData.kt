/*
 * Marker text for a point and its baseline, where any field may be null.
 */
package chart

data class FormattedMarkerData(
    val label: String?,
    val value: String?,
    val baselineLabel: String?,
    val baselineValue: String?,
)
