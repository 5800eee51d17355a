package app.map.geometry

/** A shape drawn on the map from a flat list of coordinates: a solid [Line] or a [Dotted] path. */
sealed interface MapShape

typealias DottedShape = Dotted
typealias LineShape = Line
