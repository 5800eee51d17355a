/*
 * One bar: x and y of any Number type, plus axis and marker text.
 */
package chart

data class BarChartDataPoint(
    val x: Number,
    val y: Number,
    val chartLabelX: String,
    val markerLabel: String,
)
