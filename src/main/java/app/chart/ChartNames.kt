package app.chart

// Renamed names of Vico chart classes, joined to the library classes.
typealias MeasureContext = com.patrykandpatrick.vico.core.cartesian.CartesianMeasuringContext
typealias HorizontalDimensions = com.patrykandpatrick.vico.core.cartesian.layer.MutableCartesianLayerDimensions
