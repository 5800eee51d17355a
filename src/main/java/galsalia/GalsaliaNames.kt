package galsalia

// Other names under which files of this package refer to classes of other packages.

/**
 * The GalsaLia chart/comparison formatter (buildComparisonLabel): ServiceFactory 41/42 hands the monitor view models
 * `TaggedDelegate(TripDateFormatter(5), 14)`.
 */
typealias GalsaLiaComparisonKt = app.dispatch8.TaggedDelegate
