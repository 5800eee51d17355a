package app.map.geometry

/**
 * A dotted shape with coordinates.
 */
public data class Dotted(val coordinates: List<Double>) : MapShape
