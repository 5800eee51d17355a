package app.map.geometry

import androidx.compose.ui.graphics.Color

/**
 * A line shape with coordinates and color value.
 */
public data class Line(val coordinates: List<Double>, val color: Color) : MapShape
